/*
 * Encodes a String as an int byte count followed by its UTF-8 bytes, and decodes by reading that
 * count and then exactly that many bytes.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.charset.StandardCharsets;

public class StringSerializer extends ExtendedSerializer{
	
	public StringSerializer(){
		underlyingClass = String.class;
	}
	
	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		byte[] theBytes = ((String)value).getBytes(StandardCharsets.UTF_8);
		// The count is in bytes, not characters: "é" is one char but two UTF-8 bytes, so 2 is
		// written.
		objectOutput.writeInt(theBytes.length);
		objectOutput.write(theBytes);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		int readLength = objectInput.readInt();
		byte[] theBytes = new byte[readLength];
		// readFully waits for all bytes and throws EOFException if the stream ends first.
		objectInput.readFully(theBytes);
		
		return new String(theBytes, StandardCharsets.UTF_8);
	}
}
