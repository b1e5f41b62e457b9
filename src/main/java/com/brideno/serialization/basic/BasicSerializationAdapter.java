package com.brideno.serialization.basic;

import com.brideno.serialization.NOOPSerializer;
import com.brideno.serialization.SerializationAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Basic Serialization adapter that leverages Java Serialization
 * 
 */
public class BasicSerializationAdapter extends SerializationAdapter<NOOPSerializer>
{
	/**
	 * @param adapterId
	 *            type identifier to write out to the stream for this to be used in deserialization of the stream
	 */
	public BasicSerializationAdapter (byte adapterId)
	{
		super(adapterId);
	}

	@Override
	protected void _writeData (Object writeValue, OutputStream outputStream) throws IOException
	{
		// Write Type ID + 65
		outputStream.write(getId() + 65);
		// ObjectOutputStream writes its own header when it is built, so each value gets a fresh
		// header, which the reader's ObjectInputStream expects.
		ObjectOutputStream objectStream = new ObjectOutputStream(outputStream);
		objectStream.writeObject(writeValue);
		// Flushed, not closed: the object stream buffers its output, and closing it would also
		// close the caller's stream.
		objectStream.flush();
	}

	@Override
	protected Object _readData (InputStream inputStream) throws IOException, ClassNotFoundException
	{
		// The type id byte is not read here. The stream must already be past it, because
		// ObjectInputStream fails unless the next bytes are its header.
		ObjectInputStream objectStream = new ObjectInputStream(inputStream);
		return objectStream.readObject();
	}

	@Override
	public void addSerializer (NOOPSerializer serializerDefinition)
	{
		// Not required for this no-op serializer
	}

	@Override
	public NOOPSerializer getClassSerializer (Class currentClass)
	{
		// Not required for this no-op serializer
		return null;
	}

	@Override
	public NOOPSerializer getNullSerializer ()
	{
		// Not required for this no-op serializer
		return null;
	}

	@Override
	public NOOPSerializer getObjectSerializer ()
	{
		// Not required for this no-op serializer
		return null;
	}
}
