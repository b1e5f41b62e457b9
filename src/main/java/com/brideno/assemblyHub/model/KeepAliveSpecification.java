/*
 * Mutable model holding an implementation string and integer poll and quiet times, each read and
 * written through plain getters and setters.
 */
package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

public class KeepAliveSpecification implements Model
{
	static final long serialVersionUID = 1L;
	private String implementation;
	private int pollTime;
	private int quietTime;

	public short getSerializerId()
	{
		// Fixed serializer id, the same on every call.
		return 1055;
	}
	
	public String getImplementation()
	{
		return implementation;
	}

	public void setImplementation(String implementation)
	{
		this.implementation = implementation;
	}

	public int getPollTime()
	{
		return pollTime;
	}

	public void setPollTime(int pollingInterval)
	{
		// The pollingInterval argument is the value that getPollTime later returns.
		this.pollTime = pollingInterval;
	}

	public int getQuietTime()
	{
		return quietTime;
	}

	public void setQuietTime(int quietTime)
	{
		this.quietTime = quietTime;
	}
}
