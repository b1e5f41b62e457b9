/*
 * Writes a Short as an element with its decimal text and, when types are included, its type;
 * reading parses the text back.
 */
package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Shorts to XML
 *
 */
public class ShortSerializer extends XMLSerializer {

	public ShortSerializer(){
		underlyingClass = Short.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
		newElement.setTextContent(value + "");
		if(isTypeIncluded()){
			newElement.setAttribute(TYPE, getType());
		}

		parentNode.appendChild(newElement);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		// Text outside -32768..32767, or text that is not a number, makes Short.valueOf throw
		// NumberFormatException.
		return Short.valueOf(currentNode.getTextContent());
	}
}
