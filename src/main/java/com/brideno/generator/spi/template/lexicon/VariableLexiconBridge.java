/*
 * Substitutes a variable tag with the field's value as text from the bridge.
 */
package com.brideno.generator.spi.template.lexicon;

public class VariableLexiconBridge extends AbstractLexiconBridge {
    @Override
    protected String _replace(LexiconAdapter lexiconAdapter, LexiconStack stack) {
        return lexiconAdapter.getBridge().getValue(stack);
    }
}
