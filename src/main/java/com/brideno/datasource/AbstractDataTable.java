package com.brideno.datasource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Defines standard functionality required for all {@code DataTable} implementations to inherit
 * 
 * <p> Data sources hold one or more tables ({@code DataTable} ) of data that contain one or more 
 * rows filled with column names and values. Each column contains 2 pieces of information
 * Properties (Which are like meta data) and data values (which come from the data source)
 * 
 * <p>Each data table has a reference called {@code key} to a primary column which uniquely identifies 
 * each row in the data table. This column should be a primary key in a Database or a Primary Row in a spreadsheet
 * 
 * @param <F> Class type for {@code DataTable} column key
 * @param <FT> Class type for {@code DataTable} column
 * @param <RT> Class type for {@code DataTable} row 
 */
public abstract class AbstractDataTable<F, FT, RT> implements DataTable<F, FT, RT> {
	protected Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * Shared by all table instances; java.util.Random is thread-safe but contended under heavy
	 * parallel use.
	 */
	protected static final Random numberGenerator = new Random();
	
	/** Map that holds properties used to configure the {@code DataTable} */
	private final Map<String, String> propertyMap = new HashMap<String, String>(10);
	
	/** Default collection that holds all {@code DataField} instances associated with this {@code DataTable} implementation */
	private final Map<F, FT> fieldMap = new HashMap<F, FT>(10);
	
	/** 
	 * Default collection that holds all {@code DataRow} instances associated with this {@code DataTable} implementation 
	 * <p>The entries in this list can be in a locked state for an exclusive use. Any entry expects
	 * 		that the caller with use the lock while they use it and release afterwards
	 * <p>Locked Rows should be released by the caller
	 */
	private final ArrayList<RT> lockList = new ArrayList<RT>();
	
	/** Unique identifier per table instance */
	private String tableId;
	
	/** Key used to identify which row from table should be identified */ 
	private String key;
	
	/** Flag used to identify that rows can be locked */
	private boolean lockable;

	@Override
	public void populate() {
		// Implementor to define anything required when requesting *new* data for this {@code DataTable} implementation
	}

	@Override
	public void setProperty(String name, String value) {
		propertyMap.put(name, value);
	}
	
	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public List<RT> getLockedRows() {
		// Returns the live list, so callers see and can change the tracked locks directly.
		return lockList;
	}
	
	/**
	 * Called by the implementor to ensure that locks are tracked
	 * @param row
	 */
	protected void addLockedRow(RT row) {
		lockList.add(row);
	}
	
	/**
	 * Returns false when the row was not being tracked as locked.
	 */
	public boolean removeLockedRow(RT row) {
		// Removes only the first matching entry, compared with equals.
		return lockList.remove(row);
	}
	
	/**
	 * Implementor should use this Map when getting fields on the {@code DataTable} 
	 */
	protected Map<F, FT> getTableMap(){
		 // Read-only view of the fields; fields are added only through addField.
		 return Collections.unmodifiableMap(fieldMap);
	}
	
	/**
	 * Implementor should call this method to retrieve DataTable level properties
	 * <p>Property order of precedence:
	 * <ol> <li><b> Precedence 1:</b> Properties defined using Java System Properties (Using -D option in java)
	 * <li><b> Precedence 2: </b>If no values provided in the Java System properties, this method checks the properties set on this table
 	 * </ol>
	 * @param propertyName property name
	 * @return value of property
	 */
	protected String getProperty(String propertyName) {
		if (log.isInfoEnabled()) {
			log.info("Getting Table Property: " + propertyName);
		}
		// A JVM system property of the same name overrides the table property; if neither is set
		// the result is null.
		String propertyValue = System.getProperty(propertyName, propertyMap.get(propertyName));
		if (log.isInfoEnabled()) {
			log.info("Table Property Value for " + propertyName + " extracted as [" + propertyValue + "]");
		}
		return propertyValue;
	}

	@Override
	public void initialize() {
		// Additional logic that needs to happen when {@code DataTable} implementation is created
		// - Any properties that require manipulation from default (as these were setup in earlier function call)
	}
	
	@Override
	public final String getId() {
		return tableId;
	}

	@Override
	public final void setId(String tableId) {
		this.tableId = tableId;
	}

	@Override
	public final void addField(F fieldName, FT dataField) {
		// A second field with the same name replaces the first.
		fieldMap.put(fieldName, dataField);
	}

	@Override
	public boolean isLockable() {
		return lockable;
	}
	
	@Override
	public void setLockable(boolean lockable) {
		this.lockable = lockable;
	}
}
