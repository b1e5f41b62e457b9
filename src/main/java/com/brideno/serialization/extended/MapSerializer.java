/*
 * Shared map logic: writes the entry count and then each key followed by its value, each through
 * the adapter as its own id-tagged record; subclasses create the concrete map and call readMap.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public abstract class MapSerializer extends ExtendedSerializer{

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		Map mapData = (Map)value;
		objectOutput.writeInt(mapData.size());
		// For example, {x=1} gives the int 1, a String record for x, then an Integer record for 1.
		for (Object e : mapData.entrySet()) {
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(((Map.Entry)e).getKey(), objectOutput);
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(((Map.Entry)e).getValue(), objectOutput);
		}
	}

	@SuppressWarnings("unchecked")
	protected Map readMap(Map mapData,ObjectInput objectInput, int mapSize) throws IOException, ClassNotFoundException {

		for(int i = 0; i < mapSize;i++){
			// Java evaluates arguments left to right, so the key record is read before the value
			// record, matching the write order.
			mapData.put(((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput),((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
		}
		return mapData;
	}

}
