package com.brideno.serialization.extended;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.charset.Charset;

public class StringSerializer extends ExtendedSerializer{
	
	public StringSerializer(){
		underlyingClass = String.class;
	}
	
	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {
		String currentValue = (String)value;
		objectOutput.writeInt(currentValue.length());
		objectOutput.writeBytes(currentValue);
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		int readLength = objectInput.readInt();
		byte[] theBytes = new byte[readLength];
		
		for(int x=0;x<readLength;x++)
			theBytes[x]=objectInput.readByte();
		
		return new String(theBytes, Charset.defaultCharset());
	}
}
