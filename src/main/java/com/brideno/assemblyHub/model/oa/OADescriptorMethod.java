package com.brideno.assemblyHub.model.oa;

import com.brideno.model.Model;

/**
 * A method that can act on an element descriptor; ClientInitialization hands a list of them to a
 * client.
 */
public class OADescriptorMethod implements Model {

	/**
	 * Id 2503 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2503;
	}
}
