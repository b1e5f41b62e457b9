/*
 * Handles nulls for the adapter. Having no underlying class, it is stored under the null key, and
 * its type name "Null" is the one getNullSerializer looks up.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class NullSerializer extends JSONSerializer {

	public NullSerializer() {
		super();
		underlyingClass = null;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		// null values are omitted from the output
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

	
}
