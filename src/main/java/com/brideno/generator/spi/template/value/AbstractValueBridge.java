/*
 * Shared logic that turns a FieldDefinition into a value. A subclass reads the raw value through
 * _getValue. getValue then either picks one element by index or runs the definition's pipe chain.
 * The index and the pipe are exclusive, because an indexed element is returned without being
 * piped.
 */
package com.brideno.generator.spi.template.value;

import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;
import com.brideno.generator.spi.template.pipe.TemplatePipeFactory;

import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractValueBridge implements ValueBridge {

    protected final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * The raw lookup of the definition on the current object o. Subclasses decide how the lookup
     * works.
     */
    protected abstract Object _getValue(FieldDefinition fD, Object o, FieldQueue fQ, LexiconStack lS);

    @Override
    public Object getValue(FieldDefinition fD, Object o, FieldQueue fQ, LexiconStack lS) {

        Object value = _getValue(fD, o, fQ, lS);

        // An index of -1 means no element selection.
        if (fD.getIndex() != -1) {
            // Does it need an index?
            if (isCollection(value)) {
                // Value is a collection
                // Get the item.
                Collection c = asCollection(value);
                // The index is zero-based. With 2 items, index 2 throws, while index 1 returns the
                // second item.
                if (fD.getIndex() > c.size() - 1) {
                    throw new IndexOutOfBoundsException(c.size() + " items were found for " + fD.getName() + " but the ZERO based index was " + fD.getIndex());
                } else {
                    // For a Map, the entries are indexed in the map's own iteration order, and a
                    // Map.Entry is returned.
                    return c.toArray()[fD.getIndex()];
                }
            } else {
                throw new IllegalArgumentException("Expected COLLECTION by found " + value.getClass().getName() + " for field  " + fD.getName());
            }
        } else {
            // Does it need a pipe?
            if (fD.getPipe() != null && !fD.getPipe().isEmpty()) {
                // Missing values become "" so the pipe chain still runs, because
                // TemplatePipeFactory returns null for a null value. For example, "safe" then
                // turns the value into "A".
                if (value == null) {
                    value = "";
                }
                // The current object o, not the queue's base, is passed as the pipes' rootContext.
                return TemplatePipeFactory.instance()
                        .process(fD.getPipe().trim(), value, o);
            } else {
                return value;
            }
        }
    }

    protected boolean isCollection(Object v) {
        return v instanceof Collection || v instanceof Map;
    }

    protected Collection asCollection(Object v) {
        if (v instanceof Collection) {
            return (Collection) v;
        } else if (v instanceof Map) {
            // Maps are seen as their entry set, so indexing and collection checks treat a Map like
            // a collection of entries.
            return ((Map) v).entrySet();
        } else {
            return null;
        }
    }
}
