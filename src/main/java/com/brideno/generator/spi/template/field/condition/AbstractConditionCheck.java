/*
 * Base for condition checks: it resolves a field's value through the value bridge for the field's
 * type, tests that value in a subclass, and can negate the result. One subclass therefore serves
 * both an operator and its negation. Subclasses share the marker tests for null, blank and empty
 * values.
 */
package com.brideno.generator.spi.template.field.condition;

import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;
import com.brideno.generator.spi.template.value.ValueBridgeFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractConditionCheck implements ConditionCheck {
    protected Logger log = LoggerFactory.getLogger(this.getClass());

    private final boolean invertCondition;

    /**
     * Marker strings that a condition entry may hold instead of a literal. getStatic returns null
     * for any other string, including null, so callers treat that entry as a literal.
     */
    public enum Statics {
        NULL("*null"), 
        BLANK("*blank"), 
        EMPTY("*empty");

        private final String value;

        private Statics(String value) {
            this.value = value;
        }
        
        public String value() {
            return value;
        }

        public static Statics getStatic(String value) {
            for (Statics c : Statics.values()) {
                if (c.value().equals(value)) {
                    return c;
                }
            }
            return null;
        }
    }

    protected abstract boolean _checkCondition(FieldDefinition fD, Object value);

    protected AbstractConditionCheck(final boolean invertCondition) {
        this.invertCondition = invertCondition;
    }

    /**
     * Example: "  " counts as BLANK because it trims to empty, but it is not EMPTY. Values that
     * are not strings are tested through their string form.
     */
    protected boolean checkStatic(final Statics s, final Object value) {
        switch (s) {
            case NULL:
                return value == null;
            case BLANK:
                return value == null || (value + "").trim().isEmpty();
            case EMPTY:
                return value == null || (value + "").isEmpty();
            default:
                return false;
        }
    }

    @Override
    public boolean checkCondition(FieldDefinition fD, Object o, FieldQueue fQ, LexiconStack lS) {
        boolean result = _checkCondition(fD, ValueBridgeFactory.instance().getValueBridge(fD.getType()).getValue(fD, o, fQ, lS));

        // Negation is applied after the subclass test, so an inverted check returns true exactly
        // when the plain check returns false.
        if (this.invertCondition) {
            result = !result;
        }

        return result;
    }

    public boolean isInvertCondition() {
        return this.invertCondition;
    }
}
