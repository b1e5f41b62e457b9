package com.brideno.serialization.base64;

import com.brideno.serialization.ParentableSerializationAdapter;
import com.brideno.serialization.SerializationAdapter;
import com.brideno.serialization.SerializationManager;
import com.brideno.serialization.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64InputStream;
import org.apache.commons.codec.binary.Base64OutputStream;

/**
 * Serialization Adapter that leverages an underlying Serialization Adapter to
 * provide Base64 encoding of the output
 * 
 */
public class Base64SerializationAdapter<T extends Serializer> extends SerializationAdapter<T> implements ParentableSerializationAdapter
{
	/** The underlying adapter used for baseline parsing */
	@SuppressWarnings("rawtypes")
	private SerializationAdapter baseAdapter;

	@Override
	public boolean isTaggingAdapter()
	{
		return true;
	}

	@Override
	public boolean isReadEnabled()
	{
		return false;
	}

	/**
	 * The id passed here is written at the front of the stream, before the Base64 data, so a
	 * reader can tell this format apart.
	 */
	public Base64SerializationAdapter (byte newAdapterId)
	{
		super(newAdapterId);
	}

	@Override
	protected void _writeData (Object writeValue, OutputStream outputStream) throws IOException
	{
		// The type id byte goes out ahead of the Base64 stream, so it is never encoded. For
		// example, id 1 is written as byte 66, the letter 'B'.
		if (isIdRequired())
		{
			// Write Type ID + 65
			outputStream.write(getId() + 65);
		}
		Base64OutputStream encodedStream = new Base64OutputStream(outputStream);
		// If there is no base adapter, then use the default one
		if (baseAdapter == null)
		{
			// The default is cached in baseAdapter, so later writes keep using it even if the
			// manager's default changes.
			baseAdapter = SerializationManager.instance().getDefaultAdapter();
		}
		baseAdapter.writeData(writeValue, encodedStream);
		// Ends the encoding without closing the caller's stream
		encodedStream.eof();
		encodedStream.flush();
	}

	@Override
	protected Object _readData (InputStream inputStream) throws IOException, ClassNotFoundException
	{
		Base64InputStream encodedStream = new Base64InputStream(inputStream);
		// Decoded bytes go back to the manager, not to baseAdapter, so reading works even if
		// setAdapter was never called.
		return SerializationManager.instance().readData(encodedStream);
	}

	/**
	 * Wire in the adapter to delegate to
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void setAdapter (SerializationAdapter baseAdapter)
	{
		this.baseAdapter = baseAdapter;
	}

	@Override
	public void addSerializer (T serializerDefinition)
	{
		// baseAdapter is null until setAdapter or a first write sets it, so calling this before
		// then throws NullPointerException.
		baseAdapter.addSerializer(serializerDefinition);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getClassSerializer (Class currentClass)
	{
		return (T) baseAdapter.getClassSerializer(currentClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getNullSerializer ()
	{
		return (T) baseAdapter.getNullSerializer();
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getObjectSerializer ()
	{
		return (T) baseAdapter.getObjectSerializer();
	}

}
