/*
 * Writes a Long as a text element holding its decimal form and reads it back by parsing that text
 * with Long.valueOf, so a written value reads back equal.
 */
package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Longs to XML
 *
 */
public class LongSerializer extends XMLSerializer {

	public LongSerializer(){
		underlyingClass = Long.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(value + "", elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		// Empty or non-numeric text makes Long.valueOf throw an unchecked NumberFormatException,
		// not the declared IOException.
		return Long.valueOf(currentNode.getTextContent());
	}
}
