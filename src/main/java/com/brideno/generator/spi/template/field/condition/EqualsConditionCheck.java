/*
 * Compares the value with the first condition entry only, either as a marker test or as an exact
 * string comparison. Later entries are ignored.
 */
package com.brideno.generator.spi.template.field.condition;

import com.brideno.generator.spi.template.field.FieldDefinition;

public class EqualsConditionCheck extends AbstractConditionCheck {
    public EqualsConditionCheck(final boolean invertCondition) {
        super(invertCondition);
    }

    @Override
    protected boolean _checkCondition(FieldDefinition fD, Object value) {
        // An empty conditions array raises an index exception here.
        Statics s = Statics.getStatic(fD.getCondition().getConditions()[0]);
        if (s != null) {
            return checkStatic(s, value);
        }
        else {
            return fD.getCondition().getConditions()[0].equals(value + "");
        }
    }
}
