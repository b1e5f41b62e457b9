/*
 * A concrete AbstractSerializer adding no members; its underlying class stays null and its id
 * stays -1.
 */
package com.brideno.serialization;

public class NOOPSerializer extends AbstractSerializer {
}
