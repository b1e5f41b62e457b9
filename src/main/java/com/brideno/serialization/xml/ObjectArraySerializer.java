package com.brideno.serialization.xml;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Serializes object arrays to XML, one entry per item, written as a typed array is; they read
 * back as a plain Object array
 *
 */
public class ObjectArraySerializer extends TypedObjectArraySerializer {

    public ObjectArraySerializer() {
        underlyingClass = Object[].class;
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        // The length comes from the size attribute. More children than that overflow the array,
        // and fewer leave trailing nulls.
        Object[] arrayValue = new Object[Integer.parseInt(currentNode.getAttribute(SIZE))];

        NodeList nodeList = currentNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            arrayValue[i] = ((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) nodeList.item(i));
        }
        return arrayValue;
    }
}
