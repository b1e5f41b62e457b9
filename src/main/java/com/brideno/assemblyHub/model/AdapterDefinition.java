package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * The definition of an adapter, registered so it can be told apart on the wire.
 */
public class AdapterDefinition implements Model
{
	/**
	 * Id 1050 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1050;
	}
}
