/*
 * Writes an object array as an element with its length, its component class name when types are
 * included, and one "entry" child per element written through the adapter. Reading decodes the
 * children into a plain Object[] and copies them into a new array of the recorded component type,
 * so the result has the array's original runtime type.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serializes a known object array type to XML
 *
 */
public class TypedObjectArraySerializer extends XMLSerializer {

    protected static final String SIZE = "size";
    private static final String ENTRY = "entry";
    private static final String ARRAY_TYPE = "arrayType";

    public TypedObjectArraySerializer() {
        underlyingClass = TypedObjectArraySerializer.class;
    }

    public String getArrayType(Object objectArray) {
        // For a String[] this gives "java.lang.String", the name Class.forName loads on read.
        return objectArray.getClass().getComponentType().getName();
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Object[] arrayValue = (Object[]) value;

        Element newElement = currentDocument.createElement(getElementName(elementName, "array"));
        // The size is always written because reading allocates its buffer from it.
        newElement.setAttribute(SIZE, Integer.toString(arrayValue.length));
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
            newElement.setAttribute(ARRAY_TYPE, getArrayType(value));
        }

        for (int i = 0; i < arrayValue.length; i++) {
            ((XMLSerializationAdapter) getAdapter()).internalWriteData(arrayValue[i], ENTRY, currentDocument, newElement);
        }

        parentNode.appendChild(newElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        int arraySize = Integer.parseInt(currentNode.getAttribute(SIZE));
        Object[] arrayValue = new Object[arraySize];

        NodeList nodeList = currentNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            arrayValue[i] = ((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) nodeList.item(i));
        }

        if (arraySize > 0) {
            try {
                Object returnArray = Array.newInstance(Class.forName(currentNode.getAttribute(ARRAY_TYPE)), arraySize);
                // The copy checks each element against the component type; a mismatch raises
                // ArrayStoreException, which is reported as IOException.
                System.arraycopy(arrayValue, 0, returnArray, 0, arraySize);
                return returnArray;
            } catch (Exception e) {
                localLogger.error("Error creating typed array", e);
                throw new IOException(e.getMessage(), e);
            }
        } else {
            // An empty array needs no copy, but the component class is still loaded, so an unknown
            // name throws ClassNotFoundException here.
            return Array.newInstance(Class.forName(currentNode.getAttribute(ARRAY_TYPE)), arraySize);
        }
    }
}
