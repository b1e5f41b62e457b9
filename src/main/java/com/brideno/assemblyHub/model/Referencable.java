/*
 * Getter/setter pairs for a referenced suite's name and numeric id.
 */
package com.brideno.assemblyHub.model;

public interface Referencable
{
	public String getReferenceSuiteName();

	public void setReferenceSuiteName(String referencedSuiteName);

	public int getReferenceSuiteID();

	public void setReferenceSuiteID(int referencedSuiteID);
}
