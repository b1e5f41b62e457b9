/*
 * Writes a Boolean under keyName as a boolean value found by parsing the value's text, so only
 * text equal to "true", ignoring case, gives true.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class BooleanSerializer extends JSONSerializer{

	public BooleanSerializer(){
		underlyingClass = Boolean.class;
	}
	
	/**
	 * parseBoolean turns "TRUE" into true and any other text, such as "yes" or "1", into false.
	 */
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		
		//Catch a null value and write out false if null received
		if(value!=null)
			add(keyName, Boolean.valueOf(Boolean.parseBoolean(value+"")), parentElement);
		else
			add(keyName,Boolean.valueOf(false), parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
