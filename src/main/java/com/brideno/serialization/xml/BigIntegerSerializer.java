/*
 * Writes a BigInteger as decimal text and reads it back with the String constructor. Values past
 * the long range, such as 12345678901234567890, round-trip exactly, and non-numeric text throws
 * NumberFormatException.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.math.BigInteger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes BigIntegers to XML
 *
 */
public class BigIntegerSerializer extends XMLSerializer {

	public BigIntegerSerializer(){
		underlyingClass = BigInteger.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(value + "", elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return new BigInteger(currentNode.getTextContent());
	}
}
