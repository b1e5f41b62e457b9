/*
 * Fallback for values with no dedicated serializer. It writes the value's string conversion as a
 * text element and logs a warning naming the runtime class. It reads back only that text as a
 * String, not an instance of the original class.
 */
package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes any object without its own serializer as its text to XML
 *
 */
public class ObjectSerializer extends XMLSerializer {

	public ObjectSerializer(){
		underlyingClass = Object.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		// value.getClass() needs a non-null value; nulls are written with the null type instead.
		localLogger.warn("Default Serialization used for " + value.getClass().getName());
		appendTextElement(value + "", elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return currentNode.getTextContent();
	}
}
