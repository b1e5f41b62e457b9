/*
 * Defines the tag kinds of the template language with their regular expressions. The global kinds
 * are joined into one alternation used to scan templates. Case, recurse and pipe patterns are only
 * used on their own.
 */
package com.brideno.generator.spi.template.lexicon;

import java.util.ArrayList;
import java.util.List;

public enum Lexicon {
	/**
	 * Closing tags repeat the name through a backreference, and the lazy body stops at the nearest
	 * one. In "{{if a=b}}X{{endif a}}", IFNAME is "a", IFFIELD is "a=b" and IFTEMPLATE is "X".
	 */
	IF(true, "IF", "(?<IF>\\{\\{\\s*if\\s*(?<IFFIELD>(?<IFNAME>[^=+|]*)[^\\}]*)\\}\\}(?<IFTEMPLATE>[\\s\\S]*?)\\{\\{\\s*endif\\s*\\k<IFNAME>\\}\\})"),
	FOR(true, "FOR", "(?<FOR>\\{\\{\\s*foreach\\s*(?<FORFIELD>(?<FORNAME>[%\\w\\.]*)[^}]*)\\}\\}(?<FORTEMPLATE>[\\s\\S]*?)\\{\\{\\s*endfor\\s*\\k<FORNAME>\\}\\})"),
	SWITCH(true, "SWITCH", "(?<SWITCH>\\{\\{\\s*switch\\s*(?<SWITCHFIELD>(?<SWITCHNAME>[\\w\\.]*)[^}]*)\\}\\}(?<SWITCHTEMPLATE>[\\s\\S]*?)\\{\\{\\s*endswitch\\s*\\k<SWITCHNAME>\\}\\})"),
	VAR(true, "VAR", "(?<VAR>\\{\\{\\s*#(?<VARFIELD>[^\\}]*)\\}\\})"),
	CASE(false, "CASE", "\\{\\{\\s*case\\s*(?<CASEVALUE>[^\\}]*)\\}\\}(?<CASETEMPLATE>[\\s\\S]*?)\\{\\{\\s*endcase\\s*\\k<CASEVALUE>\\}\\}"), 
	RECURSE(false, "RECURSE", "(?<RECURSE>\\{\\{recurse\\s*on\\s*(?<RECURSENAME>[^\\}]*)\\s*}})"),
	PIPE(false, "PIPE", "(?<VAR>[^\\s\\|]*)(\\s*\\|\\s*)*(?<PIPE>.*)");

	private final boolean global;
	private final String regex;
	private final String group;

	private Lexicon(boolean global, String group, String regex) {
		this.global = global;
		this.group = group;
		this.regex = regex;
	}

	public String regex() {
		return this.regex;
	}

	public String group() {
		return this.group;
	}

	/**
	 * Kinds are joined in declaration order, so at any position IF is tried before FOR, SWITCH and
	 * VAR.
	 */
	public static String getCombinedRegex() {
		List<String> sL = new ArrayList<>();
		for (Lexicon v : values()) {
			if (v.global) {
				sL.add(v.regex());
			}
		}

		return String.join("|", sL);
	}
}
