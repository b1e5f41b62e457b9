/*
 * Rebuilds a HashMap from the size-prefixed key and value stream that MapSerializer writes.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.HashMap;

public class HashMapSerializer extends MapSerializer{

	public HashMapSerializer() {

		underlyingClass = HashMap.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		// The size is read before readMap so it can be given as the map's initial capacity.
		int mapSize = objectInput.readInt();
		return readMap(new HashMap(mapSize),objectInput,mapSize);
	}
}
