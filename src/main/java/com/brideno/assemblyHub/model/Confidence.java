/*
 * Mutable model holding a confidence integer with two user/organization id pairs, a
 * last-changed-by id and a modification timestamp.
 */
package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

import java.sql.Timestamp;

public class Confidence implements Model
{
	static final long serialVersionUID = 1L;
	private int byUserId;
	/**
	 * Leaves every int at 0 and modifiedAt null.
	 */
	public Confidence()
	{
	}

	public short getSerializerId()
	{
		// Fixed id, returned on every call whatever the field values.
		return 1052;
	}

	private int byOrganizationId;

	private int userId;

	private int organizationId;

	/**
	 * The only field the six-argument constructor does not set, so it stays null until
	 * setModifiedAt is called.
	 */
	private Timestamp modifiedAt;

	private int confidence;

	private int lastChangeBy;

	public int getByUserId()
	{
		return byUserId;
	}

	public void setByUserId(int byUserId)
	{
		this.byUserId = byUserId;
	}

	public int getByOrganizationId()
	{
		return byOrganizationId;
	}

	public void setByOrganizationId(int byOrganizationId)
	{
		this.byOrganizationId = byOrganizationId;
	}

	public int getUserId()
	{
		return userId;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public int getOrganizationId()
	{
		return organizationId;
	}

	public void setOrganizationId(int organizationId)
	{
		this.organizationId = organizationId;
	}

	public Timestamp getModifiedAt()
	{
		return modifiedAt;
	}

	public void setModifiedAt(Timestamp modifiedAt)
	{
		// Keeps the given Timestamp reference, so later changes to that object show through this
		// model.
		this.modifiedAt = modifiedAt;
	}

	public int getConfidence()
	{
		return confidence;
	}

	public void setConfidence(int confidence)
	{
		this.confidence = confidence;
	}

	public int getLastChangeBy()
	{
		return lastChangeBy;
	}

	public void setLastChangeBy(int lastChangeBy)
	{
		this.lastChangeBy = lastChangeBy;
	}
	
	
	/**
	 * Sets every field except modifiedAt, in the order byUserId, byOrganizationId, userId,
	 * organizationId, confidence, lastChangeBy, with no range checks.
	 */
	public Confidence( int byUserId, int byOrganizationId, int userId, int organizationId, int confidence, int lastChangeBy )
	{
		this.byUserId = byUserId;
		this.byOrganizationId = byOrganizationId;
		this.userId = userId;
		this.organizationId = organizationId;
		this.confidence = confidence;
		this.lastChangeBy = lastChangeBy;
	}
}
