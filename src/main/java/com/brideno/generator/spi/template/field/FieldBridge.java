/*
 * Resolves a dotted field path such as "a.b[2].c" against a base object by stepping through a
 * FieldQueue, where each push computes a segment's value from the previous one. When a segment
 * yields a collection (or, for iterateOver, a map's entry set), its items are filtered by the
 * segment's list condition or by the list conditions of its comma-separated parts. get keeps the
 * last matching item, check keeps the first and also tests plain conditions, and iterateOver
 * branches with clones so every matching item is followed to the end of the path. Each method
 * consumes the queue, so a bridge needs reset before being walked again.
 */
package com.brideno.generator.spi.template.field;

import com.brideno.generator.spi.template.exception.TemplateException;
import com.brideno.generator.spi.template.field.condition.ConditionFactory;
import com.brideno.generator.spi.template.lexicon.LexiconStack;
import com.brideno.generator.spi.template.lexicon.RecursiveConsumer;

import java.util.Collection;
import java.util.Map;

/**
 * This utility class is used to query a series of periods
 * into an object.
 *
 * To specify that a field is inside an array add a "[#]" after the
 * field name replacing the hash with the item number.
 *
 */
public class FieldBridge {

    private FieldQueue fieldQueue;

    public FieldBridge(String fieldDefinition, Object baseObject) {
        try {
            this.fieldQueue = new FieldQueue(fieldDefinition, baseObject);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Failed to process field bridge [" + fieldDefinition + "]", ex);
        }
    }

    public void reset() {
        this.fieldQueue.reset();
    }

    private FieldBridge(FieldQueue _fieldQueue) {
        this.fieldQueue = _fieldQueue;
    }

    public String getFieldDefinition() {
        return this.fieldQueue.getFieldDefinition();
    }
    
    @Override
    public FieldBridge clone() {
        return new FieldBridge(this.fieldQueue.clone());
    }

    /**
     * Pushes every remaining segment. For a collection segment the value is cleared, then each
     * matching item overwrites it, so the next segment starts from the last match, or from null if
     * nothing matched. The returned value is the last segment's value as pushed, so a path ending
     * in a collection returns the unfiltered collection.
     */
    public Object get(LexiconStack stack) {
        Object fieldValue = null;
        while (this.fieldQueue.hasNext()) {
            FieldDefinition field = this.fieldQueue.push(stack);
            fieldValue = field.getValue();
            if (isCollection(fieldValue)) {
                Collection collection = asCollection(fieldValue);
                if (collection.isEmpty()) {
                    // An empty collection ends the walk early with null, even if segments remain.
                    return null;
                }

                field.setValue(null);

                for (Object value : collection) {
                    boolean isMatch = true;
                    if (field.getFieldList() != null) {
                        for (FieldDefinition fieldCondition : field.getFieldList()) {
                            if (fieldCondition.getListCondition() != null) {
                                isMatch &= ConditionFactory.instance().checkCondition(fieldCondition.getListCondition(), value, fieldQueue, stack);
                            } else {
                                isMatch &= true;
                            }
                        }
                    } else if (field.getListCondition() != null) {
                        isMatch &= ConditionFactory.instance().checkCondition(field.getListCondition(), value, fieldQueue, stack);
                    } else {
                        isMatch &= true;
                    }
                    if (isMatch) {
                        field.setValue(value);
                    }
                }
            }
        }
        return fieldValue;
    }

    /**
     * True only if each collection segment has at least one matching item and each non-collection
     * segment passes its own condition. The first matching item becomes the segment's value and
     * the loop continues to the next segment.
     */
    public boolean check(LexiconStack stack) {
        while (this.fieldQueue.hasNext()) {
            FieldDefinition field = this.fieldQueue.push(stack);
            if (isCollection(field.getValue())) {
                Collection collection = asCollection(field.getValue());
                Object match = null;
                if (collection.isEmpty()) {
                    return false;
                }
                for (Object value : collection) {
                    boolean isMatch = true;
                    if (field.getFieldList() != null) {
                        for (FieldDefinition fieldCondition : field.getFieldList()) {
                            if (fieldCondition.getListCondition() != null) {
                                isMatch &= ConditionFactory.instance().checkCondition(fieldCondition.getListCondition(), value, fieldQueue, stack);
                            } else {
                                isMatch &= true;
                            }
                        }
                    } else if (field.getListCondition() != null) {
                        isMatch &= ConditionFactory.instance().checkCondition(field.getListCondition(), value, fieldQueue, stack);
                    } else {
                        isMatch &= true;
                    }
                    if (isMatch) {
                        match = value;
                        break;
                    }
                }
                if (match == null) {
                    return false;
                } else {
                    field.setValue(match);
                    continue;
                }
            }
            // Conditions on a plain segment are tested against the previous segment's value, or
            // the base object for the first segment.
            Object bO = this.fieldQueue.peekBack() != null ? this.fieldQueue.peekBack().getValue() : this.fieldQueue.getBase();
            if (field.getCondition() != null && !ConditionFactory.instance().checkCondition(field, bO, fieldQueue, stack)) {
                return false;
            }
        }
        return true;

    }

    /**
     * Null maps to an empty string; anything else uses string concatenation, so its toString.
     */
    public String getValue(LexiconStack stack) {
        Object value = get(stack);
        if (value == null) {
            return "";
        }
        return value + "";
    }

    /**
     * Segments before the first collection or map are pushed normally. At that segment each
     * matching item is either handed to runFor when it is the last segment, or set as the segment
     * value and followed by a clone that continues from the current position. A path with no
     * collection or map never calls runFor.
     */
    public void iterateOver(RecursiveConsumer<Object> runFor, LexiconStack stack) throws TemplateException {
        while (this.fieldQueue.hasNext()) {
            FieldDefinition field = this.fieldQueue.push(stack);
            Object fieldValue = field.getValue();
            if (isCollection(fieldValue) || isMap(fieldValue)) {
                // For a map this is its entry set, so items are map entries.
                Collection collection = asCollection(fieldValue);
                if (collection.isEmpty()) {
                    return;
                }

                for (Object value : collection) {
                    boolean isMatch = true;
                    if (field.getFieldList() != null) {
                        for (FieldDefinition fieldCondition : field.getFieldList()) {
                            if (fieldCondition.getListCondition() != null) {
                                isMatch &= ConditionFactory.instance().checkCondition(fieldCondition.getListCondition(), value, fieldQueue, stack);
                            } else {
                                isMatch &= true;
                            }
                        }
                    } else if (field.getListCondition() != null) {
                        isMatch &= ConditionFactory.instance().checkCondition(field.getListCondition(), value, fieldQueue, stack);
                    } else {
                        isMatch &= true;
                    }
                    if (isMatch) {
                        if (this.fieldQueue.hasNext()) {
                            field.setValue(value);
                            // The clone shares the same FieldDefinition objects, so the value set
                            // just above is what its next push reads as the previous segment.
                            this.clone().iterateOver(runFor, stack);
                        } else {
                            runFor.accept(value);
                        }
                    }
                }

                // The clones already walked the remaining segments for every match, or none
                // matched.
                return;
            }
        }
    }

    private boolean isCollection(Object object) {
        return object instanceof Collection;
    }

    private boolean isMap(Object object) {
        return object instanceof Map;
    }

    private Collection asCollection(Object object) {
        if (object instanceof Collection) {
            return (Collection) object;
        } else if (object instanceof Map) {
            return ((Map) object).entrySet();
        } else {
            return null;
        }
    }

}
