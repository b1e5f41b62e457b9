package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

/**
 * A class that defines if any change has occurred in the object
 *
 */
public class ChangeDetectionModel implements Model
{
	static final long serialVersionUID = 1L;
	
	/**
	 * Indication if any change occurred
	 */
	protected boolean changed;

	/**
	 * Each model returns its own fixed serializer id; this one is 1051.
	 */
	public short getSerializerId()
	{
		return 1051;
	}

	public boolean isChanged()
	{
		return changed;
	}

	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}
}
