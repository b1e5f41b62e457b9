package com.brideno.serialization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.model.IDWrapper;
import com.brideno.model.ComponentReview;
import com.brideno.serialization.xml.ReflectionSerializer;
import com.brideno.serialization.xml.TypedObjectArraySerializer;
import com.brideno.serialization.xml.XMLSerializationAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class TextSerializationTest {

    private final SerializationManager manager = SerializationManager.instance();

    private Object xmlRoundTrip(SerializationAdapter adapter, Object value) {
        return manager.fromByteArray(adapter, manager.toByteArray(adapter, value, 0));
    }

    @Test
    void jsonRendersNestedValues() {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("text", "hi");
        value.put("number", 5);
        value.put("date", new Date(86400000L));
        value.put("stamp", new Timestamp(1000L));
        value.put("list", List.of("a", "b"));
        value.put("nested", Map.of("k", "v"));
        value.put("tree", JsonParser.parseString("{\"list\":[1],\"none\":null}"));

        byte[] bytes = manager.toByteArray(manager.createAdapter(SerializationManager.JSON_SERIALIZATION), value, 0);
        JsonObject page = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pageData");

        assertEquals("hi", page.get("text").getAsString());
        assertEquals("5", page.get("number").getAsString());
        assertEquals(86400000L, page.getAsJsonObject("date").get("raw").getAsLong());
        assertEquals(1000L, page.getAsJsonObject("stamp").get("raw").getAsLong());
        assertTrue(page.getAsJsonObject("stamp").has("timeOnly"));
        assertEquals("[\"a\",\"b\"]", page.get("list").toString());
        assertEquals("v", page.getAsJsonObject("nested").get("k").getAsString());
        assertEquals("[{\"name\":\"list\",\"value\":[1],\"type\":\"array\"},{\"name\":\"none\",\"type\":\"null\"}]",
                page.getAsJsonObject("tree").get("children").toString());
    }

    @Test
    void jsonRendersExceptionsAndDomNodeTypes() throws Exception {
        SerializationAdapter json = manager.createAdapter(SerializationManager.JSON_SERIALIZATION);
        String trace = JsonParser.parseString(new String(manager.toByteArray(json, new IllegalStateException("boom"), 0),
                StandardCharsets.UTF_8)).getAsJsonObject().get("pageData").getAsString();
        assertTrue(trace.startsWith("java.lang.IllegalStateException: boom<br/>"), trace);

        Document parsed = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream("<order id=\"7\"><item>pen</item></order>".getBytes(StandardCharsets.UTF_8)));
        JsonObject element = JsonParser.parseString(new String(manager.toByteArray(json, parsed.getDocumentElement(), 0),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pageData");
        assertEquals("1", element.get("type").getAsString());
    }

    @Test
    void xmlReadsBackWhatItWrites() {
        SerializationAdapter xml = manager.createAdapter(SerializationManager.XML_SERIALIZATION);
        Map<String, Integer> oddKeys = new HashMap<>(Map.of("two words", 2, "1st", 1));
        List<Object> withNull = new ArrayList<>(Arrays.asList("a", null, 3L));
        for (Object value : List.of("hi", 5, 6L, 1.5d, true, new BigDecimal("12.50"), new Date(86400000L),
                new Timestamp(1000L), withNull, oddKeys, new Color(10, 20, 30, 40))) {
            assertEquals(value, xmlRoundTrip(xml, value));
        }
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) xmlRoundTrip(xml, new byte[] {1, 2, 3}));
        assertNull(xmlRoundTrip(xml, null));
        xml.addCustomMapping(IDWrapper.class, new ReflectionSerializer());
        assertEquals(17, ((IDWrapper) xmlRoundTrip(xml, new IDWrapper(17))).getId());
    }

    @Test
    void xmlReflectionRebuildsMappedClassesWithInheritedFields() {
        SerializationAdapter xml = manager.createAdapter(SerializationManager.XML_SERIALIZATION);
        xml.addCustomMapping(ComponentReview.class, new ReflectionSerializer());
        ComponentReview review = new ComponentReview();
        review.setRId(4);
        review.setComponentId(9);
        byte[] written = manager.toByteArray(xml, review, 0);

        ComponentReview read = (ComponentReview) manager.fromByteArray(xml, written);
        assertEquals(4, read.getRId());
        assertEquals(9, read.getComponentId());
        assertNull(manager.fromByteArray(manager.createAdapter(SerializationManager.XML_SERIALIZATION), written));
    }

    @Test
    void xmlRebuildsArraysDequesAndExceptions() throws Exception {
        XMLSerializationAdapter xml = (XMLSerializationAdapter) manager.createAdapter(SerializationManager.XML_SERIALIZATION);
        assertArrayEquals(new Object[] {"x", null, 2}, (Object[]) xmlRoundTrip(xml, new Object[] {"x", null, 2}));
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        document.appendChild(document.createElement("root"));
        xml.getClassSerializer(TypedObjectArraySerializer.class).writeData(new String[] {"a", "b"}, null, document, document.getDocumentElement());
        xml.getClassSerializer(TypedObjectArraySerializer.class).writeData(new String[0], null, document, document.getDocumentElement());
        assertArrayEquals(new String[] {"a", "b"}, (String[]) xml.internalReadData(document, (Element) document.getDocumentElement().getFirstChild()));
        assertEquals(0, ((String[]) xml.internalReadData(document, (Element) document.getDocumentElement().getLastChild())).length);
        ArrayDeque<Object> deque = (ArrayDeque<Object>) xmlRoundTrip(xml, new ArrayDeque<>(List.of("first", "second")));
        assertEquals(List.of("first", "second"), new ArrayList<>(deque));

        Exception read = (Exception) xmlRoundTrip(xml, new IllegalStateException("broken"));
        assertTrue(read.getMessage().startsWith("java.lang.IllegalStateException: broken"));
        assertTrue(read.getMessage().contains("at com.brideno.serialization.TextSerializationTest"));
    }

    @Test
    void xmlNullKeepsItsTypeWhenTypesAreOff() {
        XMLSerializationAdapter xml = (XMLSerializationAdapter) manager.createAdapter(SerializationManager.XML_SERIALIZATION);
        xml.setTypeIncluded(false);
        String text = new String(manager.toByteArray(xml, Arrays.asList("a", null), 0), StandardCharsets.UTF_8);
        assertTrue(text.contains("<list><entry>a</entry><entry serializationType=\"null\"/></list>"), text);
    }

    @Test
    void xmlCarriesParsedDocumentsThroughTheDocumentMapping() throws Exception {
        XMLSerializationAdapter xml = (XMLSerializationAdapter) manager.createAdapter(SerializationManager.XML_SERIALIZATION);
        xml.addCustomMapping(Document.class, xml.getClassSerializer(Document.class));
        Document parsed = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream("<a x=\"1\"><b>t</b></a>".getBytes(StandardCharsets.UTF_8)));

        String text = new String(manager.toByteArray(xml, parsed, 0), StandardCharsets.UTF_8);
        assertTrue(text.contains("<document serializationType=\"ParsedXML\"><a x=\"1\"><b>t</b></a></document>"), text);
        Document read = (Document) manager.fromByteArray(xml, text.getBytes(StandardCharsets.UTF_8));
        assertEquals("1", read.getDocumentElement().getAttribute("x"));
        assertEquals("t", read.getDocumentElement().getTextContent());
    }
}
