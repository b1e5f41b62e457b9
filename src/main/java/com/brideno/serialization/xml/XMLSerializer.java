/*
 * Base of the XML serializers: it derives each one's type name from its class name, wraps writing
 * so failures are logged and rethrown as IOException, and passes reading straight to the subclass.
 * Subclasses set underlyingClass and implement _writeData and _readData; the element-name helpers
 * here turn a field name or class into a lower-camel element name.
 */
package com.brideno.serialization.xml;

import com.brideno.serialization.AbstractSerializer;
import com.brideno.serialization.Serializer;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a base class for all XML serializers.
 *
 */
public abstract class XMLSerializer extends AbstractSerializer implements Serializer {

    public static final String TYPE = "serializationType";
    public static final String NULL = "null";
    private static final String SERIALIZER = "Serializer";
    private String typeName = null;
    /**
     * Prefix for names derived from array classes.
     */
    private static String ARRAY = "_A";

    public String getType() {
        return typeName;
    }

    public XMLSerializer() {
        String simpleName = getClass().getSimpleName();
        // Cuts the length of "Serializer" off the simple name, e.g. ShortSerializer gives "Short";
        // subclass names are expected to end in that word.
        typeName = simpleName.substring(0, simpleName.length() - SERIALIZER.length());
    }

    protected abstract void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException;

    protected abstract Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException;

    protected Logger localLogger = LoggerFactory.getLogger(getClass());

    public void writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        try {
            _writeData(value, elementName, currentDocument, parentNode);
        } catch (Exception e) {
            localLogger.error("Error Serializing " + value, e);
            // Any exception, unchecked ones included, is logged with the value and surfaces as
            // IOException.
            throw new IOException(e.getMessage());
        }
    }

    public Object readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        return _readData(currentDocument, currentNode);
    }

    protected String getElementName(String elementName, Class elementClass) {
        String useName = elementName;
        if (useName == null && elementClass != null) {
            if (elementClass.isArray()) {
                // E.g. a String[] with no name gives "_AString"; the underscore is unaffected by
                // the lower-casing below.
                useName = ARRAY + elementClass.getComponentType().getSimpleName();
            } else {
                useName = elementClass.getSimpleName();
            }

        }
        // With neither a name nor a class, the element is named "null".
        if (useName == null) {
            return NULL;
        }

        // Element names cannot start with a digit, so "2d" becomes "tag2d".
        if (Character.isDigit(useName.charAt(0))) {
            useName = "tag" + useName;
        }

        // E.g. "Short" becomes "short".
        return useName.substring(0, 1).toLowerCase() + useName.substring(1);
    }

    protected String getElementName(String elementName, String localName) {
        String useName = elementName;
        if (useName == null) {
            useName = localName;
        }

        return useName.substring(0, 1).toLowerCase() + useName.substring(1);
    }

    /**
     * Appends an element holding the text, typed when types are included, and returns it.
     */
    protected Element appendTextElement(String text, String elementName, Document currentDocument, Element parentNode) {
        Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
        newElement.setTextContent(text);
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
        }

        parentNode.appendChild(newElement);
        return newElement;
    }

    protected boolean isTypeIncluded() {
        // The flag is read from the adapter on each call, so a change applies to the next value
        // written.
        return ((XMLSerializationAdapter) getAdapter()).isTypeIncluded();
    }

}
