package com.brideno.assemblyHub.model.management;

import com.brideno.model.Model;

/**
 * A feature of the managed product, registered so it can be told apart on the wire.
 */
public class Feature implements Model {

	/**
	 * Id 2101 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2101;
	}
}
