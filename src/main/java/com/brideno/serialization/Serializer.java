package com.brideno.serialization;

/**
 * Interface that serializer classes must adhere to work with the
 * serialization contract. Note: this is an OUTWARD facing API for getting and
 * setting parent adapter and unique identifiers
 *<br>
 * <p>
 * Note, we assume that the unique identifier uniquely id's the serialzer amongst
 * all others in a particular operation adapter
 *<br>
 *
 * 
 */
public interface Serializer {
	/**
	 * Method that will set the reference to the adatper which invoked this
	 * converter. Note, this value <B>CANNOT</B> be NULL.
	 * 
	 * @param adapter
	 *            the adapter to set for this adapter
	 */
	void setAdapter(SerializationAdapter adapter);

	/**
	 * Method that will return the underlying ADAPTER for this serializer
	 * implementation.
	 * 
	 * @return the adapter value
	 */
	SerializationAdapter getAdapter();

	/**
	 * Method to set the object non-specific unique identifier for that class.
	 * This has nothing to do with the class ID in the returned BYTE stream
	 * relating to the class being serialized
	 * 
	 * @param newId
	 *            the newId to set, defaults to -1, must be greater than -1 for this
	 *            value to have any affect
	 */
	void setUnderlyingId(short newId);

	/**
	 * Method to return the object unique identifier
	 * 
	 * @return the underlying object id, -1 is undefined
	 */
	short getUnderlyingId();

	/**
	 * Method to return the class that this serializer supports
	 * 
	 * @return the underlying class
	 */
	Class getUnderlyingClass();
}
