/*
 * Renders a template string against a root object with a fresh LexiconStack and appends that
 * stack's trace to the caller's builder on success and failure alike; a TemplateException is
 * printed and yields null.
 */
package com.brideno.integration.html;

import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

public class TemplateGenerator {

    public String generateTemplate(Object rootObject, String templateData, StringBuilder stringBuilder) {
        LexiconStack lexiconStack = new LexiconStack();
        try {
            String ret = lexiconStack.process(rootObject, templateData);
            stringBuilder.append(lexiconStack.toString());
            return ret;
        } catch (TemplateException e) {
            e.printStackTrace();
            stringBuilder.append(lexiconStack.toString());
            return null;
        }
    }
}
