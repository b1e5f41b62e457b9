/*
 * Writes a Long as a JSON string of its decimal text rather than as a JSON number, e.g. 42L
 * becomes "42".
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class LongSerializer extends JSONSerializer {

	public LongSerializer() {
		super();
		underlyingClass = Long.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		add(keyName, value + "", parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

	
}
