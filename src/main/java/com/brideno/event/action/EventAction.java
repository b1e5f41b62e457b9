/*
 * Wraps a regular expression that handlers match against an event's action string. The pattern is
 * compiled once in the constructor, and ALL matches any action.
 */
package com.brideno.event.action;

import java.util.regex.Pattern;

public class EventAction {
    private final String expression;
    private final Pattern pattern;
    public static EventAction ALL = new EventAction(".*");

    public EventAction(String expression) {
        this.expression = expression;
        // An invalid expression makes Pattern.compile throw PatternSyntaxException here, so a bad
        // action fails when it is built rather than when it is matched.
        pattern = Pattern.compile(expression);
    }

    public String getExpression() {
        return expression;
    }

    public Pattern getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        return "EventAction{" +
                "expression=" + expression +
                '}';
    }
}
