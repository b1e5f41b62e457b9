/*
 * Contract for deciding whether a field's condition holds for an object, given the current queue
 * and lexicon stack.
 */
package com.brideno.generator.spi.template.field.condition;

import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

public interface ConditionCheck  {
    boolean checkCondition(FieldDefinition fD, final Object o, final FieldQueue fQ, final LexiconStack lS);
}
