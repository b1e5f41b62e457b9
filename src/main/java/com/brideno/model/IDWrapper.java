/*
 * Serializable holder for one int id, 0 by default, reporting serializer id -104.
 */
package com.brideno.model;

public class IDWrapper implements Model {

    private int id;

    public IDWrapper() {
        this.id = 0;
    }

    public IDWrapper(final int id) {
        this.id = id;
    }

    @Override
    public short getSerializerId() {
        return -104;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
