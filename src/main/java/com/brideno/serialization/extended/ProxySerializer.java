/*
 * Writes a value through a proxy: the adapter supplies a proxy class and proxy data for it, the
 * class is identified by its short id from SerializationManager or, when that id is 0, by its
 * name, and the data follows as an ordinary record. Reading resolves the class the same way, asks
 * the adapter for that class's ProxySerializerAction and builds the result from the data.
 */
package com.brideno.serialization.extended;

import com.brideno.serialization.SerializationAdapter;
import com.brideno.serialization.SerializationManager;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ProxySerializer extends ExtendedSerializer{

	public ProxySerializer() {

		underlyingClass = ProxySerializer.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		Class forClass = getAdapter().getProxyClass(value.getClass());

		if(localLogger.isInfoEnabled()){
			localLogger.info("Using proxy class [" +  forClass.getName() + "] for [" + value.getClass().getName());
		}

		short classId = SerializationManager.instance().getRegisterdClassId(forClass);
		objectOutput.writeShort(classId);

		// An id of 0 means the class is not registered, so its name follows as a String record;
		// the reader relies on the same 0 test.
		if(classId == 0){
			localLogger.info("Consider registering " + forClass.getName() + " in the serialization manager");
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(forClass.getName(), objectOutput);
		}
		((ExtendedSerializationAdapter)getAdapter()).internalWriteData(getAdapter().getProxyData(value.getClass(),value), objectOutput);

	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {



		try{
			// The layout read here, after the serializer id: a short class id, the class name only
			// when that id is 0, then the proxy data record.
			short classId = objectInput.readShort();

			Class proxyClass = null;
			if(classId == 0){

				proxyClass = Class.forName((String)((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
			}else{
				proxyClass = SerializationManager.instance().getRegsisteredClass(classId);
			}


			if(localLogger.isInfoEnabled()){
				localLogger.info("Extracted Proxy class as [" +  proxyClass.getName() + "]");
			}

			SerializationAdapter.ProxySerializerAction proxyAction = getAdapter().getProxyAction(proxyClass);

			if(proxyAction == null){
				localLogger.warn("Could not find registered action for proxy instance " + proxyClass);
				//Read past the proxy data so the stream stays in step
				((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput);
				return null;
			}

			// The proxy data record is consumed in both branches, so the next record starts where
			// the reader expects.
			return proxyAction.createProxy(((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));


		}catch(IOException | ClassNotFoundException e){
			localLogger.error("Error creating object ",e);
			// Rethrown after logging so the caller still sees the failure.
			throw e;
		}
	}

}
