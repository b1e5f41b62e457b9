package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * An application installed on a device, registered so it can be told apart on the wire.
 */
public class DeviceApplication implements Model
{
	/**
	 * Id 1053 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1053;
	}
}
