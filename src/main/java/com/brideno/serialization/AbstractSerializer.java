package com.brideno.serialization;

/**
 * Base serializer that holds the adapter reference and the underlying class and id.
 * underlyingClass stays null unless a subclass assigns it.
 */
public abstract class AbstractSerializer implements Serializer {

	private SerializationAdapter adapter;

	protected Class underlyingClass = null;

	/**
	 * -1 marks "undefined"; only values above -1 have any effect.
	 */
	protected short underlyingId = -1;

	public AbstractSerializer() {
		super();
	}

	/**
	 * Method to set the object non-specific unique identifier for that class. For
	 * example, for basic data types, we do not care about the class ID (since the
	 * underlying class ID is always know beforehand and never changes - the class
	 * ID is used to associate classes that get serialized into one another so they
	 * can be cross referenced when serialization occurs)
	 * 
	 * @param newId
	 *            the newId to set, defaults to -1, must be greater than -1 for this
	 *            value to have any affect
	 */
	public final void setUnderlyingId(short newId) {
		underlyingId = newId;
	}

	/**
	 * Method to return the object unique identifier
	 * 
	 * @return the underlying object id, -1 is undefined
	 */
	public final short getUnderlyingId() {
		return underlyingId;
	}

	/**
	 * Method to return the class that this serializer supports
	 * 
	 * @return the underlying class
	 */
	public final Class getUnderlyingClass() {
		return underlyingClass;
	}

	/**
	 * @param adapter
	 *            The adapter to set.
	 */
	public void setAdapter(SerializationAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * @return Returns the adapter.
	 */
	public SerializationAdapter getAdapter() {
		return adapter;
	}
}
