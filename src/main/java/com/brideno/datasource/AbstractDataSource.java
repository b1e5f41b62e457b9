package com.brideno.datasource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Defines standard functionality required for all {@code DataSource} implementations to inherit
 *
 * @param <T>
 *            Unique key value used to identify {@code DataTable} in the data source
 * @param <DT>
 *            Class type for {@code DataTable} implementation
 */
public abstract class AbstractDataSource<T, DT> implements DataSource<T, DT> {
	/**
	 * Logger is created per concrete subclass, so messages carry the subclass name.
	 */
	protected Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * Map that holds properties used to configure the DataSource and columns
	 */
	private final Map<String, String> propertyMap = new HashMap<String, String>(10);

	/**
	 * Default collection that holds all {@code DataTable} instances associated with this {@code DataSource} implementation
	 */
	private final Map<T, DT> tableMap = new HashMap<T, DT>(10);

	@Override
	public void initialize() {
		// Implementor to define anything required at initialization time for {@code DataSource} implementation
	}

	@Override
	public void populate() {
		// Implementor to define anything required when requesting *new* data for this {@code DataSource} implementation
	}

	/**
	 * Concrete implementors should leverage this Map when getting tables from the {@code DataSource}
	 * - Exposed this way to prevent adding/removing entries from the Map
	 *
	 * @return unmodifiable view of the {@code DataTable} map
	 */
	protected Map<T, DT> getTableMap() {
		// Callers get a read-only view; tables can only be added through addTable, and the view
		// still reflects later additions.
		return Collections.unmodifiableMap(tableMap);
	}

	/**
	 * Implementor of {@code DataSource} should call this method with any properties required at initialization time
	 * @param name DataSource property name
	 * @param value DataSource property value
	 */
	@Override
	public void setProperty(String name, String value) {
		propertyMap.put(name, value);
	}

	/**
	 * Implementor should call this method to retrieve DataSource level properties
	 * @param propertyName property name
	 * @return value of property
	 */
	protected String getProperty(String propertyName) {
		if (log.isInfoEnabled()) {
			log.info("Getting Property: " + propertyName);
		}
		// A JVM system property of the same name overrides the value stored here; if neither is
		// set the result is null.
		String propertyValue = System.getProperty(propertyName, propertyMap.get(propertyName));
		if (log.isInfoEnabled()) {
			log.info("Property Value for " + propertyName + " extracted as [" + propertyValue + "]");
		}
		return propertyValue;
	}

	@Override
	public final void addTable(T tableId, DT dataTable) {
		// Adding under an existing id silently replaces the earlier table.
		tableMap.put(tableId, dataTable);
	}

	@Override
	public DT getTable(T tableId) {
		// Returns null for an unknown id rather than creating the table.
		return tableMap.get(tableId);
	}
}
