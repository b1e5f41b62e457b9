/*
 * Stores a BigDecimal as its toString text, passed through the adapter so it is framed like any
 * other String record, and parses that text back on read.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;

public class BigDecimalSerializer extends ExtendedSerializer{

	public BigDecimalSerializer() {

		underlyingClass = BigDecimal.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		((ExtendedSerializationAdapter)getAdapter()).internalWriteData(((BigDecimal)value).toString(), objectOutput);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		// new BigDecimal accepts the toString form, so scale survives: 1.50 is written as "1.50"
		// and comes back with scale 2.
		return new BigDecimal((String)((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
	}

}
