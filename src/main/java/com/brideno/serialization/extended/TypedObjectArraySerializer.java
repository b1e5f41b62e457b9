/*
 * Writes an object array as its length, its component type's class name, and each element through
 * the adapter; reading takes them back in that order and rebuilds an array of the named component
 * type. Elements are first read into a plain Object[] and then copied into the typed array,
 * because the component class is only needed once all elements are in.
 */
package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Array;

public class TypedObjectArraySerializer extends ExtendedSerializer {

	public TypedObjectArraySerializer(){
		underlyingClass = TypedObjectArraySerializer.class;
	}
	
	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// This cast accepts only arrays of reference types; a primitive array throws
		// ClassCastException.
		Object[] arrayValue = (Object[])value;
		objectOutput.writeInt(arrayValue.length);
		
		((ExtendedSerializationAdapter)getAdapter()).internalWriteData(getArrayType(value), objectOutput);
		
		for(int x=0; x < arrayValue.length; x++){
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(arrayValue[x], objectOutput);
		}
	}
	
	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		int arraySize = objectInput.readInt();
				
		// The name comes from getComponentType().getName(), so a String[] sends java.lang.String.
		String className = (String) ((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput);
		
		Object[] objectArray = new Object[arraySize];
		
		for(int x =0; x<arraySize; x++){
			objectArray[x] = ((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput);
		}
		
		// An empty array skips the copy and the try block, but Class.forName can still throw
		// ClassNotFoundException, which the method declares.
		if(arraySize>0)
			try{
				if(localLogger.isTraceEnabled())
					localLogger.trace("ClassName:" + className + " arraySize:" + arraySize);
				Object returnArray = Array.newInstance(Class.forName(className),arraySize);
				// System.arraycopy throws ArrayStoreException if an element is not an instance of
				// the component type; the catch turns that into an IOException.
				System.arraycopy(objectArray, 0, returnArray, 0, arraySize);
				return returnArray;
			}catch(Exception e){
				localLogger.error("Error creating typed array", e);
				throw new IOException(e.getMessage(), e);
			}
		else
			return Array.newInstance(Class.forName(className),arraySize);
	}
	
	public String getArrayType(Object objectArray){
		return objectArray.getClass().getComponentType().getName();
	}
}
