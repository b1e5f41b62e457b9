package com.brideno.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SerializationManagerTest {

    private final SerializationManager manager = SerializationManager.instance();

    /**
     * Holds non-ASCII text, int, long, double and list values. It is built anew on each call, so
     * the round trip is compared with an untouched copy.
     */
    private HashMap<String, Object> value() {
        HashMap<String, Object> value = new HashMap<>();
        value.put("name", "héllo ✓");
        value.put("plain", "abc");
        value.put("count", 42);
        value.put("big", 123456789012L);
        value.put("ratio", 1.5d);
        value.put("list", new ArrayList<>(List.of("a", "b")));
        return value;
    }

    private void assertRoundTrip(char adapterTag, byte[] bytes) {
        assertEquals(adapterTag, (char) bytes[0]);
        assertEquals(value(), manager.fromByteArray(bytes));
    }

    @Test
    void defaultAdapterRoundTripsNonAsciiText() {
        assertRoundTrip('B', manager.toByteArray(value()));
    }

    @Test
    void eachStreamFlagReadsBackThroughTheManager() {
        Map<Integer, Character> tags = Map.of(SerializationManager.FLAG_COMPRESS, 'C',
                SerializationManager.FLAG_BASE64, 'I', SerializationManager.FLAG_ENCRYPT, 'E');
        tags.forEach((flag, tag) -> assertRoundTrip(tag, manager.toByteArray(manager.getDefaultAdapter(), value(), flag)));
    }

    @Test
    void combinedFlagsWrapEachOther() {
        Map<Integer, Character> tags = Map.of(SerializationManager.FLAG_COMPRESS, 'C', SerializationManager.FLAG_ENCRYPT, 'E');
        tags.forEach((flag, tag) -> {
            // Base64 is the outer layer: the tag is I, and Base64-decoding the rest shows the
            // inner C or E tag.
            byte[] bytes = manager.toByteArray(manager.getDefaultAdapter(), value(), flag | SerializationManager.FLAG_BASE64);
            assertRoundTrip('I', bytes);
            byte[] inner = Base64.getMimeDecoder().decode(Arrays.copyOfRange(bytes, 1, bytes.length));
            assertEquals(tag, (char) inner[0]);
            // The key "plain" must not show in clear, so the inner bytes really are compressed or
            // encrypted.
            assertFalse(new String(inner, StandardCharsets.ISO_8859_1).contains("plain"));
        });
    }

    @Test
    void basicAdapterRoundTrips() {
        SerializationAdapter basic = manager.getAdapter(SerializationManager.BASIC_SERIALIZATION);
        assertRoundTrip('A', manager.toByteArray(basic, value(), 0));
    }

    @Test
    void flaggedWritesLeaveTheCallersStreamOpen(@TempDir Path folder) throws Exception {
        for (int flag : new int[] {SerializationManager.FLAG_BASE64, SerializationManager.FLAG_ENCRYPT}) {
            Path file = folder.resolve("values" + flag);
            try (OutputStream out = Files.newOutputStream(file)) {
                // Two flagged writes go to one stream, and the second works only if the first left
                // it open. Reading the file gives back the first value.
                manager.writeData("one", out, flag);
                manager.writeData("two", out, flag);
            }
            assertEquals("one", manager.readData(new ByteArrayInputStream(Files.readAllBytes(file))));
        }
    }

    @Test
    void concurrentCompressedWritesKeepTheirOwnAdapter() throws Exception {
        List<Boolean> ownAdapter = Collections.synchronizedList(new ArrayList<>());
        List<Thread> writers = new ArrayList<>();
        for (SerializationAdapter base : List.of(manager.getDefaultAdapter(), manager.getAdapter(SerializationManager.BASIC_SERIALIZATION))) {
            writers.add(new Thread(() -> {
                for (int i = 0; i < 500; i++) {
                    // Each compressed payload must start with 'A' plus the writing thread's
                    // adapter id, matching the A and B tags above, even while the other thread
                    // compresses with another adapter.
                    byte[] bytes = manager.toByteArray(base, "v" + i, SerializationManager.FLAG_COMPRESS);
                    try (GZIPInputStream inner = new GZIPInputStream(new ByteArrayInputStream(bytes, 1, bytes.length - 1))) {
                        ownAdapter.add(inner.read() == 'A' + base.getId());
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }));
        }
        writers.forEach(Thread::start);
        for (Thread writer : writers) {
            writer.join();
        }
        // Two threads of 500 writes give 1000 results, and all must be true.
        assertEquals(Collections.nCopies(1000, true), ownAdapter);
    }

    @Test
    void unreadableKeyFileIsKeptAndEncryptionFails() throws Exception {
        // The key file sits in the working directory, so any existing one is saved and then
        // restored.
        Path keyFile = Path.of("xfStore");
        byte[] kept = Files.exists(keyFile) ? Files.readAllBytes(keyFile) : null;
        try {
            Files.writeString(keyFile, "not a key store");
            // Encryption gives null rather than throwing, and the unreadable file is left as it
            // was written.
            assertNull(manager.toByteArray(manager.getDefaultAdapter(), value(), SerializationManager.FLAG_ENCRYPT));
            assertEquals("not a key store", Files.readString(keyFile));
        } finally {
            if (kept != null) {
                Files.write(keyFile, kept);
            } else {
                // No file existed before the test, so the one written here is removed.
                Files.delete(keyFile);
            }
        }
    }
}
