/*
 * Looks up tables and rows by string handle, binds rows to handles, and fills content from test
 * data.
 */
package com.brideno.datasource;

import java.util.Map;

public interface DataSourceProvider {

	public Object replaceValues(String content, Map<String, Object> testData);
	public void setRow(String dataHandle, DataRow dataRow);
	public DataTable getTable(String dataHandle);
	public DataRow getRow(String dataHandle);
}
