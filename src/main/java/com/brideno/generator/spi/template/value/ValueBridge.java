/*
 * Two views of one template field on the current object: its resolved value, and the reflective
 * member behind it.
 */
package com.brideno.generator.spi.template.value;

import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

import java.lang.reflect.AccessibleObject;

public interface ValueBridge {
    public Object getValue(FieldDefinition fD, Object o, FieldQueue fQ, LexiconStack lS);
    /**
     * Finds the field or method for the definition on a class, without needing an instance.
     */
    public AccessibleObject getTarget(FieldDefinition fD, Class c, FieldQueue fQ, LexiconStack lS);
}
