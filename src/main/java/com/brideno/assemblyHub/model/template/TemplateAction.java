package com.brideno.assemblyHub.model.template;

import com.brideno.model.Model;

/**
 * An action a step performs, with the natural-language text that the step displays for it.
 */
public class TemplateAction implements Model {

	static final long serialVersionUID = 1L;
	private String name;
	private String naturalLanguage;

	/**
	 * Id 3100 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3100;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The text a step displays for this action.
	 */
	public String getNaturalLanguage() {
		return naturalLanguage;
	}

	public void setNaturalLanguage(String naturalLanguage) {
		this.naturalLanguage = naturalLanguage;
	}
}
