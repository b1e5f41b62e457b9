package com.brideno.serialization.encryption;

import com.brideno.serialization.ParentableSerializationAdapter;
import com.brideno.serialization.SerializationAdapter;
import com.brideno.serialization.SerializationManager;
import com.brideno.serialization.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * Encryption Adapter which leverages an underlying Serialization Adapter to provide symmetric
 * encryption of the data during output
 * 
 */
public class EncryptionSerializationAdapter<T extends Serializer> extends SerializationAdapter<T> implements
		ParentableSerializationAdapter
{
	/** The adapter to use as a baseline for processing and parsing */
	@SuppressWarnings("rawtypes")
	private SerializationAdapter baseAdapter;

	public EncryptionSerializationAdapter (byte newAdapterId)
	{
		super(newAdapterId);
	}

	@Override
	public boolean isTaggingAdapter()
	{
		return true;
	}

	@Override
	protected void _writeData (Object writeValue, OutputStream outputStream) throws IOException
	{
		// Write Type ID + 65
		outputStream.write(getId() + 65);
		// The type id byte above is written before encryption starts, so it stays unencrypted.
		try
		{
			// Set up the cipher for encryption
			Cipher localCipher = Cipher.getInstance(EncryptionManager.DEFAULT_SECURITY_ALGORITHM);
			// The algorithm and key are fixed here rather than set per instance. The reader must
			// therefore see the same key file, which depends on the working directory.
			localCipher.init(Cipher.ENCRYPT_MODE, EncryptionManager.instance().getStaticKey());
			CipherOutputStream cipherStream = new CipherOutputStream(outputStream, localCipher);
			// If there is no base adapter, then use the default one
			if (baseAdapter == null)
			{
				baseAdapter = SerializationManager.instance().getDefaultAdapter();
			}
			baseAdapter.writeData(writeValue, cipherStream);
			// flush only passes on whole blocks. The cipher still holds the last partial block and
			// padding, which doFinal writes straight to outputStream. cipherStream is never
			// closed, because close would also close the caller's stream.
			cipherStream.flush();
			// Writes the last block without closing the caller's stream
			outputStream.write(localCipher.doFinal());
			outputStream.flush();
		}
		catch (Exception e)
		{
			localLogger.error("Error encrypting stream", e);
			// Any failure, including a missing key, turns into an IOException without its cause.
			// The cause appears only in the log.
			throw new IOException("Error Encrypting Stream");
		}
	}

	@Override
	protected Object _readData (InputStream inputStream) throws IOException, ClassNotFoundException
	{
		try
		{
			// Set up the cipher for decryption
			Cipher localCipher = Cipher.getInstance(EncryptionManager.DEFAULT_SECURITY_ALGORITHM);
			localCipher.init(Cipher.DECRYPT_MODE, EncryptionManager.instance().getStaticKey());
			CipherInputStream cipherStream = new CipherInputStream(inputStream, localCipher);
			// Decrypted bytes go back to the manager, not to baseAdapter, so reading works even if
			// setAdapter was never called.
			return SerializationManager.instance().readData(cipherStream);
		}
		catch (Exception e)
		{
			localLogger.error("Error decrypting stream", e);
			throw new IOException("Error Decrypting Stream");
		}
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
