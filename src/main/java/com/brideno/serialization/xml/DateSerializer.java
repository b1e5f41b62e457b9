/*
 * Writes a Date as a text element holding its millisecond count, followed by a child date element
 * with the MM/dd/yyyy form in the JVM default time zone. Reading uses only the millis, so the
 * child serves people reading the XML. Time 0 shows 01/01/1970 under UTC but 12/31/1969 in zones
 * west of it.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Dates to XML
 *
 */
public class DateSerializer extends XMLSerializer {

    private final DateFormat dateOnly = new SimpleDateFormat("MM/dd/yyyy");

    public DateSerializer() {
        underlyingClass = Date.class;
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Element dateElement = currentDocument.createElement("date");
        dateElement.setTextContent(dateOnly.format((Date) value));
        appendTextElement(Long.toString(((Date) value).getTime()), elementName, currentDocument, parentNode).appendChild(dateElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        // the millisecond value is the leading text node, ahead of the readable date child
        return new Date(Long.parseLong(currentNode.getFirstChild().getNodeValue()));
    }

}
