/*
 * Rebuilds an ArrayList from the count-prefixed element stream that ListSerializer writes; writing
 * is inherited unchanged.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;

public class ArrayListSerializer extends ListSerializer{

	public ArrayListSerializer() {

		underlyingClass = ArrayList.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		// The count is read here, before readList, so that it can also set the new list's initial
		// capacity.
		int listSize = objectInput.readInt();
		return readList(new ArrayList(listSize),objectInput,listSize);
	}

}
