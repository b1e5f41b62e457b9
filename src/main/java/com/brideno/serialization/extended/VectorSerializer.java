/*
 * Reads a Vector by taking the int element count that precedes the elements, presizing the Vector
 * to it and handing both to ListSerializer's readList.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.Vector;

public class VectorSerializer extends ListSerializer {
	
	public VectorSerializer(){
		underlyingClass = Vector.class;
	}
	
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		int listSize = objectInput.readInt();
		return readList(new Vector<Object>(listSize), objectInput, listSize);
	}
}
