/*
 * Writes a Double under keyName as its Double.toString text, so ten billion becomes "1.0E10" and
 * NaN becomes "NaN"; null becomes "null".
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class DoubleSerializer extends JSONSerializer{

	public DoubleSerializer(){
		underlyingClass = Double.class;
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
