/*
 * Holds the XML serializers, indexed both by the class each handles and by its type name, and
 * drives both directions. Writing builds a DOM with a root element, hands the value to the
 * serializer getSerializer picks for it, then copies the DOM to the stream with or without the
 * root. Reading parses the stream, takes the root's first child and picks a serializer by its
 * serializationType attribute. Serializers call internalWriteData and internalReadData for nested
 * values, so the whole tree passes through these two methods, and the includeType flag reaches
 * them through XMLSerializer.isTypeIncluded.
 */
package com.brideno.serialization.xml;

import com.brideno.serialization.SerializationAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains logic needed for serialization source to ID mapping.
 * 
 * @see com.brideno.serialization.SerializationAdapter
 */
public final class XMLSerializationAdapter extends SerializationAdapter<XMLSerializer> {

	private Map<String, XMLSerializer> serializerTypeMap = null;
	private Map<Class, XMLSerializer> serializerMap = null;

	private static final String DEFAULT = "Object";
	private static final String NULL = "Null";

	private boolean includeType = true;

	private String rootElement = "rootElement";

	public XMLSerializationAdapter(byte adapterId) {
		super(adapterId);
		setIdRequired(false);

		serializerMap = new HashMap<Class, XMLSerializer>(20);
		serializerTypeMap = new HashMap<String, XMLSerializer>(20);

		// A later registration replaces an earlier one with the same class or type name in each
		// map; serializers with no single value class, such as the Proxy, Reflection and
		// TypedObjectArray ones, register under their own class.
		addSerializer(new ObjectSerializer());
		addSerializer(new NullSerializer());
		addSerializer(new ProxySerializer());
		addSerializer(new StringSerializer());
		addSerializer(new BooleanSerializer());
		addSerializer(new ColorSerializer());
		addSerializer(new ShortSerializer());
		addSerializer(new IntegerSerializer());
		addSerializer(new LongSerializer());
		addSerializer(new FloatSerializer());
		addSerializer(new DoubleSerializer());
		addSerializer(new BigIntegerSerializer());
		addSerializer(new BigDecimalSerializer());
		addSerializer(new ByteArraySerializer());
		addSerializer(new DateSerializer());
		addSerializer(new SQLDateSerializer());
		addSerializer(new TimestampSerializer());
		addSerializer(new ObjectArraySerializer());
		addSerializer(new TypedObjectArraySerializer());
		addSerializer(new ListSerializer());
		addSerializer(new DequeSerializer());
		addSerializer(new MapSerializer());
		addSerializer(new ReflectionSerializer());
		addSerializer(new ExceptionSerializer());
		addSerializer(new ParsedXMLSerializer());

		// Each mapping reuses a serializer already registered, fetched by its class key, so these
		// lines must follow the addSerializer calls.
		addCustomMapping(Object[].class, serializerMap.get(TypedObjectArraySerializer.class));
		addCustomMapping(Throwable.class, serializerMap.get(Throwable.class));
		addCustomMapping(List.class, serializerMap.get(List.class));
		addCustomMapping(Map.class, serializerMap.get(Map.class));
		addCustomMapping(Deque.class, serializerMap.get(Deque.class));
	}

	public XMLSerializer getSerializer(String typeName) {
		return serializerTypeMap.get(typeName);
	}

	public XMLSerializer getClassSerializer(Class currentClass) {
		return serializerMap.get(currentClass);
	}

	public String getRootElement() {
		return rootElement;
	}

	public void setRootElement(String rootElement) {
		this.rootElement = rootElement;
	}

	public boolean isTypeIncluded() {
		return includeType;
	}

	public void setTypeIncluded(boolean includeType) {
		this.includeType = includeType;
	}

	protected void _writeData(Object writeValue, OutputStream outputStream) throws IOException {
		try {
			if (isIdRequired()) {
				// 'A' plus the id is written as one byte ahead of the XML, e.g. id 2 gives 'C'.
				outputStream.write('A' + getId());
			}
			Document rootDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			rootDocument.appendChild(rootDocument.createElement(rootElement));
			// A null element name lets the chosen serializer name the element after the value's
			// class.
			internalWriteData(writeValue, null, rootDocument, rootDocument.getDocumentElement());

			Element startingElement = null;

			if (includeRootElement) {
				startingElement = rootDocument.getDocumentElement();
			} else {
				// Without the root, only the value's own element, its first child, is output.
				startingElement = (Element) rootDocument.getDocumentElement().getFirstChild();
			}

			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(startingElement), new StreamResult(outputStream));
		} catch (Exception e) {
			localLogger.error("Error writing data to stream", e);
			throw new IOException(e.getMessage());
		}
	}

	protected Object _readData(InputStream inputStream) throws IOException, ClassNotFoundException {
		try {
			// serialized documents never carry a DOCTYPE, so refuse one to keep external entities out
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builderFactory.setXIncludeAware(false);
			builderFactory.setExpandEntityReferences(false);
			Document rootDocument = builderFactory.newDocumentBuilder().parse(inputStream);
			// The value element is expected as the root's first child, the layout written when the
			// root element is included.
			return internalReadData(rootDocument, (Element) rootDocument.getDocumentElement().getFirstChild());
		} catch (Exception e) {
			localLogger.error("Error reading data from stream", e);
			throw new IOException(e.getMessage());
		}
	}

	public void internalWriteData(Object writeValue, String elementName, Document currentDocument, Element parentNode) throws IOException {
		getSerializer(writeValue).writeData(writeValue, elementName, currentDocument, parentNode);
	}

	public Object internalReadData(Document currentDocument, Element currentNode) throws IOException, ClassNotFoundException {
		// An element typed "null" decodes to null without any serializer lookup.
		if (XMLSerializer.NULL.equals(currentNode.getAttribute(XMLSerializer.TYPE))) {
			return null;
		}
		return getSerializer(currentNode.getAttribute(XMLSerializer.TYPE)).readData(currentDocument, currentNode);
	}

	public void addSerializer(XMLSerializer serializerDefinition) {
		// The type name comes from the serializer's class name, e.g. StringSerializer is found
		// under "String".
		serializerMap.put(serializerDefinition.getUnderlyingClass(), serializerDefinition);
		serializerTypeMap.put(serializerDefinition.getType(), serializerDefinition);
		// The back reference lets the serializer reach this adapter's flags and its recursive
		// write and read methods.
		serializerDefinition.setAdapter(this);
	}

	public XMLSerializer getNullSerializer() {
		// "Null" matches the type name NullSerializer derives by dropping "Serializer" from its
		// class name.
		return getSerializer(NULL);
	}

	public XMLSerializer getObjectSerializer() {
		return getSerializer(DEFAULT);
	}
}
