/*
 * Resolves a definition by reading data rather than calling methods. Specifiers pick the parent
 * value, the lexicon level, the queue's base or the current object itself. Otherwise the name is
 * looked up as a map key, a Map.Entry key or value, or a declared field found by walking up the
 * class hierarchy.
 */
package com.brideno.generator.spi.template.value;

import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Map;

public class FieldValueBridge extends AbstractValueBridge {

    @Override
    protected Object _getValue(FieldDefinition fD, Object o, FieldQueue fQ, LexiconStack lS) {
        switch (fD.getSpecifierType()) {
            case PARENT: {
                // Inside nested content the parent is the value at the top of the field queue. At
                // top level there is no parent, so the base stands in for it.
                if (fQ.peekParent() != null) {
                    return fQ.peekParent()
                            .getValue();
                } else {
                    return fQ.getBase();
                }
            }
            case LEVEL: {
                return lS.getLevel();
            }
            case ROOT: {
                return fQ.getBase();
            }
            case SELF: {
                return o;
            }
            default: {
                // A null current object gives null instead of failing on getClass.
                if (o == null) {
                    return null;
                }
                if (o instanceof Map) {
                    // Map keys take precedence over reflection, so a missing key gives null rather
                    // than an error.
                    return ((Map) o).get(fD.getName());
                }
                // Only "key" and "value" are special on entries. Any other name falls through to a
                // field lookup on the entry's implementing class.
                if (o instanceof Map.Entry && (fD.getName().equals("key") || fD.getName().equals("value"))) {
                    return fD.getName().equals("key") ? ((Map.Entry) o).getKey() : ((Map.Entry) o).getValue();
                }

                Field f = getField(o.getClass(), fD.getName());
                if (f == null) {
                    throw new IllegalArgumentException("Could not find a field named [" + fD.getName() + "] on " + o.getClass().getName());
                }
                // The original accessibility is restored in the finally block, so this read does
                // not leave the field open afterwards.
                boolean accFlag = f.isAccessible();

                f.setAccessible(true);
                try {
                    return f.get(o);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // The original exception is not chained. Only the field name is reported.
                    throw new IllegalArgumentException("Could not access the field " + fD.getName());
                } finally {
                    f.setAccessible(accFlag);
                }
            }
        }
    }

    /**
     * Used when a class, not an instance, is at hand. It uses the same field lookup as value
     * reading.
     */
    @Override
    public AccessibleObject getTarget(FieldDefinition fD, Class c, FieldQueue fQ, LexiconStack lS) {
        return getField(c, fD.getName());
    }

    /**
     * Searches the class's own declared fields, of any visibility, and then its superclasses. The
     * search stops before Object, so Object's members are never matched. It returns null when the
     * name is found nowhere.
     */
    private Field getField(Class contextClass, String fieldName) {
        Field f = null;
        try {
            Field[] fA = contextClass.getDeclaredFields();

            for (Field field : fA) {
                if (field.getName()
                        .equals(fieldName)) {
                    f = field;
                    break;
                }
            }
        } catch (SecurityException ex) {
            log.warn("Security Exception", ex);
        }
        if (f == null && !contextClass.getSuperclass()
                .equals(Object.class)) {
            f = getField(contextClass.getSuperclass(), fieldName);
        }
        return f;
    }
}
