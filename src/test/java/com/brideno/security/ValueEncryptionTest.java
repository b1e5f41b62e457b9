/*
 * Checks that ValueEncryption gives text back only under the key it was encrypted with, and leaves
 * text unchanged when the key is null or empty.
 */
package com.brideno.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class ValueEncryptionTest {

    @Test
    void fieldDecryptsOnlyUnderItsOwnKey() {
        // The check mark tests a character that needs more than one byte.
        String cipherText = new ValueEncryption("k").encryptField("pw ✓");
        assertNotEquals("pw ✓", cipherText);
        assertEquals("pw ✓", new ValueEncryption("k").decryptField(cipherText));
        assertNotEquals("pw ✓", new ValueEncryption("other").decryptField(cipherText));
    }

    @Test
    void withoutKeyTextPassesUnchanged() {
        assertEquals("pw", new ValueEncryption(null).encryptField("pw"));
        assertEquals("pw", new ValueEncryption("").decryptField("pw"));
    }
}
