/*
 * Contract for objects that have a plain id and an alchemy id and seed pair, as compared by
 * AlchemyID.
 */
package com.brideno.model;

public interface Identifiable {

    int getId();

    int getAlchemyId();

    int getAlchemySeed();

    void setAlchemyId(int alchemyID);

    void setAlchemySeed(int seed);

    String getName();

    default void setName(final String name){}

    int getUserId();

    default int getVersion(){ return -1;}

    /**
     * For example, seed 7 and id 42 give 7.42.
     */
    default String getKey() {
                    return this.getAlchemySeed() + "." + this.getAlchemyId();
                }
}
