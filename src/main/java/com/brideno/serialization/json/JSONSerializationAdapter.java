/*
 * Serializes any value to JSON on an output stream. It looks up a JSONSerializer for the value,
 * lets that serializer write into a Gson tree, and then renders the tree as text. The constructor
 * registers each serializer under both its underlying class and its type name, and gives each one
 * this adapter so that container serializers can recurse back through internalWriteData for their
 * elements. Output is built under a "pageData" root, which can be stripped before writing. Only
 * writing is supported: both read paths throw UnsupportedOperationException, and isReadEnabled
 * reports false.
 */
package com.brideno.serialization.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.brideno.serialization.SerializationAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JSONSerializationAdapter extends SerializationAdapter<JSONSerializer> {

	/**
	 * One Gson instance, shared by every adapter, renders the finished trees to text.
	 */
	private static final Gson gson = new Gson();
	/**
	 * Keyed by each serializer's underlying class. NullSerializer's null class becomes the null
	 * key.
	 */
	private Map<Class, JSONSerializer> serializerMap = null;
	/**
	 * Keyed by type name, which is the serializer's class name without "Serializer", e.g. "Null"
	 * and "Object", the names the NULL and DEFAULT constants look up.
	 */
	private Map<String, JSONSerializer> serializerTypeMap = null;
	private static final String DEFAULT = "Object";
	private static final String NULL = "Null";
	private static final String ROOT_ELEMENT = "pageData";
	
	/**
	 * Serializers read this through isTypeIncluded. It defaults to true.
	 */
	private boolean includeType = true;
	
	public JSONSerializationAdapter(byte adapterId) {
		super(adapterId);
		serializerMap = new HashMap<Class, JSONSerializer>(20);
		serializerTypeMap = new HashMap<String, JSONSerializer>(20);
		// With this off, _writeData writes no leading id character.
		setIdRequired(false);
		addSerializer(new ObjectSerializer());
		addSerializer(new NullSerializer());
		addSerializer(new ProxySerializer());
		addSerializer(new ExceptionSerializer());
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
		addSerializer(new ListSerializer());
		addSerializer(new DequeSerializer());
		addSerializer(new MapSerializer());
		addSerializer(new DocumentSerializer());
		addSerializer(new NodeSerializer());
		addSerializer(new NamedNodeMapSerializer());
		addSerializer(new JSONElementSerializer());
		// When two serializers share an underlying class or a type name, the later registration
		// replaces the earlier one in the matching map.
		addSerializer(new ReflectionSerializer());

		
		// These mappings look up the serializers registered above by exact class, so they must
		// come after the addSerializer calls. The three Gson element classes all share the one
		// serializer registered under JsonElement.
		addCustomMapping(Document.class, serializerMap.get(Document.class));
		addCustomMapping(Node.class, serializerMap.get(Node.class));
		addCustomMapping(NamedNodeMap.class, serializerMap.get(NamedNodeMap.class));
		addCustomMapping(List.class, serializerMap.get(List.class));
		addCustomMapping(Map.class, serializerMap.get(Map.class));
		addCustomMapping(Deque.class, serializerMap.get(Deque.class));
		addCustomMapping(Throwable.class, serializerMap.get(Throwable.class));
		addCustomMapping(JsonObject.class, serializerMap.get(JsonElement.class));
		addCustomMapping(JsonArray.class, serializerMap.get(JsonElement.class));
		addCustomMapping(JsonPrimitive.class, serializerMap.get(JsonElement.class));
		
	}


	public JSONSerializer getSerializer(String typeName) {
		return serializerTypeMap.get(typeName);
	}

	@Override
	public JSONSerializer getClassSerializer(Class currentClass) {
		return serializerMap.get(currentClass);
	}	
	
	public boolean isTypeIncluded() {
		return includeType;
	}
	
	public void setTypeIncluded(boolean includeType) {
		this.includeType = includeType;
	}
	
	@Override
	public boolean isReadEnabled() {
		return false;
	}
	
	@Override
	protected void _writeData(Object writeValue, OutputStream outputStream) throws IOException {
		try {
			if (isIdRequired()) {
				// getId() + 'A' is an int and write keeps its low byte, so id 0 gives 'A' and id 2
				// gives 'C'.
				outputStream.write((getId() + 'A'));
			}

			JsonObject rootObject = new JsonObject();
			internalWriteData(writeValue, ROOT_ELEMENT, rootObject);
			String jsonReturn;
			if (!includeRootElement) {
				JsonElement rootElement = rootObject.get(ROOT_ELEMENT);
				// The root key can be missing when the value's serializer wrote nothing, as
				// NullSerializer does. In that case the empty root object is written, rendered as
				// {}.
				if (rootElement != null) {
					jsonReturn = gson.toJson(rootElement);
				} else {
					jsonReturn = gson.toJson(rootObject);
				}
			} else {
				jsonReturn = gson.toJson(rootObject);
			}
			
			// The text is encoded with the platform default charset, so the bytes depend on the
			// JVM's settings.
			outputStream.write(jsonReturn.getBytes(Charset.defaultCharset()));
		} catch (Exception e) {
			localLogger.error("Error writing data to stream", e);
			// Any failure, including one raised by a serializer, is logged and rethrown as an
			// IOException that carries only the message, not the cause.
			throw new IOException(e.getMessage());
		}
	}

	
	@Override
	protected Object _readData(InputStream inputStream) throws IOException, ClassNotFoundException {
		throw new UnsupportedOperationException("Deserializing is not supported...");
	}



	/**
	 * Serializers call this for nested values, so the serializer is chosen afresh for each value's
	 * runtime type.
	 */
	void internalWriteData(Object writeValue, String keyName, JsonElement parentElement) throws IOException {
		getSerializer(writeValue).writeData(writeValue, keyName, parentElement);
	}	
	
	Object internalReadData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		throw new UnsupportedOperationException("Deserializing is not supported...");
	}
	
	@Override
	public final void addSerializer(JSONSerializer serializerDefinition) {
		// The back-reference is set before the serializer is stored, because serializers reach the
		// adapter through getAdapter() when they write nested values.
		serializerDefinition.setAdapter(this);
		serializerMap.put(serializerDefinition.getUnderlyingClass(), serializerDefinition);
		serializerTypeMap.put(serializerDefinition.getType(), serializerDefinition);
	}
	
	@Override
	public JSONSerializer getNullSerializer() {
		return getSerializer(NULL);
	}


	@Override
	public JSONSerializer getObjectSerializer() {
		return getSerializer(DEFAULT);
	}
}
