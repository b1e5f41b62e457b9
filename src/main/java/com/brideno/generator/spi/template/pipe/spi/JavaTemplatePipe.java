/*
 * Turns any value into text that can sit between double quotes in Java source. Null becomes empty
 * text and other values use toString. Each character is then copied as is or replaced by its
 * escape sequence, so a"b becomes a\"b.
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

/**
 * Escapes the value for use inside a Java string literal: backslash, double quote and control
 * characters are escaped; null becomes an empty string.
 */
public class JavaTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        StringBuilder escaped = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': escaped.append("\\\\"); break;
                case '"': escaped.append("\\\""); break;
                case '\n': escaped.append("\\n"); break;
                case '\r': escaped.append("\\r"); break;
                case '\t': escaped.append("\\t"); break;
                case '\b': escaped.append("\\b"); break;
                case '\f': escaped.append("\\f"); break;
                default: {
                    // Control characters left without a short escape become a backslash-u escape
                    // with four hex digits, so char 1 is written as backslash-u0001. Characters
                    // from 0x20 upward, non-ASCII ones included, pass through unchanged.
                    if (c < 0x20) {
                        escaped.append(String.format("\\u%04X", (int) c));
                    } else {
                        escaped.append(c);
                    }
                }
            }
        }
        return escaped.toString();
    }
}
