/*
 * Writes a Short as a JSON string of its decimal text rather than as a JSON number, e.g. 5 becomes
 * "5".
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class ShortSerializer extends JSONSerializer {

	public ShortSerializer() {
		super();
		underlyingClass = Short.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		add(keyName, value +"", parentElement);

	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

	
}
