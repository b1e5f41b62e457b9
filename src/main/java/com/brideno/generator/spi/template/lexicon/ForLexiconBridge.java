/*
 * Renders a foreach block. The field's value must be a collection; each element is rendered
 * through the block body with the element as source, and the outputs are concatenated. A recurse
 * tag in an element's output renders the same block again over the named child field of that
 * element.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.generator.spi.template.field.FieldBridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForLexiconBridge extends AbstractLexiconBridge {
    private static final Pattern LEXICON_PATTERN = Pattern.compile(Lexicon.FOR.regex());
    private static final Pattern RECURSE_PATTERN = Pattern.compile(Lexicon.RECURSE.regex());

    @Override
    protected String _replace(final LexiconAdapter lexiconAdapter, final LexiconStack stack) throws TemplateException {
        StringBuilder sB = new StringBuilder();

        Object useValue = lexiconAdapter.getBridge().get(stack);
        // A missing collection renders nothing instead of failing.
        if (useValue == null) {
            return "";
        }
        else if (!isCollection(useValue)) { // Throw exception
            throw new IllegalArgumentException("Expected to find a collection at [" + lexiconAdapter.getBridge().getFieldDefinition()
                    + "] but found a " + useValue.getClass().getSimpleName() + " instead");
        }

        // The adapter holds the whole matched block, e.g. "{{foreach
        // items}}<li>{{#name}}</li>{{endfor items}}". Matching it again extracts the body
        // "<li>{{#name}}</li>".
        Matcher m = LEXICON_PATTERN.matcher(lexiconAdapter.getTemplate());
        if (m.find()) {
            String forTemplate = m.group("FORTEMPLATE");
            if (forTemplate == null) {
                throw new IllegalArgumentException("No FOR template defined for [" + lexiconAdapter.getBridge().getFieldDefinition());
            }

            lexiconAdapter.getBridge().reset();
            lexiconAdapter.getBridge().iterateOver(t -> {
                String newTemplate = stack.process(t, forTemplate);
                // Recurse tags are not in the combined pattern, so stack.process leaves them
                // intact and they are found here. Only the first one in each element's output is
                // expanded.
                Matcher rM = RECURSE_PATTERN.matcher(newTemplate);
                if (rM.find()) {
                    if (rM.group("RECURSENAME") == null) {
                        throw new IllegalArgumentException("No RECURSIVE definition found");
                    }
                    // The nested adapter reuses the full outer block, so the child collection is
                    // rendered with the same body, recursing as deep as the data nests.
                    String afterRecurse = stack.process(new LexiconAdapter(Lexicon.FOR, t, new FieldBridge(rM.group("RECURSENAME"), t),
                            lexiconAdapter.getTemplate(), rM.start(), rM.end()));

                    newTemplate = newTemplate.replaceFirst(Pattern.quote(rM.group("RECURSE")), Matcher.quoteReplacement(afterRecurse));
                }

                sB.append(newTemplate);
            }, stack);
            return sB.toString();
        }
        else {
            throw new IllegalArgumentException("Expected FOR but found " + lexiconAdapter.getTemplate());
        }
    }
}
