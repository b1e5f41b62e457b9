/*
 * Name-value pair for an execution target setting, built empty, from explicit values, from a
 * SupportedProperty's name and default value, or as a copy of another property.
 */
package com.brideno.assemblyHub.model.executionTarget;

import com.brideno.model.Model;

public class ExecutionTargetProperty implements Model {

    static final long serialVersionUID = 1L;

    private String name;

    private String value;

    public ExecutionTargetProperty() {
    }

    public ExecutionTargetProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ExecutionTargetProperty(SupportedProperty s) {
        this.name = s.getName();
        this.value = s.getDefaultValue();
    }

    /**
     * Copies both fields into a new object, so calling a setter on either object later leaves the
     * other unchanged.
     */
    public ExecutionTargetProperty(ExecutionTargetProperty s) {
        this.name = s.getName();
        this.value = s.getValue();
    }

    @Override
    public short getSerializerId() {
        return 1402;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
