/*
 * Deletes every CRLF, CR and LF sequence without adding a space, so "a\nb" becomes "ab".
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

public class SingleLineTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        return value.replaceAll("(\\r\\n|\\r|\\n)", "");
    }
}
