/*
 * Writes a java.sql.Timestamp as an element whose leading text is its epoch milliseconds, followed
 * by "date" and "dateTime" children formatted for readers; reading rebuilds the timestamp from the
 * milliseconds alone.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes SQL Timestamps to XML
 *
 */
public class TimestampSerializer extends XMLSerializer {

    private final DateFormat dateOnly = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Neither pattern shows milliseconds, so the readable children are coarser than the stored
     * value.
     */
    private final DateFormat dateTime = new SimpleDateFormat("MM/dd/yyyy-HH:mm:ss");

    public TimestampSerializer() {
        underlyingClass = Timestamp.class;
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
        // getTime carries whole milliseconds only, so nanoseconds below a millisecond are not
        // kept; the text goes in before the children so it stays the first child node.
        newElement.setTextContent(Long.toString(((Timestamp) value).getTime()));
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
        }

        Element dateElement = currentDocument.createElement("date");
        dateElement.setTextContent(dateOnly.format((Timestamp) value));
        newElement.appendChild(dateElement);

        Element dateTimeElement = currentDocument.createElement("dateTime");
        dateTimeElement.setTextContent(dateTime.format((Timestamp) value));
        newElement.appendChild(dateTimeElement);

        parentNode.appendChild(newElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        // the millisecond value is the leading text node, ahead of the readable date children
        return new Timestamp(Long.parseLong(currentNode.getFirstChild().getNodeValue()));
    }
}
