/*
 * Writes a java.sql.Date as an element whose leading text is its epoch milliseconds, followed by a
 * "date" child in MM/dd/yyyy form for human readers; reading rebuilds the date from the
 * milliseconds alone.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes a SQL Dates to XML
 *
 */
public class SQLDateSerializer extends XMLSerializer {

    private final DateFormat dateOnly;

    public SQLDateSerializer() {
        dateOnly = new SimpleDateFormat("MM/dd/yyyy");
        underlyingClass = Date.class;
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
        // The text is set before the child is added, so the milliseconds stay the element's first
        // child node, which _readData parses.
        newElement.setTextContent(Long.toString(((Date) value).getTime()));
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
        }

        Element dateElement = currentDocument.createElement("date");
        // Formatted in the default time zone; this value is never read back.
        dateElement.setTextContent(dateOnly.format((Date) value));
        newElement.appendChild(dateElement);
        parentNode.appendChild(newElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        // the millisecond value is the leading text node, ahead of the readable date child
        return new Date(Long.parseLong(currentNode.getFirstChild().getNodeValue()));
    }

}
