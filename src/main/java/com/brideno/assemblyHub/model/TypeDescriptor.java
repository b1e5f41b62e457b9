package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * An entry of a lookup table, such as a style or variable type; ClientInitialization hands lists
 * of them to a client.
 */
public class TypeDescriptor implements Model
{
	/**
	 * Id 1062 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1062;
	}
}
