/*
 * Re-encodes a Gson JSON tree into a described form. Each primitive becomes an object holding its
 * name, value and type, and each JSON object becomes a node with a name, the type "object" and a
 * children array. Nested JSON objects are handed back to the adapter, whose custom mappings route
 * JsonObject, JsonArray and JsonPrimitive values to this serializer. Arrays keep their elements as
 * they are.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

public class JSONElementSerializer extends JSONSerializer {

	public JSONElementSerializer() {
		super();
		// The adapter stores this serializer under JsonElement, and the concrete Gson classes
		// reach it only through the custom mappings set up in JSONSerializationAdapter.
		underlyingClass = JsonElement.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		JsonElement element = (JsonElement) value;
		// A value that is not a primitive, an object or an array, such as JsonNull, matches no
		// branch and adds nothing to the parent.
		if (element.isJsonPrimitive()) {
			JsonObject baseObject = new JsonObject();
			JsonPrimitive p = (JsonPrimitive) element;
			add("name", keyName, baseObject);
			if (p.isBoolean()) {
				add("value", p.getAsBoolean(), baseObject);
				add("type", "boolean", baseObject);
			} else if (p.isNumber()) {
				add("value", p.getAsNumber(), baseObject);
				add("type", "number", baseObject);
			} else if (p.isString()) {
				add("value", p.getAsString(), baseObject);
				add("type", "string", baseObject);
			} else {
				add("value", "Unknown Element Type", baseObject);
				add("type", "unknown", baseObject);
			}
			// Example: key "age" holding 30 adds {"name":"age","value":30,"type":"number"} under
			// "age". When the parent is an array, the key is dropped and the object is appended.
			add(keyName, baseObject, parentElement);
		} else if (element.isJsonObject()) {
			JsonObject newObject = new JsonObject();
			JsonArray childrenObject = new JsonArray();
			// Object members that are JSON arrays or JSON null keep their name and type, with the
			// array copied unchanged as the value.
			for (Map.Entry<String, JsonElement> mapEntry : element.getAsJsonObject().entrySet()) {
				// Members are handled by kind. Primitives become inline descriptors, nested
				// objects recurse through the adapter into childrenObject, and everything else
				// falls to the last branch.
				if (mapEntry.getValue().isJsonPrimitive()) {
					JsonObject newAttribute = new JsonObject();
					JsonPrimitive p = (JsonPrimitive) mapEntry.getValue();
					add("name", mapEntry.getKey(), newAttribute);
					if (p.isBoolean()) {
						add("value", p.getAsBoolean(), newAttribute);
						add("type", "boolean", newAttribute);
					} else if (p.isNumber()) {
						add("value", p.getAsNumber(), newAttribute);
						add("type", "number", newAttribute);
					} else if (p.isString()) {
						add("value", p.getAsString(), newAttribute);
						add("type", "string", newAttribute);
					} else {
						add("value", "Unknown Element Type", newAttribute);
						add("type", "unknown", newAttribute);
					}
					// Because childrenObject is an array, the "attributes" key is ignored and the
					// descriptor is simply appended.
					add("attributes", newAttribute, childrenObject);

				} else if (mapEntry.getValue().isJsonObject()) {
					((JSONSerializationAdapter) getAdapter()).internalWriteData(mapEntry.getValue(), mapEntry.getKey(),
							childrenObject);
				} else {
					JsonObject newAttribute = new JsonObject();
					add("name", mapEntry.getKey(), newAttribute);
					add("value", mapEntry.getValue(), newAttribute);
					add("type", mapEntry.getValue().isJsonArray() ? "array" : "null", newAttribute);
					add("attributes", newAttribute, childrenObject);
				}
			}
			add("name", keyName, newObject);
			add("type", "object", newObject);
			add("children", childrenObject, newObject);
			add(keyName, newObject, parentElement);
		} else if (element.isJsonArray()) {
			System.out.println("array");
			JsonArray newArray = new JsonArray();
			for (JsonElement arrayElement : element.getAsJsonArray()) {
				// The array parent ignores the key, so elements are copied as they are, without
				// the descriptor wrapping used for primitives above.
				add(keyName, arrayElement, newArray);
			}
			add(keyName, newArray, parentElement);

		}
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
