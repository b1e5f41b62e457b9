/*
 * Adds the text after the colon to the value, unless the value already ends with it. For example,
 * "append:s" turns "item" into "items" and leaves "items" as it is.
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

public class AppendTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        // With no colon there is nothing to add, so the value's text is returned unchanged.
        int colonIndex = fullName.indexOf(":");
        if (colonIndex == -1) {
            return value;
        }

        // Only the suffix is trimmed. "append: Id " therefore adds "Id".
        String appendValue = fullName.substring(colonIndex + 1).trim();

        if (!value.endsWith(appendValue)) {
            return value + appendValue;
        } else {
            return value;
        }
    }
}
