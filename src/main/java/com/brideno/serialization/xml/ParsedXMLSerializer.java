package com.brideno.serialization.xml;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes parsed DOM documents to XML by embedding their root element; they read back as a new
 * Document. A document reaches this serializer through a custom mapping of the Document interface.
 *
 */
public class ParsedXMLSerializer extends XMLSerializer {

	public ParsedXMLSerializer(){
		underlyingClass = Document.class;
	}

	protected void _writeData(Object value, String elementName,	Document currentDocument, Element parentNode) throws IOException {
		Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
		if(isTypeIncluded()){
			newElement.setAttribute(TYPE, getType());
		}
		// A node from another document cannot be appended directly, so the root and its whole
		// subtree are copied into this one.
		newElement.appendChild(currentDocument.importNode(((Document) value).getDocumentElement(), true));

		parentNode.appendChild(newElement);
	}

	protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		try {
			Document parsedDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// The first child must be the embedded root element. Only that element is kept, not
			// the source's comments or doctype.
			parsedDocument.appendChild(parsedDocument.importNode(currentNode.getFirstChild(), true));
			return parsedDocument;
		} catch (Exception e) {
			// Parser configuration failures surface as IOException, the only checked type the
			// signature allows.
			throw new IOException(e.getMessage(), e);
		}
	}
}
