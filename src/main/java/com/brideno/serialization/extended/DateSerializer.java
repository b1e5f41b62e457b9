/*
 * Stores a Date as its millisecond time value in one long and rebuilds a Date from it.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public class DateSerializer extends ExtendedSerializer{

	public DateSerializer() {

		underlyingClass = Date.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		objectOutput.writeLong(((Date)value).getTime());
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		// Only the millisecond value is kept, so any Date subclass read back through this
		// serializer becomes a plain Date.
		return new Date(objectInput.readLong());
	}

}
