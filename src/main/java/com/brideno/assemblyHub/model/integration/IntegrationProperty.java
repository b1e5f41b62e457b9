/*
 * Holds one name/value property from an integration's property list, serialized under id 2001.
 * Both values are unvalidated strings that start as null.
 */
package com.brideno.assemblyHub.model.integration;

import com.brideno.model.Model;

/**
 * A name/value pair in an integration's property list.
 */
public class IntegrationProperty implements Model {

	static final long serialVersionUID = 1L;
	private String name;
	private String value;

	@Override
	public short getSerializerId() {
		return 2001;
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
