/*
 * Writes a java.sql.Date as a JSON string of its milliseconds since the Unix epoch, not as a
 * formatted date; e.g. the epoch itself becomes "0".
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.sql.Date;

public class SQLDateSerializer extends JSONSerializer {

	public SQLDateSerializer() {
		super();
		underlyingClass = Date.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		add(keyName, ((Date)value).getTime() + "", parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

}
