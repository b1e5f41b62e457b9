/*
 * Writes a value as a JSON object with at most one member, "proxyData". That member holds whatever
 * the adapter's getProxyData returns for the value and its class, serialized through the adapter
 * according to that data's own type.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class ProxySerializer extends JSONSerializer {

	private static final String PROXY_DATA = "proxyData";

	public ProxySerializer() {
		super();
		underlyingClass = ProxySerializer.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		JsonObject newObject = new JsonObject();
		((JSONSerializationAdapter) getAdapter()).internalWriteData(getAdapter().getProxyData(value.getClass(), value),
				PROXY_DATA, newObject);
		add(keyName, newObject, parentElement);		

	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
	
	
}
