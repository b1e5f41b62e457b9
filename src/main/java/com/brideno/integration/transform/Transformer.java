/*
 * Contract for turning an arbitrary object into a byte array.
 */
package com.brideno.integration.transform;

public interface Transformer {

        byte[] transform(Object input);
}
