package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A user known on the local machine, registered so it can be told apart on the wire.
 */
public class LocalUser implements Model
{
	/**
	 * Id 1060 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1060;
	}
}
