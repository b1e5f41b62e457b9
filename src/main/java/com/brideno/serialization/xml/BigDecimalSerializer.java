/*
 * Writes a BigDecimal as its toString text in a text element and rebuilds it with the String
 * constructor. That constructor keeps the scale, so 1.50 reads back as 1.50 and 1E+3 stays in
 * exponent form.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes BigDecimals to XML
 *
 */
public class BigDecimalSerializer extends XMLSerializer {

	public BigDecimalSerializer(){
		underlyingClass = BigDecimal.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(value + "", elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return new BigDecimal(currentNode.getTextContent());
	}
}
