package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes null values to XML. No underlying class is set; the adapter reaches this serializer
 * by its type name "Null". The null type is written even when types are off, so it reads back as null.
 *
 */
public class NullSerializer extends XMLSerializer {

	public NullSerializer(){
		underlyingClass = null;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		Element newElement = currentDocument.createElement(getElementName(elementName, (Class) null));
		// The type is set even when types are off, so the reader can tell a null from an empty
		// value.
		newElement.setAttribute(TYPE, NULL);

		parentNode.appendChild(newElement);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		// Null comes back whatever the element holds.
		return null;
	}
}
