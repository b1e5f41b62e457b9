/*
 * Base class for the JSON serializers. Each subclass names the class it handles and implements
 * _writeData to add its value to a parent Gson element under a key. The add overloads hide whether
 * the parent is an object or an array, so subclasses write the same way into either. writeData
 * logs any subclass failure and wraps it in an IOException. The type name used by the adapter's
 * lookup table comes from the subclass's own class name.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brideno.serialization.AbstractSerializer;
import com.brideno.serialization.Serializer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JSONSerializer extends AbstractSerializer implements Serializer {
	public static final String TYPE = "serializationType";
	public static final String NULL = "null";
	private static final String SERIALIZER = "Serializer";
	/**
	 * Set once, by the constructor, from the runtime class name.
	 */
	private String typeName = null;

	public String getType() {
		return typeName;
	}

	/**
	 * Every add overload follows the same rule. An array parent appends the value and ignores
	 * keyName, an object parent stores it under keyName, and any other parent is left unchanged.
	 * The parent is returned in every case.
	 */
	protected JsonElement add(String keyName, String value, JsonElement parentElement) {
		if (parentElement.isJsonArray()) {
			parentElement.getAsJsonArray().add(value);
		} else if (parentElement.isJsonObject()) {
			parentElement.getAsJsonObject().addProperty(keyName, value);
		}
		return parentElement;
	}

	

	protected JsonElement add(String keyName, Boolean value, JsonElement parentElement) {
		if (parentElement.isJsonArray()) {
			parentElement.getAsJsonArray().add(value);
		} else if (parentElement.isJsonObject()) {
			parentElement.getAsJsonObject().addProperty(keyName, value);
		}
		return parentElement;
	}

	protected JsonElement add(String keyName, Number value, JsonElement parentElement) {
		if (parentElement.isJsonArray()) {
			parentElement.getAsJsonArray().add(value);
		} else if (parentElement.isJsonObject()) {
			parentElement.getAsJsonObject().addProperty(keyName, value);
		}
		return parentElement;
	}

	protected JsonElement add(String keyName, Character value, JsonElement parentElement) {
		if (parentElement.isJsonArray()) {
			parentElement.getAsJsonArray().add(value);
		} else if (parentElement.isJsonObject()) {
			parentElement.getAsJsonObject().addProperty(keyName, value);
		}
		return parentElement;
	}

	protected JsonElement add(String keyName, JsonElement value, JsonElement parentElement) {
		if (parentElement.isJsonArray()) {
			parentElement.getAsJsonArray().add(value);
		} else if (parentElement.isJsonObject()) {
			parentElement.getAsJsonObject().add(keyName, value);
		}
		return parentElement;
	}

	public JSONSerializer() {
		String simpleName = getClass().getSimpleName();
		// Strips the trailing "Serializer", so ListSerializer gives "List". Every subclass name
		// must end in that word, and a simple name shorter than it throws
		// StringIndexOutOfBoundsException.
		typeName = simpleName.substring(0, simpleName.length() - SERIALIZER.length());

	}

	protected abstract void _writeData(Object writeValue, String keyName, JsonElement parentElement) throws IOException;

	protected abstract Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException;

	/**
	 * A per-instance logger named after the concrete subclass, so log lines identify which
	 * serializer failed.
	 */
	protected Logger localLogger = LoggerFactory.getLogger(getClass());

	
	public void writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		try {
			_writeData(value, keyName, parentElement);
		} catch (Exception e) {
			localLogger.error("Error Serializing " + value, e);
			// The original exception is kept as the cause, unlike readData, which passes on only
			// the message.
			throw new IOException(e.getMessage(), e);
		}
	}

	public Object readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		try {
			return _readData(jsonObject);
		} catch (Exception e) {
			localLogger.error("JSON Error", e);
			throw new IOException(e.getMessage());
		}
	}

	protected String getElementName(String elementName, Class elementClass) {
		String useName = elementName;
		if (useName == null && elementClass != null) {
			useName = elementClass.getSimpleName();
		}
		if (useName == null) {
			return "null";
		} else {
			// Only the first character is lowercased, e.g. "OrderLine" becomes "orderLine". An
			// empty name makes substring(0, 1) throw.
			return (useName.substring(0, 1).toLowerCase() + useName.substring(1));
		}
	}

	protected String getElementName(String elementName, String localName) {
		String useName = elementName;
		if (useName == null) {
			useName = localName;
		}

		// Unlike the overload above, there is no "null" fallback, so localName must be non-null
		// whenever elementName is null.
		return (useName.substring(0, 1).toLowerCase() + useName.substring(1));
	}
	
	protected boolean isTypeIncluded() {
		// The cast requires the adapter set through addSerializer to be a
		// JSONSerializationAdapter.
		return ((JSONSerializationAdapter) getAdapter()).isTypeIncluded();
	}
}
