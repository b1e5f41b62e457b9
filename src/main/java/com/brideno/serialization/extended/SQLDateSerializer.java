package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Date;

public class SQLDateSerializer extends ExtendedSerializer {

	public SQLDateSerializer(){
		underlyingClass = Date.class;
	}

	/**
	 * A java.sql.Date travels as 8 bytes of epoch milliseconds, so any time-of-day part it carries
	 * is kept.
	 */
	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		//Write a long value to the stream for later reading back into a date object.
		objectOutput.writeLong(((Date)value).getTime());
	}
	
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		//Read the long in as a date object.
		return new Date(objectInput.readLong());
	}
	
}
