/*
 * Serializer for one class given at construction that prints the class name and each value to
 * standard output, then hands the value to standard Java serialization.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class DebugSerializer extends ExtendedSerializer{
	
	/**
	 * System property naming the class to trace; ExtendedSerializationAdapter reads it at
	 * construction and registers this serializer in place of that class's existing one.
	 */
	public static final String DEBUG_SERIALIZER_CLASS = "serializer.debugClassName";
	
	public DebugSerializer(Class underlyingClass) {

		this.underlyingClass = underlyingClass;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		System.out.println("Writing: " + underlyingClass.getName());
		System.out.println(value);
		// writeObject needs the value to be Serializable, otherwise it throws
		// NotSerializableException.
		objectOutput.writeObject(value);

	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		System.out.println("Reading: " + underlyingClass.getName());
		Object value = objectInput.readObject();
		System.out.println(value);
		return value;
	}

}
