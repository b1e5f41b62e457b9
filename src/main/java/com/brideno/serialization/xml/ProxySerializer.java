/*
 * Writes an object as an element that records its runtime class name and holds, as a child, the
 * proxy data the adapter extracts for that class. Reading loads the named class, looks up the
 * proxy action registered for it, and has that action rebuild the object from the decoded child.
 * Nested content goes back through XMLSerializationAdapter in both directions, so the proxy data
 * can be any value the adapter can serialize. On read, a missing action, an element with no
 * children or any exception yields null instead of an error.
 */
package com.brideno.serialization.xml;

import com.brideno.serialization.SerializationAdapter;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Allows out of VM serialization of custom proxy objects. 
 *
 * @see com.brideno.serialization.SerializationAdapter.ProxySerializerAction
 */
@SuppressWarnings({
    "rawtypes"
})
public class ProxySerializer extends XMLSerializer {

    private static final String OBJECT_TYPE = "type";
    private static final String PROXY_DATA = "proxyData";

    public ProxySerializer() {
        underlyingClass = ProxySerializer.class;
    }

    protected void _writeData(Object value, String elementName, Document currentDocument, Element parentNode) throws IOException {
        Element newElement = currentDocument.createElement(getElementName(elementName, value.getClass()));
        if (isTypeIncluded()) {
            newElement.setAttribute(TYPE, getType());
        }
        // The class name is written whether or not types are included, because reading needs it to
        // find the proxy action.
        newElement.setAttribute(OBJECT_TYPE, value.getClass().getName());

        ((XMLSerializationAdapter) getAdapter()).internalWriteData(getAdapter().getProxyData(value.getClass(), value), PROXY_DATA, currentDocument, newElement);
        parentNode.appendChild(newElement);
    }

    protected Object _readData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
        try {
            Class proxyClass = Class.forName(currentNode.getAttribute(OBJECT_TYPE));
            if (localLogger.isDebugEnabled()) {
                localLogger.debug("Extracted Proxy class as [" + proxyClass.getName() + "]");
            }
            SerializationAdapter.ProxySerializerAction proxyAction = getAdapter().getProxyAction(proxyClass);
            if (proxyAction == null) {
                localLogger.warn("Could not find registered action for proxy instance " + proxyClass);
                return null;
            }

            // Without a child there is no proxy data to rebuild from.
            if (currentNode.hasChildNodes() == false) {
                return null;
            }

            return proxyAction.createProxy(((XMLSerializationAdapter) getAdapter()).internalReadData(currentDocument, (Element) currentNode.getFirstChild()));
        } catch (Exception e) {
            localLogger.error("Error creating object ", e);
            return null;
        }
    }
}
