package com.brideno.assemblyHub.model.oa;

import com.brideno.model.Model;

/**
 * A container of tags, registered so it can be told apart on the wire.
 */
public class TagContainer implements Model {

	/**
	 * Id 2504 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2504;
	}
}
