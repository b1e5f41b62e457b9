/*
 * Contract for objects that expose a settable visibility id.
 */
package com.brideno.model;

public interface Promotable {

    int getVisibilityId();

    void setVisibilityId(final int visibilityId);

}
