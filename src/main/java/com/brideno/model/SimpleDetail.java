/*
 * Basic detail contract for identifiable models. Its defaults give both dates as a new epoch
 * Timestamp on each call, isChanged as false, and the reference suite as null with id 0. The three
 * default setters discard their argument.
 */
package com.brideno.model;

import java.sql.Timestamp;

public interface SimpleDetail extends Identifiable, Model {

    String getDescription();

    int getOrganizationId();

    int getStatus();

    void setStatus(int status);

    default Timestamp getModifyDate(){ return new Timestamp(0);}

    default Timestamp getCreateDate(){ return new Timestamp(0);}

            default boolean isChanged() { return false;}

            default void setChanged(boolean changed) {}

            default String getReferenceSuiteName() { return null;}

            default void setReferenceSuiteName(String name){}

            default int getReferenceSuiteID(){ return 0;}

            default void setReferenceSuiteID(final int suiteId){}

}
