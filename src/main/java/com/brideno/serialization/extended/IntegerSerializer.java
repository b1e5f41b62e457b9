/*
 * Writes an Integer as four bytes after the id and reads it back, autoboxed.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class IntegerSerializer extends ExtendedSerializer{

	public IntegerSerializer() {

		underlyingClass = Integer.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// Unboxing cast; a value of another type throws ClassCastException, which writeData wraps
		// as IOException.
		objectOutput.writeInt((int)value);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return objectInput.readInt();
	}

}
