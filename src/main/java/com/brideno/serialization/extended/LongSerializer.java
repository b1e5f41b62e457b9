/*
 * Writes a Long as eight bytes after the id and reads it back, autoboxed.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class LongSerializer extends ExtendedSerializer{

	public LongSerializer() {

		underlyingClass = Long.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// Cast to Long and unboxed; a value of another type throws ClassCastException, which
		// writeData rethrows as IOException.
		objectOutput.writeLong((Long)value);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return objectInput.readLong();
	}

}
