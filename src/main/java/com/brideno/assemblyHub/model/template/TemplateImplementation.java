package com.brideno.assemblyHub.model.template;

import com.brideno.model.Model;

/**
 * One implementation of an action in a generator style; a step copies its version, id, status
 * and style id.
 */
public class TemplateImplementation implements Model {

	static final long serialVersionUID = 1L;
	/**
	 * All four fields start at 0 until set; a step copies them as they stand.
	 */
	private int id;
	private int version;
	private int status;
	private int styleId;

	/**
	 * Id 3104 tells this model apart; keep it unique among models.
	 */
	@Override
	public short getSerializerId() {
		return 3104;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStyleId() {
		return styleId;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}
}
