/*
 * Stores a Color as the single int from getRGB, which packs alpha, red, green and blue, and
 * rebuilds the Color from that int.
 */
package com.brideno.serialization.extended;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ColorSerializer extends ExtendedSerializer{

	public ColorSerializer() {

		underlyingClass = Color.class;
	}

	@Override
	public void _writeData(Object value, ObjectOutput objectOutput) throws IOException {

		objectOutput.writeInt(((Color)value).getRGB());
	}

	@Override
	public Object _readData(ObjectInput objectInput) throws IOException, ClassNotFoundException {

		// Passing true keeps the alpha bits, so 0x80FF0000 comes back as red with alpha 128 rather
		// than opaque.
		return new Color(objectInput.readInt(), true);
	}

}
