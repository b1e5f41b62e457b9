/*
 * Stores a BigInteger as its decimal toString text, passed through the adapter as a String record,
 * and parses that text back on read.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigInteger;

public class BigIntegerSerializer extends ExtendedSerializer{

	public BigIntegerSerializer() {

		underlyingClass = BigInteger.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		((ExtendedSerializationAdapter)getAdapter()).internalWriteData(((BigInteger)value).toString(), objectOutput);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		// -42 is written as the text "-42" and rebuilt by the BigInteger(String) constructor; a
		// record that is not a String fails the cast.
		return new BigInteger((String)((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
	}

}
