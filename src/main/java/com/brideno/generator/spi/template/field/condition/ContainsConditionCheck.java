/*
 * Passes when any configured condition entry matches the value, either as a marker test or as an
 * exact string comparison.
 */
package com.brideno.generator.spi.template.field.condition;

import com.brideno.generator.spi.template.field.FieldDefinition;

public class ContainsConditionCheck extends AbstractConditionCheck {
    public ContainsConditionCheck(final boolean invertCondition) {
        super(invertCondition);
    }

    @Override
    protected boolean _checkCondition(FieldDefinition fD, Object value) {
        for (String c : fD.getCondition().getConditions()) {
            Statics s = Statics.getStatic(c);
            if (s != null) {
                if (checkStatic(s, value)) {
                    return true;
                }
            }
            else {
                // A null value becomes the string "null", so a literal entry "null" matches it, as
                // does the *null marker.
                if (c.equals(value + "")) {
                    return true;
                }
            }
        }

        return false;
    }
}
