/*
 * Contract for objects that expose a settable review flag.
 */
package com.brideno.model;

public interface Reviewable {

    int getReviewFlag();

    void setReviewFlag(int reviewFlag);
}
