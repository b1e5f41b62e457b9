/*
 * Writes a byte array as standard Base64 text and decodes that text on read. An empty array gives
 * empty text and reads back empty. Text that is not valid Base64 makes the decoder throw
 * IllegalArgumentException.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.util.Base64;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes byte arrays to XML as Base64 text
 *
 */
public class ByteArraySerializer extends XMLSerializer {

	public ByteArraySerializer(){
		underlyingClass = byte[].class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(Base64.getEncoder().encodeToString((byte[]) value), elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return Base64.getDecoder().decode(currentNode.getTextContent());
	}
}
