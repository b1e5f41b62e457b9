/*
 * Writes an object array as an int length followed by one id-tagged record per element through the
 * adapter, and reads them back in the same order.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ObjectArraySerializer extends ExtendedSerializer{

	public ObjectArraySerializer() {

		underlyingClass = Object[].class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		Object[] arrayValue = (Object[])value;
		objectOutput.writeInt(arrayValue.length);
		for (int i = 0; i < arrayValue.length; i++) {
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(arrayValue[i], objectOutput);
		}

	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {

		// Reading always builds a plain Object[] whatever element type the written array had; a
		// length of 0 gives an empty array.
		Object[] arrayValue = new Object[objectInput.readInt()];
		for (int i = 0; i < arrayValue.length; i++) {
			arrayValue[i] = ((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput);
		}

		return arrayValue;
	}

}
