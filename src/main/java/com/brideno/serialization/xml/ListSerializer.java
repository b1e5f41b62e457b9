/*
 * Writes a collection as one wrapping element whose children are its elements, each written
 * through the adapter under the name entry. Reading passes each child node, in order, back to the
 * adapter. The wrapper name comes from underlyingClass, which subclasses such as DequeSerializer
 * replace.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serializes Lists to XML, one entry per element; they read back as an ArrayList
 *
 */
public class ListSerializer extends XMLSerializer {

    private static final String ENTRY = "entry";

    public ListSerializer() {
        underlyingClass = List.class;
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
        }

        for (Object entry : (Collection) value) {
            ((XMLSerializationAdapter) getAdapter()).internalWriteData(entry, ENTRY, currentDocument, newElement);
        }

        // The wrapper is attached only after every entry is written, so an entry that throws
        // leaves the parent unchanged.
        parentNode.appendChild(newElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        NodeList nodeList = currentNode.getChildNodes();
        // The list is presized to the child count, and an element with no children reads back as
        // an empty ArrayList.
        List listValue = new ArrayList(nodeList.getLength());
        for (int i = 0; i < nodeList.getLength(); i++) {
            listValue.add(((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) nodeList.item(i)));
        }
        return listValue;
    }
}
