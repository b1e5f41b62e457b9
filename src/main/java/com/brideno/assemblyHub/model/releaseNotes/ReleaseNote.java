package com.brideno.assemblyHub.model.releaseNotes;

import com.brideno.model.Model;

/**
 * A release note, registered so it can be told apart on the wire.
 */
public class ReleaseNote implements Model {

	/**
	 * Id 2600 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2600;
	}
}
