/*
 * Writes a Map as a JSON object with one member per entry. Each value is serialized through the
 * adapter according to its own type.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

public class MapSerializer extends JSONSerializer {

	public MapSerializer() {
		super();
		underlyingClass = Map.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		JsonObject newObject = new JsonObject();
		Map mapData = (Map) value;
		
		for (Object e : mapData.entrySet()) {
		       // Keys are turned into text by concatenation, so Integer 7 becomes "7" and a null
		       // key becomes "null". Keys that produce the same text land on the same member.
		       Map.Entry entry = (Map.Entry) e;
		       ((JSONSerializationAdapter) getAdapter()).internalWriteData(entry.getValue(), entry.getKey() + "", newObject);
		}		
		
		add(keyName, newObject, parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

	
}
