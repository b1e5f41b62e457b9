/*
 * Handles null: nothing follows its id, so a null costs only the two-byte id and reads back as
 * null.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class NullSerializer extends ExtendedSerializer{

	public NullSerializer() {

		underlyingClass = null;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		//NO OP

	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		//NO OP
		return null;

	}

}
