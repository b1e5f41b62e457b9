package com.brideno.assemblyHub.model.generator;

import com.brideno.model.Model;

/**
 * A generator template, registered so it can be told apart on the wire.
 */
public class GeneratorTemplate implements Model {

	/**
	 * Id 1604 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 1604;
	}
}
