/*
 * Registers String as the handled class. Each value is cast to String and added under its key name
 * to the parent JSON element through the inherited add helper.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Writes Strings as JSON strings.
 */
public class StringSerializer extends JSONSerializer {

	public StringSerializer() {
		super();
		underlyingClass = String.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		add(keyName, (String) value, parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
