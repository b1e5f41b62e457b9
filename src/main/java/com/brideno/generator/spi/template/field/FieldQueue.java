/*
 * Holds the segments of a dotted field path and a cursor into them, starting at -1 before the
 * first segment. push advances the cursor and stores on the reached segment a value computed from
 * the previous segment's value, or from the base object for the first, so segments must be pushed
 * in order. Clones copy the cursor and share the same segment objects, which lets FieldBridge
 * branch over collection items while later pushes see values set earlier.
 */
package com.brideno.generator.spi.template.field;

import com.brideno.generator.spi.template.lexicon.LexiconStack;
import com.brideno.generator.spi.template.value.ValueBridgeFactory;

import java.util.ArrayList;
import java.util.List;

public class FieldQueue {

    private final List<FieldDefinition> backingList = new ArrayList(10);
    private int currentPosition = -1;
    private final Object baseObject;
    private final String fieldDefinition;

    private FieldQueue(String fieldDefinition, Object base, int position) {
        this.fieldDefinition = fieldDefinition;
        this.baseObject = base;
        this.currentPosition = position;
    }

    public FieldQueue(String fieldDefinition, Object base) {
        this.baseObject = base;
        this.fieldDefinition = fieldDefinition;
        // Every period starts a new segment, so "a.b.c" gives three segments.
        String[] paths = fieldDefinition.split("\\.");
        for (String path : paths) {
            this.backingList.add(new FieldDefinition(path));
        }
    }

    public void reset() {
        this.currentPosition = -1;
    }

    @Override
    public FieldQueue clone() {
        FieldQueue clone = new FieldQueue(this.fieldDefinition, this.baseObject, this.currentPosition);
        // Only the list is new; the FieldDefinition objects are shared, so values set through
        // either queue are seen by both.
        clone.backingList.addAll(this.backingList);
        return clone;
    }

    public String getFieldDefinition() {
        return this.fieldDefinition;
    }

    public boolean hasNext() {
        // With three segments this is true while the cursor is -1, 0 or 1.
        return this.currentPosition < this.backingList.size() - 1;
    }

    public Object getBase() {
        return this.baseObject;
    }

    public FieldDefinition push(LexiconStack stack) {
        return push(stack, false);
    }

    /**
     * The value is computed with the type of the first entry of a comma group but stored on the
     * group definition, where getValue and peekBack read it. With isCheck the previous value or
     * base is copied unchanged instead of resolved. With a null base no value is set, so the
     * segment keeps any value left from an earlier walk. Past the last segment this returns null.
     */
    public FieldDefinition push(LexiconStack stack, boolean isCheck) {
        if (this.currentPosition < this.backingList.size() - 1) {
            FieldDefinition pushedDefinition = this.backingList.get(++this.currentPosition);
            FieldDefinition fieldDefinition;
            if(pushedDefinition.getFieldList() != null) {
                fieldDefinition = pushedDefinition.getFieldList().get(0);
            }
            else {
                fieldDefinition = pushedDefinition;
            }
            
            if (this.baseObject != null) {
                if(isCheck) {
                    if (peekBack() == null) {
                        pushedDefinition.setValue(this.baseObject);
                    } else {
                        pushedDefinition.setValue(peekBack().getValue());
                    }
                }
                else {
                    if (peekBack() == null) {
                        pushedDefinition.setValue(ValueBridgeFactory.instance().getValueBridge(fieldDefinition.getType()).getValue(fieldDefinition, this.baseObject, this, stack));
                    } else {
                        pushedDefinition.setValue(ValueBridgeFactory.instance().getValueBridge(fieldDefinition.getType()).getValue(fieldDefinition, peekBack().getValue(), this, stack));
                    }
                }
            }
            return pushedDefinition;
        }
        return null;
    }

    public FieldDefinition peek() {
        if (this.currentPosition < this.backingList.size() - 1) {
            return this.backingList.get(this.currentPosition + 1);
        }
        return null;
    }

    public FieldDefinition peekParent() {
        // Returns the segment two before the cursor, so it needs the cursor at 2 or more.
        if (this.currentPosition > 1) {
            return this.backingList.get(this.currentPosition - 2);
        }
        return null;
    }

    public FieldDefinition peekBack() {
        if (this.currentPosition > 0) {
            return this.backingList.get(this.currentPosition - 1);
        }
        return null;
    }

    public FieldDefinition pop() {
        // Moves the cursor back one and returns the segment now under it; from position 0 or -1 it
        // does nothing and returns null.
        if (this.currentPosition > 0) {
            return this.backingList.get(--this.currentPosition);
        }
        return null;
    }
    
    public FieldDefinition get() {
        if (!this.backingList.isEmpty() && this.currentPosition >= 0 && this.currentPosition <= this.backingList.size() - 1) {
            return this.backingList.get(this.currentPosition);
        }
        return null;
    }

    public int getPosition() {
        return this.currentPosition;
    }

    public void setPosition(int position) {
        this.currentPosition = position;
    }
}
