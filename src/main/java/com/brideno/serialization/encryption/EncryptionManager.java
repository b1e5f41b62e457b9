package com.brideno.serialization.encryption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility to manage encryption of data and keys
 * 
 */
public class EncryptionManager
{
	/** Reference to the default security algorithm */
	public static final String DEFAULT_SECURITY_ALGORITHM = "DES";

	/** Password for the soft-file based keystore for the key manager, set by the serializer.keystorePassword property */
	private static final char[] ENC_PASSWORD = System.getProperty("serializer.keystorePassword", "xfSecret").toCharArray();
	/** The soft-file based keystore for the key manager */
	private static final String ENC_STORE = "xfStore";
	/** The alias for the soft-file based keystore for the key manager */
	private static final String ENC_ALIAS = "xfAlias";

	/**
	 * This is created when the class loads. The keystore password is read from the system property
	 * at that time too, so changing serializer.keystorePassword later has no effect.
	 */
	private static final EncryptionManager singleton = new EncryptionManager();
	private final Logger localLogger = LoggerFactory.getLogger(getClass());

	public static EncryptionManager instance ()
	{
		return singleton;
	}

	/**
	 * Private constructor for singleton pattern
	 */
	private EncryptionManager ()
	{
	}

	/**
	 * Encrypt a byte array of data
	 * 
	 * @param plainData
	 *            the data to be encrypted
	 * @param encryptionKey
	 *            the key to use for encrypting the data
	 * @param securityAlgorithm
	 *            the security algorithm to use (i.e. DES or AES)
	 * @return the encrypted byte array
	 */
	public byte[] encryptData (byte[] plainData, Key encryptionKey, String securityAlgorithm)
	{
		return processData(plainData, encryptionKey, Cipher.ENCRYPT_MODE, securityAlgorithm);
	}

	/**
	 * Decrypt a byte array of data
	 * 
	 * @param encryptedData
	 *            the data to be decrypted
	 * @param encryptionKey
	 *            the key to use for decrypting the data
	 * @param securityAlgorithm
	 *            the security algorithm to use (i.e. DES or AES)
	 * @return the decrypted byte array
	 */
	public byte[] decryptData (byte[] encryptedData, Key encryptionKey, String securityAlgorithm)
	{
		return processData(encryptedData, encryptionKey, Cipher.DECRYPT_MODE, securityAlgorithm);
	}

	/**
	 * Encrypt a byte array of data using the default security algorithm
	 * 
	 * @param plainData
	 *            the data to be encrypted
	 * @param encryptionKey
	 *            the key to use for encrypting the data
	 * @return the encrypted byte array
	 */
	public byte[] encryptData (byte[] plainData, Key encryptionKey)
	{
		return processData(plainData, encryptionKey, Cipher.ENCRYPT_MODE, DEFAULT_SECURITY_ALGORITHM);
	}

	/**
	 * Decrypt a byte array of data using the default security algorithm
	 * 
	 * @param encryptedData
	 *            the data to be decrypted
	 * @param encryptionKey
	 *            the key to use for decrypting the data
	 * @return the decrypted byte array
	 */
	public byte[] decryptData (byte[] encryptedData, Key encryptionKey)
	{
		return processData(encryptedData, encryptionKey, Cipher.DECRYPT_MODE, DEFAULT_SECURITY_ALGORITHM);
	}

	/**
	 * Encrypt a byte array of data using the default security algorithm and the static key
	 * 
	 * @param plainData
	 *            the data to be encrypted
	 * @return the encrypted byte array
	 */
	public byte[] encryptData (byte[] plainData)
	{
		// The key file is read again on every call; the key is never cached.
		return processData(plainData, getStaticKey(), Cipher.ENCRYPT_MODE, DEFAULT_SECURITY_ALGORITHM);
	}

	/**
	 * Decrypt a byte array of data using the default security algorithm and the static key
	 * 
	 * @param encryptedData
	 *            the data to be decrypted
	 * @return the decrypted byte array
	 */
	public byte[] decryptData (byte[] encryptedData)
	{
		return processData(encryptedData, getStaticKey(), Cipher.DECRYPT_MODE, DEFAULT_SECURITY_ALGORITHM);
	}

	/**
	 * Process a byte array of data using the security info provided
	 * 
	 * @param byteArray
	 *            the byte array to process
	 * @param encryptionKey
	 *            the key to apply
	 * @param cipherMode
	 *            the cipher mode (Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE)
	 * @param securityAlgorithm
	 *            the security algorithm to use (i.e. DES or AES)
	 * @return the byte array processed according to the mode requested
	 */
	private byte[] processData (byte[] byteArray, Key encryptionKey, int cipherMode, String securityAlgorithm)
	{
		try
		{
			// A new Cipher is made on each call, because a Cipher keeps state between init and
			// doFinal and cannot be shared across threads. The bare algorithm name leaves the mode
			// and padding to the provider's defaults, so encryption and decryption must run with
			// the same provider setup.
			Cipher localCipher = Cipher.getInstance(securityAlgorithm);
			localCipher.init(cipherMode, encryptionKey);
			return localCipher.doFinal(byteArray);
		}
		catch (InvalidKeyException | NoSuchAlgorithmException | BadPaddingException
			| IllegalBlockSizeException | NoSuchPaddingException e)
		{
			localLogger.error("Error processing data stream", e);
			// Checked crypto failures, such as a wrong key or damaged input on decrypt, come back
			// as null instead of an exception. Callers must check for null.
			return null;
		}
	}

	/**
	 * Generates a random key for use in data encryption using the security algorithm requested
	 * 
	 * @param securityAlgorithm
	 *            the security algorithm to use (i.e. DES or AES)
	 * @return the randomly generated security key
	 */
	public Key generateKey (String securityAlgorithm)
	{
		try
		{
			return KeyGenerator.getInstance(securityAlgorithm).generateKey();
		}
		catch (NoSuchAlgorithmException e)
		{
			localLogger.error("Error generating key", e);
			// Returns null when no installed provider knows the algorithm name.
			return null;
		}
	}

	/**
	 * Generates a random key for use in data encryption using the default security algorithm
	 * 
	 * @return the randomly generated security key
	 */
	public Key generateKey ()
	{
		return generateKey(DEFAULT_SECURITY_ALGORITHM);
	}

	/**
	 * Retrieves a persisted, consistent key to use for encrypting data
	 * 
	 * @return a persisted, consistent key to use for encrypting data, or null if the key file can not be read
	 */
	public Key getStaticKey ()
	{
		// ENC_STORE is a relative path, so the key file is looked up in the process working
		// directory. A different working directory means a different key.
		FileInputStream inputStream = null;
		try
		{
			// Check for a pre-existing static key
			File keyFile = new File(ENC_STORE);
			// A missing file is the only case that creates a new key. A file that cannot be read
			// is never replaced.
			if (keyFile.exists())
			{
				inputStream = new FileInputStream(keyFile);
			}
			else
			{
				// Generate a new key, persist it in the static location, and
				// return it
				return generateStaticKey();
			}
			// Load the JCE keystore with the static key info
			KeyStore xfStore = KeyStore.getInstance("jceks");
			// JCEKS is used because the plain JKS type cannot hold secret keys.
			xfStore.load(inputStream, ENC_PASSWORD);
			// The same password unlocks both the store and the key entry. getKey also returns null
			// if no entry has this alias.
			return xfStore.getKey(ENC_ALIAS, ENC_PASSWORD);
		}
		catch (IOException | KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException
			| CertificateException e)
		{
			// The key file is kept as it is, so the data encrypted with it stays readable
			localLogger.error("Error persisting static key", e);
			return null;
		}
		finally
		{
			try
			{
				if (inputStream != null)
				{
					inputStream.close();
				}
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * Generates a new key, and saves it to the static key location to be used for encrypting data
	 * 
	 * @return the new consistent key
	 */
	private Key generateStaticKey ()
	{
		FileOutputStream outputStream = null;
		try
		{
			// Create a JCE keystore
			KeyStore xfStore = KeyStore.getInstance("jceks");
			// Loading with null creates an empty store. setKeyEntry fails on a store that was
			// never loaded.
			xfStore.load(null, null);

			// Generate the key
			Key localKey = instance().generateKey();
			// A secret key entry takes no certificate chain, hence null.
			xfStore.setKeyEntry(ENC_ALIAS, localKey, ENC_PASSWORD, null);

			// Save the key to disk in the static location
			outputStream = new FileOutputStream(new File(ENC_STORE));
			xfStore.store(outputStream, ENC_PASSWORD);
			outputStream.flush();

			// Return the generated key
			return localKey;
		}
		catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e)
		{
			localLogger.error("Error persisting static key", e);
			// getStaticKey passes this null straight back to its caller.
			return null;
		}
		finally
		{
			try
			{
				if (outputStream != null)
				{
					outputStream.close();
				}
			}
			catch (IOException e)
			{
			}
		}
	}

}
