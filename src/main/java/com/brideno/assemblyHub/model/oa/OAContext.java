/*
 * Holds one context of a collection, with its id, its name and the descriptors it contains,
 * serialized under id 2501.
 */
package com.brideno.assemblyHub.model.oa;

import com.brideno.model.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named context, such as a page, within an object collection; it holds element descriptors.
 */
public class OAContext implements Model {

	static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/**
	 * Starts as an empty list, so descriptors can be added through getDescriptorList without
	 * calling the setter first. The setter replaces the reference.
	 */
	private List<OADescriptor> descriptorList = new ArrayList<>(10);

	@Override
	public short getSerializerId() {
		return 2501;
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

	public List<OADescriptor> getDescriptorList() {
		return descriptorList;
	}

	public void setDescriptorList(List<OADescriptor> descriptorList) {
		this.descriptorList = descriptorList;
	}
}
