package com.brideno.assemblyHub.model.executionTarget;

import com.brideno.model.Model;

/**
 * A property a router supports, with the default value an execution target property starts from.
 */
public class SupportedProperty implements Model {

    static final long serialVersionUID = 1L;
    private String name;
    private String defaultValue;

    /**
     * Id 1404 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 1404;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * The default may be null; nothing here checks it.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
