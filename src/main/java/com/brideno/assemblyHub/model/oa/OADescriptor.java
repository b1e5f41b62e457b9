package com.brideno.assemblyHub.model.oa;

import com.brideno.model.Model;

/**
 * Describes one element of a context; the encryption key of its collection is set on it when a
 * suite looks it up.
 */
public class OADescriptor implements Model {

	static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String encryptionKey;

	/**
	 * Id 2502 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 2502;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the key as given; setting it again replaces the previous key.
	 */
	public void setEncryptionKey(String encryptionKey) {
		this.encryptionKey = encryptionKey;
	}
}
