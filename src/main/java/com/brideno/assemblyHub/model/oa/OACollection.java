/*
 * Holds an object collection: the identity fields that SimpleDetail exposes (id, alchemy id and
 * seed, name, description, organization, user and status), an encryption key, and a list of
 * OAContext entries. It is serialized under id 2500. Everything is plain field storage with no
 * checks. The context list starts out empty and is returned and replaced by reference.
 */
package com.brideno.assemblyHub.model.oa;

import com.brideno.model.SimpleDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A collection of object contexts, each holding element descriptors; its encryption key is handed
 * to the descriptors found in it.
 */
public class OACollection implements SimpleDetail {

	static final long serialVersionUID = 1L;
	private int id;
	private int alchemyId;
	private int alchemySeed;
	private String name;
	private String description;
	private int organizationId;
	private int userId;
	/**
	 * status is a plain int exposed through the interface, and no status values are defined in
	 * this class.
	 */
	private int status;
	/**
	 * encryptionKey is null until set. Nothing in this class copies it into the descriptors of
	 * contextList, so a descriptor gets it only when a caller sets it there.
	 */
	private String encryptionKey;
	/**
	 * The capacity of 10 only sizes the backing array, and the list starts empty. setContextList
	 * can replace it with any list, including null.
	 */
	private List<OAContext> contextList = new ArrayList<>(10);

	@Override
	public short getSerializerId() {
		// 2500 opens the 2500 range, followed by OAContext at 2501 and OADescriptor at 2502.
		return 2500;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getAlchemyId() {
		return alchemyId;
	}

	@Override
	public void setAlchemyId(int alchemyId) {
		this.alchemyId = alchemyId;
	}

	@Override
	public int getAlchemySeed() {
		return alchemySeed;
	}

	@Override
	public void setAlchemySeed(int alchemySeed) {
		this.alchemySeed = alchemySeed;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	@Override
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
	}

	public String getEncryptionKey() {
		return encryptionKey;
	}

	public void setEncryptionKey(String encryptionKey) {
		this.encryptionKey = encryptionKey;
	}

	public List<OAContext> getContextList() {
		return contextList;
	}

	public void setContextList(List<OAContext> contextList) {
		this.contextList = contextList;
	}
}
