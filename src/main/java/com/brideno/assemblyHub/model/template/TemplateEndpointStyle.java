package com.brideno.assemblyHub.model.template;

import com.brideno.model.Model;

/**
 * A style of a template endpoint, registered so it can be told apart on the wire.
 */
public class TemplateEndpointStyle implements Model {

	/**
	 * Id 3103 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3103;
	}
}
