package com.brideno.datasource;

import java.util.List;
import java.util.Map;

/**
 * Defines standard functionality required at the table level
 * <p>Data sources hold one or more tables ({@code DataTable} ) of data that contain one or more rows filled with column names and values.
 * Each column contains 2 pieces of information properties (Which are like meta data) and data values (which come from the data source)
 * 
 * <p>Each data table has a reference called {@code key} to a primary column which uniquely identifies each row in the data table. This column should be a primary key in a Database or a Primary Row in a spreadsheet
 * 
 * @param <F> Class type for {@code DataTable} column key
 * @param <FT> Class type for {@code DataTable} column
 * @param <RT> Class type for {@code DataTable} row   
 */
public interface DataTable<F, FT, RT> {

	/**
	 * Get/Set key methods */
	void setKey(String key);
	/**
	 * Name of the column that uniquely identifies each row.
	 */
	String getKey();
	
	/**
	 * Additional logic that needs to happen when {@code DataSource} implementation is created 
	 * - Any properties that require manipulation from default (as these were setup in earlier function call
	 */
	void initialize();
	
	/**
	 * Sets a property value for the {@code DataTable}
	 * @param name Name of the property value
	 * @param value Value associated with the name
	 */
	void setProperty(String name, String value);
	
	/**
	 * Adds a new column to the {@code DataTable}
	 * @param column unique key associated with the column
	 * @return returns new {@code DataField}
	 */
	FT createField(F column);
	
	/**
	 * Adds field to the table
	 * @param fieldName Unique id of the field
	 * @param dataField value of the field
	 */
	void addField(F fieldName, FT dataField);
	
	/**
	 * Get/Set id methods */
	void setId(String tableId);
	/**
	 * Identifier unique to this table instance.
	 */
	String getId();
	
	/**
	 * Gets a queued row from the {@code DataTable} with an optional lock
	 * @param lockRow TRUE - {@code DataRow} will be locked, FALSE - will not lock row on request
	 * @param timeout Time to wait for lock to be released
	 * @return new {@code DataRow}
	 */
	RT getRow(boolean lockRow, long timeout);
	
	/**
	 * This method calls the {@code release()} method on an {@code DataRow} instance
	 * <p> This is here to prevent the consumer from calling the {@code DataRow} directly 
	 * @param row Row to release
	 */
	void releaseRow(RT row);
	
	/**
	 * Returns all the Rows from the {@code DataTable}
	 */
	List<RT> getRows();
	
	/**
	 * Returns a collection of {@code DataRow} instances that are locked
	 */
	List<RT> getLockedRows(); 
	
	/**
	 * Returns data table data in raw format (format used will vary by implementing class)
	 * @return raw formatted data object
	 */
	List<Map<String, Object>> getRawData();

	/**
	 * Populates data values into the {@code DataTable} implementation
	 */
	void populate();
	
	/**
	 * Returns {@code true} when locking rows is supported, otherwise returns {@code false}
	 * @return whether locking rows is supported
	 */
	boolean isLockable();
	
	/**
	 * Used to enable/disable locking rows
	 * @param lockable Pass true to enable, false to disable
	 */
	void setLockable(boolean lockable);
}
