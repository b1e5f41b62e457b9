package com.brideno.assemblyHub.model.user;

import com.brideno.model.Model;

/**
 * A user experience entry; ClientInitialization hands a list of them to a client.
 */
public class UserExperience implements Model {

	/**
	 * Id 3402 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3402;
	}
}
