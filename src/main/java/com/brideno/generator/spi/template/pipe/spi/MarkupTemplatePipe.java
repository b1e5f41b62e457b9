package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

/**
 * Escapes the value for HTML or XML text and attributes: &amp;, &lt;, &gt;, double and single
 * quotes become entities; null becomes an empty string.
 */
public class MarkupTemplatePipe implements TemplatePipe {

    /**
     * Both quote kinds are escaped, so the result fits inside either single- or double-quoted
     * attributes.
     */
    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        // Null yields an empty string, not the text "null".
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        // The ampersand goes first so the entities added after it are not escaped again.
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
