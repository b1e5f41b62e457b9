package com.brideno.datasource;

/**
 * A named set of tables keyed by T; configure with setProperty, then initialize, then populate.
 */
public interface DataSource<T, DT> {
/**
 * Additional logic that needs to happen when {@code DataSource} implementation is created
 * - Any properties that require manipulation from default (as these were setup in earlier function call 
 */
void initialize();

/**
 * Add configuration properties for {@code DataSource} implementation
 * @param name Name of the property value
 * @param value Value associated with the name
 */
void setProperty(String name, String value);

/**
 * Returns {@code DataTable} in this {@code DataSource} for the given key
 * @param table Key for {@code DataTable} to return
 */
DT getTable(T table); 

/**
 * Creates a {@code DataTable} in the data source
 * The table will be associated with this {@code DataSource}
 * 
 * @param table Key for {@code DataTable} to create
 */
DT createTable(T table);

/**
 * Adds a {@code DataTable} to the data source
 * The table will be associated with this {@code DataSource}
 * 
 * @param key Key for {@code DataTable}
 * @param table {@code DataTable} to add
 */
void addTable(T key, DT table);

/**
 * Populates data values into the {@code DataSource} implementation
 */
void populate();

}
