/*
 * Holds one name/value pair of a data source, serialized under id 1703. Both values are unchecked
 * strings that start as null.
 */
package com.brideno.assemblyHub.model.data;

import com.brideno.model.Model;

/**
 * A name/value property of a data source; DataSource.getProperty reads it by name.
 */
public class DataProviderProperty implements Model {

    static final long serialVersionUID = 1L;
    private String name;
    private String value;

    @Override
    public short getSerializerId() {
        // 1703 sits in the 1700 range with the other data models, which use 1701, 1702 and 1704.
        return 1703;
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
