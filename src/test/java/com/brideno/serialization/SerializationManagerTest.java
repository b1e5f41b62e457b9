package com.brideno.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SerializationManagerTest {

    private final SerializationManager manager = SerializationManager.instance();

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
            byte[] bytes = manager.toByteArray(manager.getDefaultAdapter(), value(), flag | SerializationManager.FLAG_BASE64);
            assertRoundTrip('I', bytes);
            byte[] inner = Base64.getMimeDecoder().decode(Arrays.copyOfRange(bytes, 1, bytes.length));
            assertEquals(tag, (char) inner[0]);
            assertFalse(new String(inner, StandardCharsets.ISO_8859_1).contains("plain"));
        });
    }

    @Test
    void basicAdapterRoundTrips() {
        SerializationAdapter basic = manager.getAdapter(SerializationManager.BASIC_SERIALIZATION);
        assertRoundTrip('A', manager.toByteArray(basic, value(), 0));
    }
}
