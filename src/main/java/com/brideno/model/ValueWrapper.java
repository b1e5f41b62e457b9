/*
 * Serializable holder for one string value, null until set, reporting serializer id -109.
 */
package com.brideno.model;

public class ValueWrapper implements Model {

    private String value;

    @Override
    public short getSerializerId() {
        return -109;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
