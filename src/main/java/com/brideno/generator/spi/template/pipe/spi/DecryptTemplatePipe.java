/*
 * Decrypts the value's text with the encryption key held by a Symphony root context. Any other
 * context gets the text back unchanged.
 */
package com.brideno.generator.spi.template.pipe.spi;

import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.generator.spi.template.pipe.TemplatePipe;
import com.brideno.security.ValueEncryption;

public class DecryptTemplatePipe implements TemplatePipe {

    @Override
    public String process(Object rawValue, Object rootContext, String fullName) {
        String value = "";

        if (rawValue != null) {
            value = rawValue.toString();
        }

        // TemplatePipeFactory passes the current object as rootContext. Decryption therefore only
        // happens when that object is a Symphony, and a null value is decrypted as the empty
        // string.
        if (rootContext instanceof Symphony) {
            return new ValueEncryption(((Symphony) rootContext).getEncryptionKey()).decryptField(value);
        } else {
            return value;
        }
    }
}
