/*
 * Writes a Double as an eight-byte IEEE 754 value after the id and reads it back boxed.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DoubleSerializer extends ExtendedSerializer{

	public DoubleSerializer() {

		underlyingClass = Double.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// The cast unboxes; a non-Double value throws ClassCastException, which writeData rethrows
		// as IOException.
		objectOutput.writeDouble(((Double)value));
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return new Double(objectInput.readDouble());
	}

}
