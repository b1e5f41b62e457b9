package com.brideno.security;

import com.brideno.serialization.encryption.EncryptionManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts single field values with AES under a key derived from a text key; the
 * cipher text is Base64. Without a key the values pass through unchanged.
 */
public class ValueEncryption {

    private static final String ALGORITHM = "AES";

    private final SecretKeySpec key;

    public ValueEncryption(String key) {
        // A null or empty key turns encryption off; both methods then return their input
        // unchanged.
        if (key == null || key.isEmpty()) {
            this.key = null;
        } else {
            try {
                // The 32-byte SHA-256 digest is cut to its first 16 bytes, giving an AES-128 key,
                // so any text key works whatever its length.
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
                this.key = new SecretKeySpec(Arrays.copyOf(digest, 16), ALGORITHM);
            } catch (NoSuchAlgorithmException e) {
                // SHA-256 is required on every Java platform, so this is not expected in practice.
                throw new IllegalStateException(e);
            }
        }
    }

    public String encryptField(String plainText) {
        if (key == null) {
            return plainText;
        }
        // With a key set, a null plainText throws NullPointerException.
        byte[] cipherData = EncryptionManager.instance().encryptData(plainText.getBytes(StandardCharsets.UTF_8), key, ALGORITHM);
        return Base64.getEncoder().encodeToString(cipherData);
    }

    /**
     * Returns null when the text does not decrypt under this key.
     */
    public String decryptField(String cipherText) {
        if (key == null) {
            return cipherText;
        }
        // Text that is not valid Base64 throws IllegalArgumentException before any decryption is
        // tried.
        byte[] plainData = EncryptionManager.instance().decryptData(Base64.getDecoder().decode(cipherText), key, ALGORITHM);
        return plainData == null ? null : new String(plainData, StandardCharsets.UTF_8);
    }
}
