/*
 * Stores a Color as the signed decimal of its packed ARGB int and restores it with the alpha flag
 * set, so transparency survives. Opaque red, 0xFFFF0000, is written as -65536 and parses back with
 * alpha 255.
 */
package com.brideno.serialization.xml;

import java.awt.Color;
import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Colors to XML as their RGB value, alpha included
 *
 */
public class ColorSerializer extends XMLSerializer {

	public ColorSerializer(){
		underlyingClass = Color.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		appendTextElement(Integer.toString(((Color) value).getRGB()), elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		return new Color(Integer.parseInt(currentNode.getTextContent()), true);
	}
}
