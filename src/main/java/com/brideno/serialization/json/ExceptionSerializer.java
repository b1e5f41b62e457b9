/*
 * Writes a Throwable under keyName as one string holding its full printed stack trace, causes
 * included, with line feeds replaced by <br/> tags and each tab by four non-breaking space
 * entities.
 */
package com.brideno.serialization.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.Charset;

public class ExceptionSerializer extends JSONSerializer{

	public ExceptionSerializer(){
		underlyingClass = Throwable.class;
	}
	
	@Override
	protected void _writeData(Object value, String keyName, JsonElement parentElement) throws IOException {
		//Write the stack trace as a single HTML-formatted string.
        Throwable t = (Throwable)value;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The PrintStream encodes and toString decodes with the same default charset, so the trace
        // text comes back unchanged.
        t.printStackTrace(new PrintStream(outputStream, true, Charset.defaultCharset().name()));
        String stackTrace = outputStream.toString(Charset.defaultCharset().name());
        
        // Only line feeds are replaced; where lines end in \r\n, each \r stays just before its
        // <br/>.
        stackTrace = stackTrace.replace("\n", "<br/>");
        stackTrace = stackTrace.replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
        
		add(keyName, stackTrace, parentElement);
	}

	@Override
	protected Object _readData(JsonObject jsonObject) throws IOException, ClassNotFoundException {
		return null;
	}
}
