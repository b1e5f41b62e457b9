/*
 * Holds a parsed comparison from a field segment: an operator token mapped to one of four
 * operators, plus the text after it split on ":" into alternatives, so "a:b" gives ["a", "b"].
 * Unknown tokens are refused at construction.
 */
package com.brideno.generator.spi.template.field;

public class FieldCondition {

    private final Operator operator;
    private final String[] conditions;

    public static enum Operator {
        EQUALS("=="),
        NOT_EQUALS("!="),
        ANY("??"),
        NOT_ANY("!?");

        private final String val;

        Operator(String _val) {
            this.val = _val;
        }

        public String value() {
            return this.val;
        }

        /**
         * Matches the exact two-character token; anything else, such as "=?", gives null, which
         * the constructor turns into an exception.
         */
        public static Operator getOperator(String val) {
            for (Operator operator : Operator.values()) {
                if (operator.value().equals(val)) {
                    return operator;
                }
            }
            return null;
        }
    }

    public FieldCondition(String _operator, String conditionString) {
        this.operator = Operator.getOperator(_operator);
        if (this.operator == null) {
            throw new IllegalArgumentException("Unknown OPERATOR specified as [" + _operator + "]");
        }
        if (conditionString != null) {
            this.conditions = conditionString.split("\\:");
        } else {
            this.conditions = null;
        }
    }

    public Operator getOperator() {
        return this.operator;
    }

    public String[] getConditions() {
        return this.conditions;
    }

    @Override
    public String toString() {
        // Joins alternatives with "|", so "==" with ["a","b"] prints "==a|b".
        return this.operator.value() + String.join("|", this.conditions);
    }
}
