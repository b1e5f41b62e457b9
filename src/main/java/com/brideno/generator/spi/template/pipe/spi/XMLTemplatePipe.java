package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.generator.spi.template.pipe.TemplatePipe;
import com.brideno.serialization.SerializationManager;

import java.nio.charset.Charset;

/**
 * Serialises the value through the XML serialization adapter and escapes backslashes, double
 * quotes and line breaks so the text can be embedded in a quoted string.
 */
public class XMLTemplatePipe implements TemplatePipe {

    /**
     * The change is made on the shared adapter, so every user of the XML adapter also gets output
     * without the root element.
     */
    public XMLTemplatePipe() {
        // Configure the serialization adapter once to omit the root element
        SerializationManager.instance()
                .getAdapter(SerializationManager.XML_SERIALIZATION).setRootElementIncluded(false);
    }

    @Override
    public String process(Object value, Object rootContext, String fullName) {
        // The bytes are decoded with the platform default charset.
        return new String(SerializationManager.instance().toByteArray(SerializationManager.instance().getAdapter(SerializationManager.XML_SERIALIZATION), value, 0), Charset.defaultCharset()).replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n");
    }
}
