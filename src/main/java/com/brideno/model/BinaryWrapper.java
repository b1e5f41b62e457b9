package com.brideno.model;

/**
 * Built-in model registered under its own serializer id.
 */
public class BinaryWrapper implements Model {

    public BinaryWrapper() {
    }

    @Override
    public short getSerializerId() {
        // Fixed serializer id, negative like the other built-in model here (-102).
        return -101;
    }
}
