/*
 * Writes a DOM NamedNodeMap, such as an element's attribute set, as a JSON array. Each item is
 * passed to the adapter in index order.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.w3c.dom.NamedNodeMap;

public class NamedNodeMapSerializer extends JSONSerializer {

	public NamedNodeMapSerializer() {
		super();
		underlyingClass = NamedNodeMap.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		NamedNodeMap nodeMap = (NamedNodeMap) value;
		JsonArray newArray = new JsonArray();
		// Each item is a DOM Node. NodeSerializer, which the adapter maps to Node, writes
		// attribute nodes without a children array, and the array parent ignores the key.
		for (int i = 0; i < nodeMap.getLength(); i++) {
			((JSONSerializationAdapter) getAdapter()).internalWriteData(nodeMap.item(i), keyName, newArray);
		}
		add(keyName, newArray, parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

}
