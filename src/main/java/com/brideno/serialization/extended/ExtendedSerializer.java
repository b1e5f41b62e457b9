/*
 * Base for every serializer in this adapter: writeData frames each value as a short id followed by
 * the body the subclass writes in _writeData, and readData reads only the body, after
 * ExtendedSerializationAdapter has read the id and chosen this serializer.
 */
package com.brideno.serialization.extended;

import com.brideno.serialization.AbstractSerializer;
import com.brideno.serialization.Serializer;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ExtendedSerializer extends AbstractSerializer implements Serializer{

	protected Logger localLogger = LoggerFactory.getLogger(getClass());

	protected abstract void _writeData(Object value, ObjectOutput objectOutput)  throws IOException;
	protected abstract Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException;


	public void writeData(Object value, ObjectOutput objectOutput) throws IOException{
		try {
			objectOutput.writeShort(underlyingId);
			_writeData(value,objectOutput);
		} catch (Exception e) {
			localLogger.error("Error Serializing " + value.getClass().getSimpleName(),e);
			// Any failure, including a ClassCastException from a subclass, is logged and surfaced
			// as IOException with the original as its cause.
			throw new IOException(e.getMessage(),e);
		}
	};

	public Object readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		return _readData(objectInput);
	}


	public final  Class loadClass(String className) throws ClassNotFoundException{
		return Class.forName(className);
	}

}
