/*
 * Base for template lexicon bridges. Subclasses render a block, and the shared replace turns a
 * null result into an empty string. Helpers let a value be treated as a collection.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;

import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLexiconBridge implements LexiconBridge {
    protected final Logger log = LoggerFactory.getLogger(this.getClass());

    protected abstract String _replace(final LexiconAdapter lexiconAdapter, final LexiconStack stack) throws TemplateException;

    @Override
    public String replace(LexiconAdapter lexiconAdapter, LexiconStack stack) throws TemplateException {
        String s = _replace(lexiconAdapter, stack);

        // Callers splice the result into a template through Matcher.quoteReplacement, which cannot
        // take null, so null becomes "".
        if (s == null) {
            return "";
        }
        else {
            return s;
        }
    }

    protected boolean isCollection(Object v) {
        return v instanceof Collection || v instanceof Map;
    }

    /**
     * A Map is iterated as its entry set; any other value that is not a Collection gives null.
     */
    @SuppressWarnings("rawtypes")
    protected Collection asCollection(Object v) {
        if (v instanceof Collection) {
            return (Collection) v;
        }
        else if (v instanceof Map) {
            return ((Map) v).entrySet();
        }
        else {
            return null;
        }
    }
}
