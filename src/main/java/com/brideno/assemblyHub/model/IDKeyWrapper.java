package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A key wrapped together with an id, registered so it can be told apart on the wire.
 */
public class IDKeyWrapper implements Model
{
	/**
	 * Id 1054 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1054;
	}
}
