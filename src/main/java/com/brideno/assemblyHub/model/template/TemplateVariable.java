/*
 * Collects a variable's id, name, description, type id, required flag, data and default value
 * through setters only, serialized under id 3106. This class declares no getters.
 */
package com.brideno.assemblyHub.model.template;

import com.brideno.model.Model;

/**
 * An input variable of a template or test, built from a modifier's input fields.
 */
public class TemplateVariable implements Model {

	static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String description;
	private int typeId;
	/**
	 * required is held as an int rather than a boolean, and this class gives no meaning to its
	 * values.
	 */
	private int required;
	private String data;
	private String defaultValue;

	@Override
	public short getSerializerId() {
		return 3106;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setRequired(int required) {
		this.required = required;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
