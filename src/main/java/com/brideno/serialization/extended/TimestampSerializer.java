package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Timestamp;

public class TimestampSerializer extends ExtendedSerializer {

	public TimestampSerializer(){
		underlyingClass = Timestamp.class;
	}

	/**
	 * Only milliseconds are sent, so any part of the nanoseconds below one millisecond is dropped
	 * on the way back.
	 */
	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		//Write a long value to the stream for later reading back into a timestamp object.
		objectOutput.writeLong(((Timestamp)value).getTime());
	}
	
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		//Read the long in as a timestamp object.
		return new Timestamp(objectInput.readLong());
	}
	
}
