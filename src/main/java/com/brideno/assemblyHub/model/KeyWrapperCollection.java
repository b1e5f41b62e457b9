/*
 * Model wrapping a mutable list of KeyWrapper objects.
 */
package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

import java.util.ArrayList;
import java.util.List;

public class KeyWrapperCollection
		implements Model
{
	static final long serialVersionUID = 1L;

	@Override
	public short getSerializerId()
	{
		return 1057;
	}

	/**
	 * Starts empty, because 10 is only the initial capacity and not a size.
	 */
	private List<KeyWrapper> keyList = new ArrayList<KeyWrapper>( 10 );

	public List<KeyWrapper> getKeyList()
	{
		// Returns the live list, so a caller's edits change this model.
		return keyList;
	}

	public void setKeyList(List<KeyWrapper> keyList)
	{
		this.keyList = keyList;
	}
}
