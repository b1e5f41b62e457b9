/*
 * Writes an Object[] as a JSON array. Each element is passed to the adapter in index order, so it
 * is serialized by its own type, and keys are ignored inside the array.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class ObjectArraySerializer extends JSONSerializer {

	public ObjectArraySerializer() {
		super();
		underlyingClass = Object[].class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		Object[] listData = (Object[]) value;
		JsonArray newArray = new JsonArray();
		for (int i = 0; i < listData.length; i++) {
			((JSONSerializationAdapter) getAdapter()).internalWriteData(listData[i], keyName, newArray);
		}
		add(keyName, newArray, parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

}
