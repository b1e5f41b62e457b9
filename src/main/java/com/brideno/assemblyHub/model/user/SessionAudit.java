package com.brideno.assemblyHub.model.user;

import com.brideno.model.Model;

/**
 * An audit entry of a user session, registered so it can be told apart on the wire.
 */
public class SessionAudit implements Model {

	/**
	 * Id 3400 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3400;
	}
}
