/*
 * Writes an Integer as decimal text and reads it with Integer.valueOf. Text outside the int range,
 * such as 2147483648, or text with surrounding whitespace throws NumberFormatException instead of
 * wrapping.
 */
package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Integers to XML
 *
 */
public class IntegerSerializer extends XMLSerializer {

	public IntegerSerializer(){
		underlyingClass = Integer.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(value + "", elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return Integer.valueOf(currentNode.getTextContent());
	}
}
