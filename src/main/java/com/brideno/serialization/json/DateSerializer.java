/*
 * Writes a Date under keyName as a JSON object holding the raw millisecond value plus three
 * formatted strings: date only, date with time, and time only.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer extends JSONSerializer{

	/**
	 * The three formats use the JVM default time zone, so the formatted strings can differ between
	 * machines for the same instant; HH is the 24-hour clock, so 3 PM appears as 15:00:00.
	 */
	private final DateFormat dateOnly = new SimpleDateFormat("MM/dd/yyyy");
	private final DateFormat dateTime = new SimpleDateFormat("MM/dd/yyyy-HH:mm:ss");
	private final DateFormat timeOnly = new SimpleDateFormat("HH:mm:ss");
	
	public DateSerializer(){
		underlyingClass = Date.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		JsonObject newObject = new JsonObject();
		
		// raw is milliseconds since the epoch and does not depend on the time zone.
		newObject.addProperty("raw",((Date)value).getTime());
		newObject.addProperty("dateOnly",dateOnly.format(((Date)value)));
		newObject.addProperty("dateTime",dateTime.format(((Date)value)));
		newObject.addProperty("timeOnly",timeOnly.format(((Date)value)));

		add(keyName,newObject,parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
