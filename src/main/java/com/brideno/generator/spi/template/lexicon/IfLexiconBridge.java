/*
 * Renders an if block's body against the same source when the field check passes; otherwise it
 * outputs nothing.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IfLexiconBridge extends AbstractLexiconBridge {
    private static final Pattern LEXICON_PATTERN = Pattern.compile(Lexicon.IF.regex());

    @Override
    protected String _replace(LexiconAdapter lexiconAdapter, LexiconStack stack) throws TemplateException {
        if (lexiconAdapter.getBridge().check(stack)) {
            Matcher m = LEXICON_PATTERN.matcher(lexiconAdapter.getTemplate());
            // Re-matching the stored block extracts the body between the opening tag and its
            // matching endif.
            if (m.find()) {
                return stack.process(lexiconAdapter.getSource(), m.group("IFTEMPLATE"));
            }
        }

        return "";
    }
}
