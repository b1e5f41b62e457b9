/*
 * Writes a Float with Float.toString and parses it with Float.valueOf. toString gives enough
 * digits to tell neighbouring floats apart, so 0.1f, 1.0E10, NaN and Infinity all read back
 * unchanged.
 */
package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Floats to XML
 *
 */
public class FloatSerializer extends XMLSerializer {

	public FloatSerializer(){
		underlyingClass = Float.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(value + "", elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return Float.valueOf(currentNode.getTextContent());
	}
}
