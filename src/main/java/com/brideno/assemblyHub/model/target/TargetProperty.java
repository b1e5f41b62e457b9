/*
 * Holds one property of a target through the AlchemyProperty contract: a type id, a name, a
 * current value, a default value, a description and a free-form data string. It is serialized
 * under id 3002. The value and the default are separate fields, so setting one never changes the
 * other.
 */
package com.brideno.assemblyHub.model.target;

import com.brideno.assemblyHub.model.AlchemyProperty;

/**
 * A property of a target: a value beside its default, with a type, description and data.
 */
public class TargetProperty implements AlchemyProperty {

    static final long serialVersionUID = 1L;
    /**
     * typeId is 0 until set, and this class attaches no meaning to any particular type id.
     */
    private int typeId;
    private String name;
    /**
     * value starts as null and is never filled from defaultValue. A caller that wants the default
     * in effect has to copy it across.
     */
    private String value;
    private String defaultValue;
    private String description;
    private String data;

    @Override
    public short getSerializerId() {
        // 3002 lies between TargetConfiguration at 3001 and TargetVersion at 3003.
        return 3002;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String data) {
        this.data = data;
    }
}
