/*
 * Declares an empty utility class with no fields or methods.
 */
package com.brideno.generator.spi.template.field;

public class FieldUtility {
}
