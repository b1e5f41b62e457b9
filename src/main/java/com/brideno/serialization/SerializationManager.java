package com.brideno.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @stereotype Singleton
 * This class is used to handle the actual serialziation and de-serialization of data
 */
public class SerializationManager  {

    /**
     * These flags are used to designate characteristics of a serialized stream.
     */

    public static final int FLAG_COMPRESS = 0x01;
    /**
     * Flags are single bits that can be combined; FLAG_MAX must equal the OR of all of them for
     * the clear operations to work.
     */
    public static final int FLAG_ENCRYPT  = 0x02;
    public static final int FLAG_QBIT     = 0x04;
    public static final int FLAG_BASE64   = 0x08;

    /**
     * Define the maximum value for the bit settings. As new values are added
     * this const will likely need to be updated as well.
     */
    private static final int FLAG_MAX = 0x0F;

    /**
     * The following constants indicates the ID to use to accociate an adapter
     * to the data stream.
     */
    public static final byte BASIC_SERIALIZATION       = 0;
    /**
     * Ids are not in declaration order. Each id is an index into adapterNames and adapterArray, so
     * every id must stay below the array size of 9.
     */
    public static final byte EXTENDED_SERIALIZATION    = 1;
    public static final byte XML_SERIALIZATION         = 3;
    public static final byte JSON_SERIALIZATION        = 5;
    public static final byte COMPRESSED_SERIALIZATION  = 2;
    public static final byte ENCRYPTED_SERIALIZATION   = 4;
    public static final byte QBIT_SERIALIZATION        = 6;
    public static final byte ALGORITHMIC_SERIALIZATION = 7;
    public static final byte BASE64_SERIALIZATION      = 8;

    /**
     * This constant lists all adapter IDs known to the Serialization Mgr.
     */
    public static final byte[] ADAPTER_ARRAY = { BASIC_SERIALIZATION,  EXTENDED_SERIALIZATION, COMPRESSED_SERIALIZATION,
        XML_SERIALIZATION, ENCRYPTED_SERIALIZATION, JSON_SERIALIZATION, QBIT_SERIALIZATION,
        ALGORITHMIC_SERIALIZATION, BASE64_SERIALIZATION};

   
    /**
     * Logger for this class.
     */
    private static final Logger localLogger = LoggerFactory.getLogger(SerializationManager.class);

    
    /**
     * The single instance of the class.
     */
    private static final SerializationManager singleton = new SerializationManager();
    
      
    /**
     * Adapter cache indexed by id; entries remain null until getAdapter creates them.
     */
    private SerializationAdapter[] adapterArray = null;
    private String[] adapterNames = null;
    private byte defaultAdapterId = 0;
    private int defaultFlagSet = 0;

    

    /**
     * This map contains the class mapping information for serializing
     * non-derived system proprietary objects. The KEY will be the class ID
     * for RECOGNITION and the VALUE will be the CLASS definition itself so
     * we can create the appopropriate object during de-serialzaition.
     */
    private final Map<Short, Class> classMap = new HashMap<Short, Class>(10);

    /**
     * This map contains the class mapping information for serializing 
     * non-derived system proprietary objects. The KEY will be the CLASS and
     * the VALUE will be the ID used to RECOGNIZE the class between both endpoints
     */
    private final Map<Class, Short> classIDMap = new HashMap<Class, Short>(10);

    /**
     * Method used to return an instance of this class.
     * 
     * @return The single instance of the class.
     */
    public static SerializationManager instance()
    {
        return singleton;
    }

    /**
     * The first registration of an id wins. A repeat with a different class is logged and ignored,
     * never overwriting the existing entry.
     */
    public void registerClass(Class systemClass, short classId) {
        if (classMap.containsKey(classId)) {
          if (! systemClass.equals(classMap.get(classId))) {
              localLogger.warn("Duplicate class ID specified as "+ classId +" for "
		      		    + systemClass.getName());
          }

          // whether this is same class or not, we can not add it twice!!!
          return;
        }

        // Both maps are written together, so id-to-class and class-to-id always stay in step.
        classMap.put(classId, systemClass);
        classIDMap.put(systemClass, classId);
    }

    /**
     * Method that will return the registered class for the specified CLASS ID.
     * Note: this method will return NULL if, for some reason, the class was never
     * registered
     *
     * @param classId the registered class ID
     * @return the registered class, or NULL
     */
    public Class getRegsisteredClass(short classId) {
      return classMap.get(classId);
    }

    /**
     * Method used to return the CLASS ID for the provided registered Class.
     * 
     * @param currentClass the registered class
     * @return the class ID, or 0 if the class is not registered
     */
    public short getRegisterdClassId(Class currentClass) {
         if (classIDMap.containsKey(currentClass)) {
             return classIDMap.get(currentClass);
         } else {
             // 0 here means "unregistered", so 0 should not be used as a real class id.
             return 0;
         }
    }

    /**
     * Enables or disables compression in the default flag set.
     */
    public void setStreamCompressed(boolean streamCompressed) {
      if (streamCompressed) {
              defaultFlagSet |= FLAG_COMPRESS;
      } else {
              // Clears the bit by ANDing with FLAG_MAX minus the flag, for example 0x0F - 0x01 =
              // 0x0E. This relies on FLAG_MAX covering every flag bit.
              defaultFlagSet &= (FLAG_MAX - FLAG_COMPRESS);
      }

      localLogger.warn ("Compression of serialized streams has been "
		             + ((streamCompressed)? "ENABLED":"DISABLED"));
    }

    /**
     * @return TRUE if compression is enabled in the default flag set
     */
    public boolean isStreamCompressed() {
        return ((defaultFlagSet & FLAG_COMPRESS) > 0);
    }

    /**
     * Enables or disables encryption in the default flag set.
     */
    public void setStreamEncrypted(boolean streamEncrypted) {
        if (streamEncrypted) {
                defaultFlagSet |= FLAG_ENCRYPT;
        } else {
                defaultFlagSet &= (FLAG_MAX - FLAG_ENCRYPT);
        }

        localLogger.warn ("Encryption of serialized streams has been "
		           + ((streamEncrypted)? "ENABLED":"DISABLED"));
    }

    /**
     * @return TRUE if encryption is enabled in the default flag set
     */
    public boolean isStreamEncrypted() {
      return ((defaultFlagSet & FLAG_ENCRYPT) > 0);
    }

    /**
     * Sets up the adapter class names and an empty adapter cache, and selects
     * the extended adapter as the default.
     */
    private SerializationManager() {

    	// Must be larger than the highest adapter id, 8; any id at or above it fails in
    	// getAdapter.
    	byte adapterCount = 9;
    	
    	adapterNames = new String[adapterCount];

        adapterNames[BASIC_SERIALIZATION] = "com.brideno.serialization.basic.BasicSerializationAdapter";
        adapterNames[EXTENDED_SERIALIZATION] = "com.brideno.serialization.extended.ExtendedSerializationAdapter";
        adapterNames[COMPRESSED_SERIALIZATION] = "com.brideno.serialization.compressed.CompressedSerializationAdapter";
        adapterNames[XML_SERIALIZATION] = "com.brideno.serialization.xml.XMLSerializationAdapter";
        adapterNames[ENCRYPTED_SERIALIZATION] = "com.brideno.serialization.encryption.EncryptionSerializationAdapter";
        adapterNames[JSON_SERIALIZATION] = "com.brideno.serialization.json.JSONSerializationAdapter";
        adapterNames[QBIT_SERIALIZATION] = "com.brideno.serialization.qbit.QBitSerializationAdapter";
        adapterNames[ALGORITHMIC_SERIALIZATION] = "com.brideno.serialization.algorithmic.AlgorithmicSerializationAdapter";
        adapterNames[BASE64_SERIALIZATION] = "com.brideno.serialization.base64.Base64SerializationAdapter";
        
        adapterArray = new SerializationAdapter[adapterCount];

        for (int i=0; i<adapterCount; i++) {
          adapterArray[i] = null;
        }

        // Only the id is stored here; the adapter itself is not built until first use.
        setDefaultAdapter(EXTENDED_SERIALIZATION);
    }

    /**
     * Method that will return the reference to the default adapter for the
     * serialization manager.
     *
     * @return the default SerializationAdapter
     */
    public SerializationAdapter getDefaultAdapter() {
      return getAdapter(defaultAdapterId);
    }

    /**
     * Method that will return the reference to the adapter whose ID is matches
     * the given adapterId. The adapter is created on first use and cached.
     *
     * @param adapterId
     *            the ID of the adapter to return
     * @return the located SerializationAdapter, or NULL if it can not be created
     */
    public SerializationAdapter getAdapter(byte adapterId) {

    	// Any failure, including an out-of-range id or a failed class load, is logged and ends in
    	// a null return rather than a thrown exception.
    	SerializationAdapter targetAdapter = null;
    	
    	try {
	        targetAdapter = adapterArray[adapterId];
	        
	        if (targetAdapter == null) {
	        	/*
	        	 * 
	        	 * Create a new virgin version of the serialization adapter so that the object is
	        	 * clean for general purpose use.
	        	 */
	        	targetAdapter = (SerializationAdapter)Class.forName(adapterNames[adapterId]).getConstructor(byte.class).newInstance(adapterId);
	        	
	        	// Cached instances are shared; writes wrap through instances of their own from
	        	// createAdapter.
	        	adapterArray[adapterId] = targetAdapter;
	        }
	
	        if (targetAdapter == null) {
	            throw new IllegalArgumentException("Unknown Serialization Adapter "+ adapterId);
	        }
    	}
    	catch (Exception e) {
            localLogger.error("Error getting target SerializationAdapter", e);
        }
        return targetAdapter;
    }

    /**
     * Creates a new, uncached adapter instance.
     *
     * @param adapterId the ID of the adapter to create
     * @return the new adapter, or NULL if it can not be created
     */
    public SerializationAdapter createAdapter(byte adapterId) {
    	// Unlike getAdapter, this always builds a new instance and never fills the cache.
    	try {
    		//
    		//Create a brand new un-linked adapter instance
    		//
    		return (SerializationAdapter)Class.forName(adapterNames[adapterId]).getConstructor(byte.class).newInstance(adapterId);
	        }
    	catch (Exception e) {
            localLogger.error("Error getting target SerializationAdapter", e);
        }
    	
    	return null;
    }
    
    /**
     * Sets the default adapter to use
     *
     * @param adapterId The adapterId to set.
     */
    public final void setDefaultAdapter(byte adapterId) {
        defaultAdapterId = adapterId;
    }

    /**
     * Returns null on any failure, so a null result signals an error, not a null value.
     */
    public byte[] toByteArray(Object value) {
    	
    	ByteArrayOutputStream byteStream = null;
    	
		try {
	    	byteStream = new ByteArrayOutputStream();
			writeData(value, byteStream);
				
	        byte[] returnValue = byteStream.toByteArray();
	        
	        //Release resources
	        byteStream.close();
	        
	        return returnValue;
	       
		} catch (Exception e) {
	        localLogger.error("Error creating byte array", e);
			return null;
		}

    }

    public byte[] toByteArray(SerializationAdapter serializationAdapter, Object value, int flagSet) {
    	
    	ByteArrayOutputStream byteStream = null;
    	
		try {
	    	byteStream = new ByteArrayOutputStream();
			writeData(serializationAdapter, value, byteStream, flagSet);
				
	        byte[] returnValue = byteStream.toByteArray();
	        
	        //Release resources
	        byteStream.close();
	        
	        return returnValue;
	       
		} catch (Exception e) {
	        localLogger.error("Error creating byte array", e);
			return null;
		}

    	
    }

    /**
     * The first byte selects the adapter through readData, and any exception yields null.
     */
    public Object fromByteArray(byte[] byteArray) {
    	
    	ByteArrayInputStream byteStream = null;
    	
		try {
	    	byteStream = new ByteArrayInputStream(byteArray);
			Object returnValue = readData(byteStream);
			
	        //Release resources
	        byteStream.close();
	        
	        return returnValue;
	        
		} catch (Exception e) {
	        localLogger.error("Error parsing byte array", e);
			return null;
		}	
    }

    /**
     * Skips the adapter-id byte lookup, so the given adapter reads the bytes as they are.
     */
    public Object fromByteArray(SerializationAdapter serializationAdapter, byte[] byteArray) {
    	
    	ByteArrayInputStream byteStream = null;
    	
		try {
	    	byteStream = new ByteArrayInputStream(byteArray);
			Object returnValue = serializationAdapter.readData(byteStream);
	        
			//Release resources
	        byteStream.close();
	        
	        return returnValue;
		} catch (Exception e) {
	        localLogger.error("Error parsing byte array", e);
			return null;
		}	
    }

    /**
     * Method that will return the size of the object once it has been serialized in to data. 
     * Note: <B> This is NOT the activation (in-JVM)
     * memory size of the object - it deals with the serialized size</B>
     * 
     * @param value Object to get serialized size for
     * 
     * @return the serialized size, or -1 if serialization fails
     */
    public int getSize(Object value) {
    	
    	// -1 stands for failure, because a successful serialization can never have a negative
    	// length.
    	byte[] serializedArray = toByteArray(value);
    	
    	if (serializedArray == null) {
    		return -1;
    	} else {
    		return serializedArray.length;
    	}
    }
    
    /**
     * Method that will return the size of the object once it has been serialized in to data. 
     * Note: <B> This is NOT the activation (in-JVM)
     * memory size of the object - it deals with the serialized size</B>
     * 
     * @param value Object to get serialized size for
     * 
     * @return the serialized size, or -1 if serialization fails
     */
    public int getSize(SerializationAdapter useAdapter, Object value, int flagSet) {
    	
    	byte[] serializedArray = toByteArray(useAdapter, value, flagSet);
    	
    	if (serializedArray == null) {
    		return -1;
    	} else {
    		return serializedArray.length;
    	}
    }


    /**
     * Writes the value using the default adapter and default flag set.
     *
     * @param value the object to write
     * @param outputStream the target stream
     */
    public void writeData(Object value, OutputStream outputStream)  throws IOException {
    	writeData(getDefaultAdapter(), value, outputStream, defaultFlagSet);
    }

    /**
     * Writes the value using the default adapter and the given flag set.
     *
     * @param writeValue the object to write
     * @param output the target stream
     * @param flagSet the stream flags to apply
     */
    public void writeData(Object writeValue, OutputStream output, int flagSet)  throws IOException {
        writeData(getDefaultAdapter(), writeValue, output, flagSet);
    }

    /**
     * Writes the value using the given adapter, wrapped by the stream adapters
     * selected in the flag set.
     *
     * @param serializationAdapter the adapter used to render the value
     * @param writeValue the object to write
     * @param output the target stream
     * @param flagSet the stream flags to apply
     */
    public void writeData(SerializationAdapter serializationAdapter, Object writeValue, OutputStream output,  int flagSet)  throws IOException {
        // Each set flag wraps the adapter chosen before it, in the order compress, qbit, encrypt,
        // base64, so combined flags stack.
        SerializationAdapter useAdapter = serializationAdapter;

        if (localLogger.isDebugEnabled()) {
          localLogger.debug("writing data using adapterId "+ useAdapter.getId());
        }

        // look for supported endcoding type based on flags
        if ((flagSet & FLAG_COMPRESS) > 0) {
            // Each write creates its own wrapper, so setting its inner adapter affects no other
            // write running at the same time.
            ParentableSerializationAdapter parentAdapter = (ParentableSerializationAdapter)createAdapter(COMPRESSED_SERIALIZATION);
            parentAdapter.setAdapter(useAdapter);
            useAdapter = (SerializationAdapter)parentAdapter;
        }

        if ((flagSet & FLAG_QBIT) > 0) {
            ParentableSerializationAdapter parentAdapter = (ParentableSerializationAdapter)createAdapter(QBIT_SERIALIZATION);
            parentAdapter.setAdapter(useAdapter);
            useAdapter = (SerializationAdapter)parentAdapter;
        }

        if ((flagSet & FLAG_ENCRYPT) > 0) {
            ParentableSerializationAdapter parentAdapter = (ParentableSerializationAdapter)createAdapter(ENCRYPTED_SERIALIZATION);
            parentAdapter.setAdapter(useAdapter);
            useAdapter = (SerializationAdapter)parentAdapter;
        }

        if ((flagSet & FLAG_BASE64) > 0) {
            ParentableSerializationAdapter parentAdapter = (ParentableSerializationAdapter)createAdapter(BASE64_SERIALIZATION);
            parentAdapter.setAdapter(useAdapter);
            useAdapter = (SerializationAdapter)parentAdapter;
        }

        useAdapter.writeData(writeValue, output);
    }

    /**
     * Method that will read an serialzied object and return a live class object
     * instantiated with the data from the stream. The first byte selects the
     * adapter ('A' is adapter 0).
     *
     * @param serializedData the stream to read
     * @return the deserialized object
     * @exception IOException if an error occurs reading the stream
     * @exception ClassNotFoundException if a required class can not be loaded
     */
    public Object readData(InputStream serializedData)  throws IOException, ClassNotFoundException {
     
    	// The first byte is offset from 'A', so 'A' gives 0 and 'F' gives 5. End of stream (-1)
    	// gives a negative id and is rejected below, as is an id past the adapter array.
    	byte adapterId = (byte)(serializedData.read() - 'A');

    	if (localLogger.isDebugEnabled()) {
            localLogger.debug("reading data using adapterId "+ adapterId);
        }

        if (adapterId < 0 || adapterId >= adapterArray.length) {
            throw new IllegalStateException(adapterId + " does not represent a valid serialization adapter");
        }

        return getAdapter(adapterId).readData(serializedData);
    }

    /**
     * Trivial convienience method used to spin up a class
     * 
     * @param className the name of the class to create
     * 
     * @return the newly created object (if any) or NULL if an exception occurs
     */
    public static Object createClass(String className) {
    	try {
    		// Requires a public no-argument constructor; any failure returns null.
    		return Class.forName(className).newInstance();
    	} catch (Exception e) {    		
    		localLogger.error("Error creating class", e);
       		return null;
        }    	
    }
}
