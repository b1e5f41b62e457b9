/*
 * Stores an integration's descriptive values as plain strings, plus a list of IntegrationProperty
 * entries, serialized under id 2002. packageName, artifactName and version hold the module
 * coordinates, and className holds the class to load. No field is checked or given a default, so
 * every field starts as null, propertyList included.
 */
package com.brideno.assemblyHub.model.integration;

import com.brideno.model.Model;

import java.util.List;

/**
 * The descriptive part of an integration: its module coordinates, the class to load and its
 * properties. An Integration delegates these values to it.
 */
public class IntegrationDetail implements Model {

	static final long serialVersionUID = 1L;
	private String name;
	private String description;
	private String packageName;
	private String artifactName;
	private String version;
	private String className;
	private String componentKey;
	/**
	 * propertyList is stored and returned by reference, so changes made through the list from
	 * getPropertyList show up in this object. It is null until setPropertyList is called, so
	 * callers must check for null before iterating.
	 */
	private List<IntegrationProperty> propertyList;

	@Override
	public short getSerializerId() {
		// 2002 sits next to IntegrationProperty's 2001 in the 2000 range.
		return 2002;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getArtifactName() {
		return artifactName;
	}

	public void setArtifactName(String artifactName) {
		this.artifactName = artifactName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getComponentKey() {
		return componentKey;
	}

	public void setComponentKey(String componentKey) {
		this.componentKey = componentKey;
	}

	public List<IntegrationProperty> getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(List<IntegrationProperty> propertyList) {
		this.propertyList = propertyList;
	}
}
