/*
 * Writes a byte array under keyName as a String decoded with the JVM's default charset, so the
 * text depends on that default and byte sequences invalid in it become replacement characters.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.Charset;

public class ByteArraySerializer extends JSONSerializer{

	public ByteArraySerializer(){
		underlyingClass = byte[].class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		add(keyName, new String((byte[])value, Charset.defaultCharset()), parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
