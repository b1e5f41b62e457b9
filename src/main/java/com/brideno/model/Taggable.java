/*
 * Contract for objects that report their tag names as one string.
 */
package com.brideno.model;

public interface Taggable {

    String getTagNames();
}
