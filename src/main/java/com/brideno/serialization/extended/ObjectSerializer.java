package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This serializer is the fundamental operation for Object serialization via the standard
 * Java serializer, no services checks,optimizations or short circuits are used.
 *
 */
public class ObjectSerializer extends ExtendedSerializer {

	public ObjectSerializer() {
		//Used to default-serialize using Java Serialization
		underlyingClass = Object.class;
	}

	/**
	 * Id 0 fallback. The value must be Serializable, or writeObject throws
	 * NotSerializableException, which writeData wraps.
	 */
	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// Logs a warning on every write, so frequent fallbacks show up in the log.
		localLogger.warn("Using GENERIC Object Serializer for " + value.getClass().getName());
		objectOutput.writeObject(value);

	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return objectInput.readObject();
	}

}
