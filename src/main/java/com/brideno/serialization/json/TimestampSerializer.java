package com.brideno.serialization.json;

import java.sql.Timestamp;

/**
 * Writes SQL Timestamps in the same form as dates: raw millis with date, date-time and time text.
 */
public class TimestampSerializer extends DateSerializer {

	public TimestampSerializer() {
		super();
		// Only the handled class changes. Writing goes through the date path in millis, so
		// nanoseconds below a millisecond are lost.
		underlyingClass = Timestamp.class;
	}
}
