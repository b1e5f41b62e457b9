/*
 * Writes a Deque under keyName as a JSON array in the deque's iteration order, passing each
 * element to the adapter's internalWriteData with the array as parent so each value is written by
 * its own serializer.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class DequeSerializer extends JSONSerializer {

	public DequeSerializer(){
		underlyingClass = Deque.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		Deque originalList = (Deque)value;
		// The copy gives index access for the loop; 10 is only the initial capacity and addAll
		// grows the list as needed.
		List listData = new ArrayList(10);
		listData.addAll(originalList);
		
		JsonArray newArray = new JsonArray();
		
		for(int x=0;x<listData.size();x++)
			((JSONSerializationAdapter)getAdapter()).internalWriteData(listData.get(x), keyName, newArray);
		
		add(keyName, newArray,parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
