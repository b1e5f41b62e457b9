/*
 * Eagerly created singleton holding one shared DataSourceProvider; getDataSourceProvider returns
 * null until setDataSourceProvider is called, and each later call replaces the previous provider.
 */
package com.brideno.datasource;

/**
 * <h4> Factory class for framework DataSourceProvider implementations. </h4>
 */
public class DataSourceProviderFactory {
	private static final DataSourceProviderFactory singleton = new DataSourceProviderFactory();
	private DataSourceProvider dataSourceProvider;
	
	private DataSourceProviderFactory() {
	}

	public static final DataSourceProviderFactory instance() {
		return singleton;
	}

	public DataSourceProvider getDataSourceProvider() {
		return dataSourceProvider;
	}

	public void setDataSourceProvider(DataSourceProvider dataSourceProvider) {
		this.dataSourceProvider = dataSourceProvider;
	}
	
}
