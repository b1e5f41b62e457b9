/*
 * Writes a Float under keyName as its Float.toString text through concatenation, so 0.1f is
 * written as "0.1" rather than the longer digits of its double value.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class FloatSerializer extends JSONSerializer{

	public FloatSerializer(){
		underlyingClass = Float.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		add(keyName, value+"", parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
