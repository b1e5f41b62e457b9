/*
 * Holds a slot count and a map of capability names to values, exposing the map only through its
 * key set and lookups by name.
 */
package com.brideno.selenium4helper.model;

import java.util.Map;
import java.util.Set;

public class Stereotype {
    private int slots;
    private Map<String, Object> stereotype;

    public int getSlots() {
        return slots;
    }

    public void setSlots(int slots) {
        this.slots = slots;
    }

    public Set<String> keySet() {
        return stereotype.keySet();
    }

    public Object get(String name) {
        return stereotype.get(name);
    }
}
