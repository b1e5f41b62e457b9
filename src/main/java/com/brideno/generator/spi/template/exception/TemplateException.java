/*
 * Wraps a template failure and builds its message once, at construction, from the cause's message
 * followed by one tab-indented line per lexicon on the given stack, showing its type group and
 * text, so the message reads as a trace of where processing stood.
 */
package com.brideno.generator.spi.template.exception;

import com.brideno.generator.spi.template.lexicon.LexiconAdapter;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

public class TemplateException extends Exception {
    private final String message;

    public TemplateException(LexiconStack stack, Exception ex) {
        super(ex);
        StringBuilder sb = new StringBuilder();
        // If the cause has no message this starts with the text "null".
        sb.append(this.getCause().getMessage()).append(" at :\r\n");
        stack.getStack().forEach((LexiconAdapter lexicon) -> {
            sb.append("\t").append(lexicon.getType().group()).append(": ").append(lexicon.toString()).append("\r\n");
        });
        this.message = sb.toString();
    }
    
    @Override
    public String getMessage() {
        return this.message;
    }
}
