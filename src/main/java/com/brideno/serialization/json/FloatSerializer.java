package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class FloatSerializer extends JSONSerializer{

	public FloatSerializer(){
		underlyingClass = Float.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement jsonAdapter) throws IOException {
		add(keyName, value+"", jsonAdapter);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
