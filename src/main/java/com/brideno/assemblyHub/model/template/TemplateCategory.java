package com.brideno.assemblyHub.model.template;

import com.brideno.model.Model;

/**
 * A category of template actions; ClientInitialization hands a list of them to a client.
 */
public class TemplateCategory implements Model {

	/**
	 * Id 3101 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3101;
	}
}
