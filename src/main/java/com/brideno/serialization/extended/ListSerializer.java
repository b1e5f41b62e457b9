/*
 * Shared list logic: writes the element count and then each element through the adapter, so each
 * element carries its own id; subclasses create the concrete list and call readList.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ListSerializer extends ExtendedSerializer{


	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		List listData = (List)value;
		int listCount = listData.size();
		objectOutput.writeInt(listCount);
		// For example, ["a", 5] gives the int 2, then a String record, then an Integer record.
		for (int i = 0; i < listCount; i++) {
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(listData.get(i), objectOutput);
		}

	}

	protected List readList(List listData,ObjectInput objectInput, int listSize ) throws IOException, ClassNotFoundException {


		// Reads exactly listSize records in order; with 0 the list comes back empty.
		for(int i = 0; i < listSize;i++){
			listData.add(((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
		}
		return listData;
	}







}
