/*
 * Drives template rendering. One combined pattern finds each top-level tag; each tag is wrapped in
 * an adapter and dispatched to a bridge, and bridges call back into the stack for nested content.
 * The deque of adapters records the current nesting, and a text trace logs every dispatch and
 * failure. Both persist across calls until reset clears them, and neither is synchronized.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.generator.spi.template.field.FieldBridge;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LexiconStack {
	private static final Pattern LEXICON_PATTERN = Pattern.compile(Lexicon.getCombinedRegex(), Pattern.DOTALL);
	/**
	 * The innermost adapter sits at the head, because push adds to the front.
	 */
	private final Deque<LexiconAdapter> callStack = new ArrayDeque<>();
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * Indented trace of dispatched adapters and error messages, returned by toString.
	 */
	private final StringBuilder logBuilder = new StringBuilder();

	public LexiconAdapter peek() {
		return this.callStack.peek();
	}

	public int getLevel() {
		return this.callStack.size();
	}

	public void reset() {
		this.callStack.clear();
		this.logBuilder.setLength(0);
	}

	public String process(final Object source, final String template) throws TemplateException {
		String output = template;

		try {
			// The matcher scans the original template while output is rewritten. Positions
			// therefore stay those of the original, and replacement text is never rescanned here.
			// Nested tags inside a block are rendered by that block's bridge instead.
			Matcher m = LEXICON_PATTERN.matcher(output);

			while (m.find()) {
				if (m.group("IF") != null) {
					if (m.group("IFFIELD") != null) {
						String afterIf = process(new LexiconAdapter(Lexicon.IF, source, new FieldBridge(m.group("IFFIELD"), source), m.group("IF"), m.start(), m.end()));
						// Replaces the first literal occurrence of the matched block. Quoting
						// keeps regex characters and $ signs in the tag and its output literal.
						output = output.replaceFirst(Pattern.quote(m.group("IF")), Matcher.quoteReplacement(afterIf));
					}
					else { // Throw exception!!
						log.atWarn().log("If without field definition at position " + m.start() + " [" + m.group("IF") + "]");
						throw new IllegalArgumentException("If without field definition at position " + m.start());
					}
				}
				else if (m.group("FOR") != null) {
					if (m.group("FORFIELD") != null) {
						String afterFor = process(new LexiconAdapter(Lexicon.FOR, source, new FieldBridge(m.group("FORFIELD"), source), m.group("FOR"), m.start(), m.end()));
						output = output.replaceFirst(Pattern.quote(m.group("FOR")), Matcher.quoteReplacement(afterFor));
					}
					else { // Throw exception!!
						log.atWarn().log("For without field definition at position " + m.start() + " [" + m.group("FOR") + "]");
						throw new IllegalArgumentException("For without field definition at position " + m.start());
					}
				}
				else if (m.group("SWITCH") != null) {
					if (m.group("SWITCHFIELD") != null) {
						String afterSwitch = process(new LexiconAdapter(Lexicon.SWITCH, source, new FieldBridge(m.group("SWITCHFIELD"), source),
								m.group("SWITCH"), m.start(), m.end()));
						output = output.replaceFirst(Pattern.quote(m.group("SWITCH")), Matcher.quoteReplacement(afterSwitch));
					}
					else { // Throw exception!!
						log.atWarn().log("Switch without field definition at position " + m.start() + " [" + m.group("SWITCH") + "]");
						throw new IllegalArgumentException("Switch without field definition at position " + m.start());
					}
				}
				else if (m.group("VAR") != null) {
					if (m.group("VARFIELD") != null) {
						String afterVar = process(new LexiconAdapter(Lexicon.VAR, source, new FieldBridge(m.group("VARFIELD"), source),
								m.group("VAR"), m.start(), m.end()));
						output = output.replaceFirst(Pattern.quote(m.group("VAR")), Matcher.quoteReplacement(afterVar));
					}
					else { // Throw exception!!
						log.atWarn().log("Variable without field definition at position " + m.start() + " [" + m.group("VAR") + "]");
						throw new IllegalArgumentException("Variable without field definition at position " + m.start());
					}
				}
			}
		} catch (TemplateException tE) {
			throw tE;
		} catch (Exception e) {
			TemplateException tE = new TemplateException(this, e);
			logBuilder.append(tE.getMessage()).append("\r\n");
			throw tE;
		}

		return output;
	}

	public String process(final LexiconAdapter lA) throws TemplateException {
		// Indentation equals the depth before the push. For example, a tag nested in a top-level
		// foreach is indented by one space.
		logBuilder.append(" ".repeat(getLevel())).append(lA.toString()).append("\r\n");
		this.callStack.push(lA);
		try {
			return LexiconBridgeFactory.instance().getLexiconBridge(lA.getType()).replace(lA, this);
		} catch (TemplateException tE) {
			throw tE;
		} catch (Exception e) {
			TemplateException tE = new TemplateException(this, e);
			logBuilder.append(tE.getMessage()).append("\r\n");
			throw tE;
		} finally {
			// Popping in finally keeps the depth correct when a bridge throws.
			this.callStack.pop();
		}
	}

	public List<LexiconAdapter> getStack() {
		// Snapshot copy, innermost tag first.
		return Collections.unmodifiableList(new ArrayList<>(this.callStack));
	}
	
	@Override
	public String toString() {
		return logBuilder.toString();
	}
}
