/*
 * Serializes an object field by field: each field of its class, and of its superclasses up to the
 * first one in a package whose name starts with "java", is written as a child element named after
 * the field, with the value handed back to the adapter. Reading creates the class named in the
 * type attribute, only if the adapter maps it to this serializer, then resolves each child element
 * to a field by name and sets the decoded value. Fields that are both static and final, and
 * transient fields, are skipped in both directions. Reading depends on the class-name attribute,
 * which writing adds only when types are included.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.stream.Stream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Uses reflection to serialize custom objects
 */
public class ReflectionSerializer extends XMLSerializer {

	public ReflectionSerializer() {
		underlyingClass = ReflectionSerializer.class;
	}

	private static final String OBJECT_TYPE = "type";

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		Element newElement = currentDocument.createElement(getElementName(elementName, value.getClass()));
		if(isTypeIncluded()){
			newElement.setAttribute(TYPE, getType());
			newElement.setAttribute(OBJECT_TYPE, value.getClass().getName());
		}

		// Subclass fields come first, then each superclass's fields are appended in turn, so
		// subclass fields are written before inherited ones.
		Field[] fieldArray = value.getClass().getDeclaredFields();
		// Superclass fields follow until a class in a package starting with "java" is reached
		for(Class currentClass = value.getClass().getSuperclass(); currentClass != null && !currentClass.getPackageName().startsWith("java"); currentClass = currentClass.getSuperclass()){
			fieldArray = Stream.concat(Arrays.stream(fieldArray), Arrays.stream(currentClass.getDeclaredFields())).toArray(Field[]::new);
		}
		try {
			for(Field currentField : fieldArray){
				// Only fields that are both static and final are skipped; a static non-final field
				// is written like an instance field.
				if((currentField.getModifiers() & Modifier.STATIC ) > 0){
					if((currentField.getModifiers() & Modifier.FINAL ) > 0){
						continue;
					}
				}
				if((currentField.getModifiers() & Modifier.TRANSIENT ) > 0){
					continue;
				}
				// Access is opened just for this read, and the flag is set back afterwards.
				if(!currentField.isAccessible()){
					currentField.setAccessible(true);
					((XMLSerializationAdapter) getAdapter()).internalWriteData(currentField.get(value), currentField.getName(), currentDocument, newElement);
					currentField.setAccessible(false);
				}else{
					((XMLSerializationAdapter) getAdapter()).internalWriteData(currentField.get(value), currentField.getName(), currentDocument, newElement);
				}
			}
		} catch (Exception e) {
			localLogger.error("Error accessing field data",e);
			throw new IOException(e.getMessage(), e);
		}

		// The element is attached only after every field is written, so a failure leaves the
		// parent untouched.
		parentNode.appendChild(newElement);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		Object value = null;
		try {
			//Only a class mapped to this serializer is created from its name
			Class namedClass = Class.forName(currentNode.getAttribute(OBJECT_TYPE), false, getClass().getClassLoader());
			if(!getAdapter().isMapped(namedClass, getClass()))
				throw new IllegalArgumentException("The document named " + namedClass.getName() + " however the reader did not map it to this serializer");
			value = namedClass.newInstance();
			NodeList nodeList = currentNode.getChildNodes();

			for(int i = 0; i < nodeList.getLength(); i++){
				// A child name with no matching field throws NoSuchFieldException, which the catch
				// below turns into a null result for the whole object.
				Field currentField = getDeclaredField(value.getClass(), nodeList.item(i).getNodeName());
				if((currentField.getModifiers() & Modifier.STATIC ) > 0){
					if((currentField.getModifiers() & Modifier.FINAL ) > 0){
						continue;
					}
				}
				if((currentField.getModifiers() & Modifier.TRANSIENT ) > 0){
					continue;
				}
				if(!currentField.isAccessible()){
					currentField.setAccessible(true);
					currentField.set(value, ((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) nodeList.item(i)));
					currentField.setAccessible(false);
				}else{
					currentField.set(value, ((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) nodeList.item(i)));
				}
			}
			return value;
		} catch (Exception e) {
			localLogger.error("Error creating object ",e);
			return null;
		}
	}

	/**
	 * Finds the field written under the element name, in the class or, when it is inherited, in
	 * the nearest superclass declaring it
	 */
	private Field getDeclaredField(Class currentClass, String elementName) throws NoSuchFieldException {
		for(Class fieldClass = currentClass; fieldClass != null; fieldClass = fieldClass.getSuperclass()){
			for(Field currentField : fieldClass.getDeclaredFields()){
				// Field names go through the same renaming the writer uses, e.g. a field "Count"
				// matches element "count"; the search starts at the subclass, so the nearest
				// declaration wins.
				if(getElementName(currentField.getName(), (Class) null).equals(elementName)){
					return currentField;
				}
			}
		}
		throw new NoSuchFieldException(elementName);
	}
}
