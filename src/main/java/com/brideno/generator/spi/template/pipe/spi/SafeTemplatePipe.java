package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

import javax.lang.model.SourceVersion;

/**
 * Turns any value into something shaped like a Java identifier.
 */
public class SafeTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        if (!value.isEmpty()) {
            // A value whose first character cannot start an identifier gets a prefix. For example,
            // "1st" becomes "A_1st".
            if (!Character.isJavaIdentifierStart(value.charAt(0))) {
                value = "A_" + value;
            }
        } else {
            value = "A";
        }
        // The keyword test is case-insensitive, so "Class" becomes "A_Class" and "int" becomes
        // "A_int".
        if (SourceVersion.isKeyword(value.toLowerCase())) {
            value = "A_" + value;
        }

        // Each character outside [A-Za-z0-9_] becomes "_". For example, "my-field name" becomes
        // "my_field_name", and "$" is replaced too.
        return value.replaceAll("\\W", "_");
    }

}
