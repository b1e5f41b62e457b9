/*
 * Writes a byte array as an int length followed by each byte, and reads the same layout back into
 * a new array of that length.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ByteArraySerializer extends ExtendedSerializer{

	public ByteArraySerializer() {

		underlyingClass = byte[].class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		byte[] byteArray = (byte[])value;
		objectOutput.writeInt(byteArray.length);
		for (int i = 0; i < byteArray.length; i++) {
			objectOutput.write(byteArray[i]);
		}

	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {

		// A length of 0 yields an empty array and skips the loop.
		byte[] byteArray = new byte[objectInput.readInt()];

		for (int i = 0; i < byteArray.length; i++) {
			// read() returns the byte as 0 to 255, so the cast restores the signed value: 255
			// becomes -1.
			byteArray[i] = (byte)objectInput.read();
		}

		return byteArray;
	}

}
