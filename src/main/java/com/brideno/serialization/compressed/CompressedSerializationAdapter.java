package com.brideno.serialization.compressed;

import com.brideno.serialization.ParentableSerializationAdapter;
import com.brideno.serialization.SerializationAdapter;
import com.brideno.serialization.SerializationManager;
import com.brideno.serialization.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Compressed Serialization Adapter which leverages an underlying Serialization Adapter to provide GZip
 * compression of the data output
 * 
 */
public class CompressedSerializationAdapter<T extends Serializer> extends SerializationAdapter<T> implements
		ParentableSerializationAdapter
{
	/** The adapter to use for base level serialization */
	@SuppressWarnings("rawtypes")
	private SerializationAdapter baseAdapter;

	@Override
	public boolean isTaggingAdapter()
	{
		return true;
	}

	/**
	 * @param newAdapterId
	 *            type identifier to write out to the stream for this to be used in deserialization of the stream
	 */
	public CompressedSerializationAdapter (byte newAdapterId)
	{
		super(newAdapterId);
	}

	@Override
	protected void _writeData (Object writeValue, OutputStream outputStream) throws IOException
	{
		// Write Type ID + 65
		outputStream.write(getId() + 65);
		// The type id byte above stays uncompressed, ahead of the GZIP header.
		GZIPOutputStream compressedStream = new GZIPOutputStream(outputStream);
		// If there is no base adapter, then use the default one
		if (baseAdapter == null)
		{
			// The default is cached in baseAdapter, so later writes keep using it even if the
			// manager's default changes.
			baseAdapter = SerializationManager.instance().getDefaultAdapter();
		}
		baseAdapter.writeData(writeValue, compressedStream);
		compressedStream.flush();
		// finish writes the last compressed block and the GZIP trailer but leaves the caller's
		// stream open. Without it, the reader runs out of input before the data ends.
		compressedStream.finish();
	}

	@Override
	protected Object _readData (InputStream inputStream) throws IOException, ClassNotFoundException
	{
		GZIPInputStream compressedStream = new GZIPInputStream(inputStream);
		// Decompressed bytes go back to the manager, not to baseAdapter, so reading works even if
		// setAdapter was never called.
		return SerializationManager.instance().readData(compressedStream);
	}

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
