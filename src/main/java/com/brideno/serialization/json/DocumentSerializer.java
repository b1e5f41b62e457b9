/*
 * Converts a DOM node into a JSON object with name, type, value and attributes entries and a
 * children array, each entry written through the adapter. Each child node is passed to
 * internalWriteData with the children array as parent, so nested nodes are converted recursively
 * by whichever serializer the adapter picks. Text nodes holding only whitespace produce nothing.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DocumentSerializer extends JSONSerializer{

	public DocumentSerializer(){
		underlyingClass = Document.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		Document document = (Document)value;
		
		// For a text node getNodeValue is its text; trim strips spaces, tabs and line breaks, so
		// "\n  " becomes empty and the node is skipped.
		if(document.getNodeType()==Node.TEXT_NODE){
			//For all text nodes with only whitespace do nothing.
			String nodeValue = document.getNodeValue().trim();
			
			if(nodeValue.isEmpty() || nodeValue.equals("\n") || nodeValue.equals("\r\n")){
			    return;
			}
		}
		
		JsonObject newObject = new JsonObject();
		
		((JSONSerializationAdapter)getAdapter()).internalWriteData(document.getNodeName(), "name", newObject);
		((JSONSerializationAdapter)getAdapter()).internalWriteData(document.getNodeType(), "type", newObject);
		((JSONSerializationAdapter)getAdapter()).internalWriteData(document.getNodeValue(), "value", newObject);
		((JSONSerializationAdapter)getAdapter()).internalWriteData(document.getAttributes(), "attributes", newObject);
	
		JsonArray newArray = new JsonArray();
		//Recurse into the child nodes
		NodeList nodeList = document.getChildNodes();
		for(int x=0;x<nodeList.getLength();x++){
			((JSONSerializationAdapter)getAdapter()).internalWriteData(nodeList.item(x), "document",newArray);
		}
		// The object is added to its parent before children is attached to it; since the same
		// JsonObject is referenced, the array still appears in the parent's output.
		add(keyName, newObject,parentElement);
	    add("children",newArray,newObject);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
