package com.brideno.assemblyHub.model.user;

import com.brideno.model.Model;

/**
 * The usage of a user session, registered so it can be told apart on the wire.
 */
public class SessionUsage implements Model {

	/**
	 * Id 3401 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3401;
	}
}
