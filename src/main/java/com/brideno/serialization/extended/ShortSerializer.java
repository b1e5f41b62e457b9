/*
 * Writes a Short as the two bytes of writeShort and reads it back with readShort, whose result is
 * autoboxed to Short.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ShortSerializer extends ExtendedSerializer {
	
	public ShortSerializer(){
		underlyingClass = Short.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// The cast means a null or non-Short value fails here with an exception.
		objectOutput.writeShort(((Short)value).shortValue());
	}
	

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return objectInput.readShort();
	}
}
