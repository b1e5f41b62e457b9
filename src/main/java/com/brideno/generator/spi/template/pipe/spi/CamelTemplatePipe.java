package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;

/**
 * Lowercases the whole value, then capitalises the first letter of each later space-separated
 * word, e.g. "Order LINE item" becomes "orderLineItem".
 */
public class CamelTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        StringBuilder sB = new StringBuilder();
        // Only plain spaces split words; tabs and other whitespace stay inside a word.
        String[] wordArray = value.toLowerCase().split(" ", -1);
        // The first word stays all lowercase. The negative limit keeps trailing empty words, so an
        // empty or all-space input yields an empty result.
        sB.append(wordArray[0]);
        for (int i = 1; i < wordArray.length; i++) {
            // Consecutive spaces produce empty words
            if (wordArray[i].isEmpty()) {
                continue;
            }
            sB.append(wordArray[i].substring(0, 1).toUpperCase())
                .append(wordArray[i].substring(1));
        }

        return sB.toString();
    }
}
