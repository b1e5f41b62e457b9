/*
 * Fallback serializer, reached through the type name "Object" by getObjectSerializer. It writes
 * the value's toString text as a JSON string and logs a warning that names the value's class.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class ObjectSerializer extends JSONSerializer {

	public ObjectSerializer() {
		super();
		underlyingClass = Object.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		localLogger.warn("Default Serialization used for " + value.getClass().getName());
		add(keyName, value +"", parentElement);

	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

	
}
