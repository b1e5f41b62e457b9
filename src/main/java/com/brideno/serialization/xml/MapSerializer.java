/*
 * Writes a Map as one element with an entry child per mapping. Each entry holds a key element and
 * then a value element, both written through the adapter, so keys and values may be of any type
 * the adapter handles. Reading walks the children in that same order and puts each key and value
 * pair into a new HashMap. The map's original class and its iteration order are therefore not
 * kept.
 */
package com.brideno.serialization.xml;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serializes Maps to XML, one entry per mapping holding a key and a value element, so keys never
 * become element names; they read back as a HashMap
 *
 */
public class MapSerializer extends XMLSerializer {

    /**
     * These are fixed child element names, so the reader depends on structure and position rather
     * than on any key text.
     */
    private static final String ENTRY = "entry";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    public MapSerializer() {
        underlyingClass = Map.class;
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Element newElement = currentDocument.createElement(getElementName(elementName, underlyingClass));
        // The type attribute is written only when the adapter includes types.
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
        }

        for (Object e : ((Map) value).entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            // Each mapping gets its own entry element, so its key and value stay paired by
            // nesting.
            Element entryElement = currentDocument.createElement(ENTRY);
            ((XMLSerializationAdapter) getAdapter()).internalWriteData(entry.getKey(), KEY, currentDocument, entryElement);
            ((XMLSerializationAdapter) getAdapter()).internalWriteData(entry.getValue(), VALUE, currentDocument, entryElement);
            newElement.appendChild(entryElement);
        }

        // The map element is attached to the parent only after all its entries have been built.
        parentNode.appendChild(newElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        Map mapValue = new HashMap();
        NodeList nodeList = currentNode.getChildNodes();
        // Each child of the map element is read as one entry. Its item(0) and item(1) are cast to
        // Element, so they must be the key and value elements in the order the writer put them.
        for (int i = 0; i < nodeList.getLength(); i++) {
            NodeList entryNodes = nodeList.item(i).getChildNodes();
            // If two entries read back as equal keys, the later put replaces the earlier value,
            // leaving one mapping.
            mapValue.put(((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) entryNodes.item(0)),
                    ((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) entryNodes.item(1)));
        }
        return mapValue;
    }
}
