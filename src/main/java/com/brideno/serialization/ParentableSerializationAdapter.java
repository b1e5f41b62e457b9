package com.brideno.serialization;

/**
 * Stream-style adapter, such as compression or encryption, that wraps an inner adapter.
 * SerializationManager.writeData casts the compress, qbit, encrypt and base64 adapters to this
 * type, so those adapters must implement it.
 */
public interface ParentableSerializationAdapter {

	/**
	 * Method that will set the DELEGATED adapter to use for serialization.
	 * Typically, the SerializationAdapter implementing this interface provides some
	 * encapsulating functionality (such as encryption). This encapsulating
	 * "functionality" adapter uses the INNER adapter (this implementation setter
	 * injector) to allow the object being encapsulate to be rendered based on
	 * whatever rules the object being encapsulated has or needs.
	 * <p>
	 * For example, an encrypting adapter can use the XML adapter to render the
	 * object that is being serialized within the XML specific rules for that
	 * adapter, and then encrypt the rendered result into a stream for
	 * transmission.
	 *
	 */
	void setAdapter(SerializationAdapter parentAdapter);
}
