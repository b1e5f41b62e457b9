/*
 * Writes a Byte as one raw byte after the id and reads it back, autoboxed to Byte.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ByteSerializer extends ExtendedSerializer{

	public ByteSerializer() {

		underlyingClass = Byte.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		// The cast unboxes the value; anything other than a Byte throws ClassCastException, which
		// writeData wraps as IOException.
		objectOutput.writeByte((byte)value);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return objectInput.readByte();
	}

}
