/*
 * Serializes an object by reflection into a JSON object with one member per written field. It
 * walks from the value's own class up through its superclasses. Each field value is handed back to
 * the adapter, so nested objects get the serializer for their type and may come back here again.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionSerializer extends JSONSerializer {

	public ReflectionSerializer() {
		super();
		underlyingClass = ReflectionSerializer.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		JsonObject newObject = new JsonObject();
		// Reflection version
		Field[] fieldArray = value.getClass().getDeclaredFields();
		addFields(fieldArray, value, newObject);
		Class currentClass = value.getClass();

		// The walk stops at the first superclass whose package name starts with "java", so fields
		// of java.lang.Object and other platform base classes are not read. Subclass fields are
		// written before superclass fields.
		while ((currentClass = currentClass.getSuperclass()) != null
				&& !currentClass.getPackage().getName().startsWith("java")) {
			fieldArray = currentClass.getDeclaredFields();
			addFields(fieldArray, value, newObject);
		}
		add(keyName, newObject, parentElement);

	}

	private void addFields(Field[] fieldArray, Object value, JsonElement parentElement) throws IOException {
		String fieldName = null;
		try {
			for (Field currentField : fieldArray) {

				// Only fields that are private, static and final together are skipped as
				// constants. A static field with any other combination of modifiers is still
				// written.
				boolean psf = Modifier.isStatic(currentField.getModifiers())
						&& Modifier.isFinal(currentField.getModifiers())
						&& Modifier.isPrivate(currentField.getModifiers());
				// Transient fields are also skipped, as are names starting with "$", which the
				// language uses for synthetic fields.
				if (!psf && !Modifier.isTransient(currentField.getModifiers())
						&& !currentField.getName().startsWith("$")) {
					fieldName = currentField.getName();
					if (localLogger.isDebugEnabled()) {
						localLogger.debug("Processing " + fieldName);
					}
					if (!currentField.isAccessible()) {
						// Access is opened just for the read and then closed again, leaving the
						// field's accessible flag as it was.
						currentField.setAccessible(true);
						((JSONSerializationAdapter) getAdapter()).internalWriteData(currentField.get(value),
								currentField.getName(), parentElement);
						currentField.setAccessible(false);
					} else {
						((JSONSerializationAdapter) getAdapter()).internalWriteData(currentField.get(value),
								currentField.getName(), parentElement);
					}

				}
			}
		} catch (Exception e) {
			// The first failing field ends the whole pass. fieldName holds the last field reached,
			// so the log names it.
			localLogger.error("Error accessing field data [" + fieldName + "]", e);
			throw new IOException(e.getMessage(), e);
		}

	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

	
}
