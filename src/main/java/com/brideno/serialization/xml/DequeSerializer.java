package com.brideno.serialization.xml;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serializes Deques to XML as lists are, one entry per element in iteration order; they read back
 * as an ArrayDeque
 *
 */
public class DequeSerializer extends ListSerializer {

    public DequeSerializer() {
        underlyingClass = Deque.class;
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        // Entries are copied in written order, so the first entry becomes the head. ArrayDeque
        // rejects null entries with NullPointerException.
        return new ArrayDeque((Collection) super._readData(currentDocument, currentNode));
    }
}
