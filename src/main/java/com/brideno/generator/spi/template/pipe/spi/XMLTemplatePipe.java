package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;
import com.brideno.serialization.SerializationManager;

import java.nio.charset.Charset;

/**
 * Serialises the value through serialization adapter 3 and escapes backslashes, double quotes and
 * line breaks so the text can be embedded in a quoted string.
 */
public class XMLTemplatePipe implements TemplatePipe {

    /**
     * The change is made on the shared adapter, so every user of adapter 3 also gets output
     * without the root element.
     */
    public XMLTemplatePipe() {
        // Configure the serialization adapter once to omit the root element
        SerializationManager.instance()
                .getAdapter((byte) 3).setRootElementIncluded(false);
    }

    @Override
    public String process(Object value, Object rootContext, String fullName) {
        // The bytes are decoded with the platform default charset.
        return new String(SerializationManager.instance().toByteArray(SerializationManager.instance().getAdapter((byte) 3), value, 0), Charset.defaultCharset()).replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n");
    }
}
