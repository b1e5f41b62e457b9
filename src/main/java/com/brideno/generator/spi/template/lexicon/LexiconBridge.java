/*
 * Renders one matched tag into output text, recursing through the given stack.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;

public interface LexiconBridge {
	String replace(LexiconAdapter lexiconAdapter, LexiconStack stack) throws TemplateException;
}
