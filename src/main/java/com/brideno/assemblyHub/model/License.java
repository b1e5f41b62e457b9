package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A licence record, registered so it can be told apart on the wire. It carries no check.
 */
public class License implements Model
{
	/**
	 * Id 1058 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1058;
	}
}
