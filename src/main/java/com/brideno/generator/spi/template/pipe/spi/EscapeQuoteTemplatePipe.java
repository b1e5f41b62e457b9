/*
 * Puts a backslash before every double quote, so 'say "hi"' becomes 'say \"hi\"'. Existing
 * backslashes are left as they are.
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

public class EscapeQuoteTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        return value.replace("\"", "\\\"");
    }
}
