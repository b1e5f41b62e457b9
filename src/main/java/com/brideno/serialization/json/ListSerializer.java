/*
 * Writes a List as a JSON array. Each element is serialized in order through the adapter, so it
 * gets the serializer for its own type.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

public class ListSerializer extends JSONSerializer {

	public ListSerializer() {
		super();
		underlyingClass = List.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		List listData = (List) value;
		JsonArray newObject = new JsonArray();
		// The key is passed on but the array parent ignores it. An element whose serializer adds
		// nothing, as NullSerializer does, leaves no entry, so the array can be shorter than the
		// list.
		for (int i = 0; i < listData.size(); i++) {
			((JSONSerializationAdapter) getAdapter()).internalWriteData(listData.get(i), keyName, newObject);
		}
		add(keyName, newObject, parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

}
