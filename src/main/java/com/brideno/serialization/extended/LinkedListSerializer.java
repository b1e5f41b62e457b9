/*
 * Rebuilds a LinkedList from the count-prefixed stream that ListSerializer writes.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.LinkedList;

public class LinkedListSerializer extends ListSerializer{

	public LinkedListSerializer() {

		underlyingClass = LinkedList.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		// The count only bounds readList's loop, since LinkedList takes no capacity.
		int listSize = objectInput.readInt();
		return readList(new LinkedList(),objectInput,listSize);
	}

}
