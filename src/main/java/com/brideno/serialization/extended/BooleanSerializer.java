/*
 * Encodes a Boolean as a single byte after the id, 1 for true and 0 for false.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class BooleanSerializer extends ExtendedSerializer{

	public BooleanSerializer() {

		underlyingClass = Boolean.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		objectOutput.writeByte(((boolean) value)? (byte)1 : (byte)0);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {

		// Only the byte 1 reads as true; 0 or any other byte reads as false.
		return objectInput.readByte() == 1;
	}

}
