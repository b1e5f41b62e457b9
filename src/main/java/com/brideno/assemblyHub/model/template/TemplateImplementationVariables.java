package com.brideno.assemblyHub.model.template;

import com.brideno.model.Model;

/**
 * The variables of a template implementation, registered so they can be told apart on the wire.
 */
public class TemplateImplementationVariables implements Model {

	/**
	 * Id 3105 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3105;
	}
}
