/*
 * Rebuilds a LinkedHashMap from MapSerializer's stream; entries are put in the order written,
 * which is the source map's iteration order, so that order is kept.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.LinkedHashMap;

public class LinkedHashMapSerializer extends MapSerializer{

	public LinkedHashMapSerializer() {

		underlyingClass = LinkedHashMap.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		int mapSize = objectInput.readInt();
		return readMap(new LinkedHashMap(mapSize),objectInput,mapSize);
	}
}
