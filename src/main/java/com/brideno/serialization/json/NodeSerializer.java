/*
 * Writes a DOM node as a JSON object holding its name, node type, value and attributes. Every node
 * kind except attributes also gets a "children" array, built by recursing into each child node.
 * Each field goes through the adapter, so the name, the numeric type and the attribute map are
 * each written by the serializer for their own type.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeSerializer extends JSONSerializer {

	public NodeSerializer() {
		super();
		underlyingClass = Node.class;
	}

	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		Node node = (Node) value;
		if (node.getNodeType() == Node.TEXT_NODE) {
			// Text nodes made only of whitespace, such as indentation between elements, are
			// dropped and add nothing to the parent.
			String nodeValue = node.getNodeValue().trim();
			if (nodeValue.isEmpty() || nodeValue.equals("\n") || nodeValue.equals("\r\n"))
				return;
		}
		JsonObject newObject = new JsonObject();
		((JSONSerializationAdapter) getAdapter()).internalWriteData(node.getNodeName(), "name", newObject);
		((JSONSerializationAdapter) getAdapter()).internalWriteData(node.getNodeType(), "type", newObject);
		((JSONSerializationAdapter) getAdapter()).internalWriteData(node.getNodeValue(), "value", newObject);
		((JSONSerializationAdapter) getAdapter()).internalWriteData(node.getAttributes(), "attributes", newObject);

		// Attribute nodes get no children array, since their value is already written above.
		if (node.getNodeType() != Node.ATTRIBUTE_NODE) {
			JsonArray newArray = new JsonArray();
			NodeList nodeList = node.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				((JSONSerializationAdapter) getAdapter()).internalWriteData(nodeList.item(i), keyName, newArray);
			}
			
			add(keyName, newObject, parentElement);
			add("children", newArray, newObject);
		} else {
			add(keyName, newObject, parentElement);
		}
			
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}

}
