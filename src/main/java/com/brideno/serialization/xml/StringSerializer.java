/*
 * Stores a String as the text of an element, typed when types are included, and reads it back as
 * that text.
 */
package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Strings to XML
 *
 */
public class StringSerializer extends XMLSerializer{

	public StringSerializer(){
		underlyingClass = String.class;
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
		// getTextContent returns the text of all descendant nodes joined together.
		return currentNode.getTextContent() ;
	}
}
