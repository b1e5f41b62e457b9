package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A print template; ClientInitialization hands a list of them to a client.
 */
public class PrintTemplate implements Model
{
	/**
	 * Id 1061 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1061;
	}
}
