/*
 * Shared registry that maps condition operators to checks. It evaluates either one field's
 * condition or the conjunction of its child fields' conditions. Each operator and its negation
 * reuse one check class, built with the invert flag set.
 */
package com.brideno.generator.spi.template.field.condition;

import com.brideno.generator.spi.template.field.FieldCondition.Operator;
import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

import java.util.HashMap;
import java.util.Map;

public class ConditionFactory {
	private static final ConditionFactory singleton = new ConditionFactory();

	/**
	 * @return the singleton instance of the ConditionFactory
	 */
	public static final ConditionFactory instance() {
		return singleton;
	}

	private ConditionFactory() {
		conditionMap.put(Operator.EQUALS, new EqualsConditionCheck(false));
		conditionMap.put(Operator.NOT_EQUALS, new EqualsConditionCheck(true));
		conditionMap.put(Operator.ANY, new ContainsConditionCheck(false));
		conditionMap.put(Operator.NOT_ANY, new ContainsConditionCheck(true));
	}

	private final Map<Operator, ConditionCheck> conditionMap = new HashMap<>(6);

	public boolean checkCondition(FieldDefinition fD, final Object o, final FieldQueue fQ, final LexiconStack lS) {
		boolean result = true;

		// With a field list, every child is checked and the results are ANDed. Because &= does not
		// short-circuit, all checks run even after one fails, and an empty list yields true.
		if (fD.getFieldList() != null) {
			for (FieldDefinition _fD : fD.getFieldList()) {
				result &= getConditionCheck(_fD.getCondition().getOperator()).checkCondition(_fD, o, fQ, lS);
			}
		}
		else {
			result = getConditionCheck(fD.getCondition().getOperator()).checkCondition(fD, o, fQ, lS);
		}

		return result;
	}

	/**
	 * Returns null for an operator that has no registered check.
	 */
	public ConditionCheck getConditionCheck(Operator o) {
		return conditionMap.get(o);
	}

	/**
	 * An unknown name throws. A known name whose operator has no registered check still returns
	 * null.
	 */
	public ConditionCheck getConditionCheck(String operator) {
		Operator o = Operator.getOperator(operator);
		if (o != null) {
			return getConditionCheck(o);
		}
		else {
			throw new IllegalArgumentException("Unknown Operator [" + operator + "]");
		}
	}
}
