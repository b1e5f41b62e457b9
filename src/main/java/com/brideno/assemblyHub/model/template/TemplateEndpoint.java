/*
 * Holds an endpoint's id and the list of generator definitions for its styles, serialized under id
 * 3102.
 */
package com.brideno.assemblyHub.model.template;

import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.model.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * An endpoint a suite is generated for, holding the generator definitions of its styles.
 */
public class TemplateEndpoint implements Model {

	static final long serialVersionUID = 1L;
	private int id;
	/**
	 * The style list starts empty, with room for ten entries. getStyleList returns the live list,
	 * so entries added through it change this endpoint.
	 */
	private List<GeneratorDefinition> styleList = new ArrayList<>(10);

	@Override
	public short getSerializerId() {
		return 3102;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<GeneratorDefinition> getStyleList() {
		return styleList;
	}

	public void setStyleList(List<GeneratorDefinition> styleList) {
		this.styleList = styleList;
	}
}
