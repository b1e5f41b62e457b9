/*
 * Writes a Color under keyName as the decimal string of getRGB, the packed alpha, red, green and
 * blue int; opaque white is written as "-1" because alpha 255 sets the sign bit.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.IOException;

public class ColorSerializer extends JSONSerializer{

	public ColorSerializer(){
		underlyingClass = Color.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		//Write just the RGB value as a string.
		add(keyName, Integer.toString(((Color)value).getRGB()),parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
