/*
 * Writes a Float as four IEEE 754 bytes after the id and reads it back boxed.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class FloatSerializer extends ExtendedSerializer{

	public FloatSerializer() {

		underlyingClass = Float.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// Casting Object to float unboxes through Float; any other type throws ClassCastException,
		// rethrown as IOException by writeData.
		objectOutput.writeFloat((float)value);
		
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return new Float(objectInput.readFloat());
	}

}
