package com.brideno.assemblyHub.model.management;

import com.brideno.model.Model;

/**
 * A version of the product; ClientInitialization hands one to a client.
 */
public class Version implements Model {

	/**
	 * Id 2102 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2102;
	}
}
