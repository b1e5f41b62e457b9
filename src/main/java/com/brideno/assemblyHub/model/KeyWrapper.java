package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A wrapped key; KeyWrapperCollection holds a list of them.
 */
public class KeyWrapper implements Model
{
	/**
	 * Id 1056 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1056;
	}
}
