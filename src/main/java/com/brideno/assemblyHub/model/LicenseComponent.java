package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A component of a licence record, registered so it can be told apart on the wire. It carries no
 * check.
 */
public class LicenseComponent implements Model
{
	/**
	 * Id 1059 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1059;
	}
}
