package com.brideno.datasource;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Defines standard functionality required at the field level */
public abstract class AbstractDataField<N> implements DataField<N> {
	/**
	 * Logger is created per concrete subclass, so messages carry the subclass name.
	 */
	protected Logger log = LoggerFactory.getLogger(this.getClass());

	/**
	 * Map that holds properties used to configure the field
	 * <p>Properties use order of precedence must be defined in the following order
	 *       <b>Precedence 1</b> - Java System Properties defined using the -D argument in Java
	 *       <b>Precedence 2</b> - Properties set on this field using {@code setProperty}
	 */
	private final Map<String, String> propertyMap = new HashMap<String, String>(10);
	private N fieldName;
	
	@Override
	public void populate() {

	}

	/**
	 * Implementor of {@code DataField} should call this method with any properties required at initialization time
	 * @param name Field property name
	 * @param value Field property value
	 */
	@Override
	public void setProperty(String name, String value) {
		// A repeated name replaces the earlier value.
		propertyMap.put(name, value);
	}
	
	/**
	 * Implementor should call this method to retrieve field level properties
	 * @param propertyName property name
	 * @return value of property
	 */
	protected String getProperty(String propertyName) {
		// The guard avoids building the log string when info logging is off.
		if (log.isInfoEnabled()) {
			log.info("Getting Field Property: " + propertyName);
		}
		// A JVM system property of the same name wins over a value set on this field; if neither
		// exists the result is null.
		String propertyValue = System.getProperty(propertyName, propertyMap.get(propertyName));
		if (log.isInfoEnabled()) {
			log.info("Field Property Value for " + propertyName + " extracted as [" + propertyValue + "]");
		}
		return propertyValue;
	}

	@Override
	public N getName() {
		return fieldName;
	}

	@Override
	public void setName(N name) {
		fieldName = name;
	}

}
