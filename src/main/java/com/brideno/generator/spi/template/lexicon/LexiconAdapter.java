/*
 * Holds, in final fields, one matched tag: its kind, the object it is evaluated against, the field
 * bridge that resolves its field, the matched text, and its start and end positions. The stack
 * pushes one adapter per nested render and logs it through toString.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.field.FieldBridge;

public class LexiconAdapter {
	private final Lexicon type;
	private final String template;
	/**
	 * Positions are relative to the string the tag was matched in, not to the top-level template.
	 */
	private final int beginIndex;
	private final int endIndex;
	private final FieldBridge fB;
	private final Object source;

	public LexiconAdapter(final Lexicon type, final Object source, final FieldBridge fB,
			final String template, final int beginIndex, final int endIndex) {
		this.type = type;
		this.source = source;
		this.fB = fB;
		this.template = template;
		this.beginIndex = beginIndex;
		this.endIndex = endIndex;
	}

	public Lexicon getType() {
		return this.type;
	}

	public String getTemplate() {
		return this.template;
	}

	public FieldBridge getBridge() {
		return this.fB;
	}

	public int getBeginIndex() {
		return this.beginIndex;
	}

	public int getEndIndex() {
		return this.endIndex;
	}

	public Object getSource() {
		return this.source;
	}

	@Override
	public String toString() {
		if (source != null) {
			return this.fB.getFieldDefinition() + " on class [" + source.getClass().getSimpleName() + "] starting at " + this.beginIndex;
		}
		else {
			return this.fB.getFieldDefinition() + " starting at " + this.beginIndex;
		}
	}
}
