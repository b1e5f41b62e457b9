package com.brideno.datasource;

/** Defines standard functionality required at the field level */
public interface DataField<N> {
	/**
	 * Additional logic that needs to happen when {@code DataSource} implementation is created 
	 * - Any properties that require manipulation from default (as these were setup in earlier function call
	 */
	void initialize();
	
	/**
	 * Get/Set/Property methods
	 */
	void setProperty(String propertyName, String propertyValue);
	/**
	 * Name is the key type chosen by the implementation.
	 */
	void setName(N fieldName);
	N getName();
	
	/**
	 * Populates the field with new data from the {@code DataSource}
	 */
	void populate();

}
