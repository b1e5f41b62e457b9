/*
 * Renders a switch block. It collects the block's case sections and processes the one whose value
 * matches the field's value, falling back to a *default case or to empty output.
 */
package com.brideno.generator.spi.template.lexicon;

import com.brideno.generator.spi.template.exception.TemplateException;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SwitchLexiconBridge extends AbstractLexiconBridge {
    private static final String DEFAULT = "*default";
    private static final String BLANK = "*blank";
    private static final String NULL = "*null";

    private static final Pattern CASE_PATTERN = Pattern.compile(Lexicon.CASE.regex());

    @Override
    protected String _replace(LexiconAdapter lexiconAdapter, LexiconStack stack) throws TemplateException {

        Object useValue = lexiconAdapter.getBridge().get(stack);

        Map<String, String> caseMap = new HashMap<>(10);

        Matcher m = CASE_PATTERN.matcher(lexiconAdapter.getTemplate());
        while (m.find()) {
            // A repeated case value overwrites the earlier one, so the last one wins.
            caseMap.put(m.group("CASEVALUE"), m.group("CASETEMPLATE"));
        }

        // Null and empty values only look up their marker cases, never a literal case; for
        // example, null with no *null case falls to *default. Only the empty string counts as
        // blank, so " " is looked up as a literal.
        if (useValue == null) {
            if (caseMap.containsKey(NULL)) {
                return stack.process(lexiconAdapter.getSource(), caseMap.get(NULL));
            }
        }
        else if ("".equals(useValue)) {
            if (caseMap.containsKey(BLANK)) {
                return stack.process(lexiconAdapter.getSource(), caseMap.get(BLANK));
            }
        }
        else if (caseMap.containsKey(useValue + "")) {
            return stack.process(lexiconAdapter.getSource(), caseMap.get(useValue + ""));
        }

        // Process default if can
        if (caseMap.containsKey(DEFAULT)) {
            return stack.process(lexiconAdapter.getSource(), caseMap.get(DEFAULT));
        }

        return ""; // Switch did not match any cases!
    }
}
