package com.brideno.assemblyHub.model.management;

import com.brideno.model.Model;

/**
 * An actor of the managed product; ClientInitialization hands a list of them to a client.
 */
public class Actor implements Model {

	/**
	 * Id 2100 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2100;
	}
}
