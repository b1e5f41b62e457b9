package com.brideno.datasource;

import java.util.Map;

/**
 * Defines standard functionality required at the row level
 * @param <F> Class type for {@code DataTable} column
 */
public interface DataRow<F> {
	/**
	 * Get field value from the DataRow
	 * @param dataColumn
	 * @return
	 */
	String getField(F dataColumn);

	/**
	 * releases the lock on the row back to the table
	 */
	void release();

	/**
	 * Returns raw table data in a map object
	 * @return
	 */
	Map<String, Object> getRawData();
	
	/**
	 * returns index for row in the table
	 */
	public int getIndex();
	
	/**
	 * sets index for row in the table
	 */
	public void setIndex(int index);
}
