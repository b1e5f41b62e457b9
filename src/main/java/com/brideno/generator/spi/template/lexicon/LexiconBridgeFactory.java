/*
 * Shared registry from tag kind to bridge class. Each lookup builds a fresh bridge through its
 * public no-argument constructor, so no bridge instance is shared between calls.
 */
package com.brideno.generator.spi.template.lexicon;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LexiconBridgeFactory {
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	private static final LexiconBridgeFactory singleton = new LexiconBridgeFactory();

	/**
	 * @return the singleton instance of a LexiconBridgeFactory
	 */
	public static final LexiconBridgeFactory instance() {
		return singleton;
	}

	private LexiconBridgeFactory() {
		bridgeMap.put(Lexicon.IF, IfLexiconBridge.class);
		bridgeMap.put(Lexicon.VAR, VariableLexiconBridge.class);
		bridgeMap.put(Lexicon.SWITCH, SwitchLexiconBridge.class);
		bridgeMap.put(Lexicon.FOR, ForLexiconBridge.class);
	}

	private final Map<Lexicon, Class<? extends LexiconBridge>> bridgeMap = new HashMap<>(6);

	@SuppressWarnings("deprecation")
	public LexiconBridge getLexiconBridge(Lexicon lexicon) {
		// Check if the bridge is registered
		Class<? extends LexiconBridge> lBc = bridgeMap.get(lexicon);
		// Only IF, VAR, SWITCH and FOR are registered, so CASE, RECURSE and PIPE fail here.
		if (lBc == null) {
			throw new IllegalArgumentException("Unknonw LEXICON bridge " + lexicon);
		}

		// Reflectively create it
		try {
			// A bridge class without a public no-argument constructor, or one whose constructor
			// throws, ends up as an IllegalArgumentException that carries the cause.
			return lBc.getConstructor().newInstance();
		} catch (IllegalAccessException | IllegalArgumentException | InstantiationException | NoSuchMethodException
				| SecurityException | InvocationTargetException e) {
			throw new IllegalArgumentException("Failed to create LEXICON bridge using " + lexicon, e);
		}
	}
}
