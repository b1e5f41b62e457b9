package com.brideno.serialization.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Throwables to XML as their stack trace text; they read back as an Exception holding
 * that text, since the original class is not rebuilt
 *
 */
public class ExceptionSerializer extends XMLSerializer {

	public ExceptionSerializer(){
		underlyingClass = Throwable.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		// printStackTrace writes the class name, message, frames and any causes.
		StringWriter stackTrace = new StringWriter();
		((Throwable) value).printStackTrace(new PrintWriter(stackTrace, true));

		appendTextElement(stackTrace.toString(), elementName, currentDocument, parentNode);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		// The whole trace text becomes the message, so the rebuilt object is always a plain
		// Exception without the written frames.
		return new Exception(currentNode.getTextContent());
	}
}
