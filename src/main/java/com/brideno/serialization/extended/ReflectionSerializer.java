/*
 * Writes and reads an object field by field through reflection, passing each field value to the
 * extended adapter's internalWriteData and internalReadData. The write side first emits a short
 * class id from SerializationManager, followed by the class name when that id is 0. The read side
 * uses the id or the name to create the instance with its no-argument constructor, then fills its
 * fields. Both sides walk getDeclaredFields with the same skip test, so values line up only when
 * both ends see the same fields in the same order.
 */
package com.brideno.serialization.extended;

import com.brideno.serialization.SerializationManager;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionSerializer extends ExtendedSerializer {
	
	public ReflectionSerializer(){
		underlyingClass = ReflectionSerializer.class;
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		Object newObject = null;
		try {
			// An id of 0 means the writer sent the class name next; any other id is looked up in
			// SerializationManager's registry.
			short classId = objectInput.readShort();
			if(classId==0){
				String className = (String) ((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput);
				//Only a class mapped to this serializer is created from its name
				Class namedClass = Class.forName(className, false, getClass().getClassLoader());
				if(!getAdapter().isMapped(namedClass, getClass()))
					throw new IllegalArgumentException("The sender named " + className + " however the receiving end did not map it to this serializer");
				// newInstance needs an accessible no-argument constructor; any failure here is
				// wrapped into an IOException by the catch below.
				newObject = namedClass.newInstance();
			}else{
				Class newClass = SerializationManager.instance().getRegsisteredClass(classId);
				if(newClass==null)
					throw new IllegalArgumentException("The sender registered a class using " + classId + " however the receiving end did not register the same");
				newObject = newClass.newInstance();
			}
			
			// getDeclaredFields excludes inherited fields, so state declared in superclasses is
			// neither read nor written.
			Field[] fieldArray = newObject.getClass().getDeclaredFields();
			// The test skips only fields that are both static and final, or transient; a static
			// field that is not final is read and written like an instance field.
			for(Field currentField : fieldArray){
				//Skip static final and transient fields
				if((!(((currentField.getModifiers()&Modifier.STATIC)>0) && ((currentField.getModifiers()&Modifier.FINAL)>0)) && ((currentField.getModifiers()&Modifier.TRANSIENT)<=0)))
					//Make sure this field is accessable
					if(!currentField.isAccessible()){
						// Accessibility is switched on only for the set call and then restored to
						// false, matching the write side.
						currentField.setAccessible(true);
						currentField.set(newObject, ((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
						currentField.setAccessible(false);
					}else
						currentField.set(newObject, ((ExtendedSerializationAdapter)getAdapter()).internalReadData(objectInput));
			}
			
			return newObject;
		} catch (Exception e){
			localLogger.error("Error creating object ", e);
			// Every failure, including the IllegalArgumentException for an unknown id or unmapped
			// name, reaches the caller as an IOException with the original as its cause.
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		// The id is written first because _readData branches on it before reading anything else; 0
		// is the case in which the class name follows.
		short classId = SerializationManager.instance().getRegisterdClassId(value.getClass());
		objectOutput.writeShort(classId);
		//Unregistered classes are sent by name so the receiving end, mapping them to this serializer too, can instantiate them.
		if(classId==0){
			localLogger.info("Consider registering " + value.getClass().getName() + " in the serialization manager");
			((ExtendedSerializationAdapter)getAdapter()).internalWriteData(value.getClass().getName(),objectOutput);
		}

		// Values are written in getDeclaredFields order with the same filter as _readData;
		// changing the filter on one side only shifts every following value.
		Field[] fieldArray = value.getClass().getDeclaredFields();
		try{
			for(Field currentField : fieldArray){
				//Skip static final and transient fields
				if((!(((currentField.getModifiers()&Modifier.STATIC)>0) && ((currentField.getModifiers()&Modifier.FINAL)>0)) && ((currentField.getModifiers()&Modifier.TRANSIENT)<=0)))
					//Make sure this field is accessable
					if(!(currentField.isAccessible())){
						currentField.setAccessible(true);
						((ExtendedSerializationAdapter)getAdapter()).internalWriteData(currentField.get(value), objectOutput);
						currentField.setAccessible(false);
					}else
						((ExtendedSerializationAdapter)getAdapter()).internalWriteData(currentField.get(value), objectOutput);
			}
		}catch(Exception e){
			localLogger.error("Error accessing field data",e);
			throw new IOException(e.getMessage(), e);
		}

	}
}
