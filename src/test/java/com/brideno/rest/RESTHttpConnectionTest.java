/*
 * Runs RESTHttpConnection against a JDK HttpServer on a free loopback port. Its contexts echo the
 * query and Token header as JSON, echo the method and body, return a 540-byte UTF-8 text, or
 * answer 404 "not here". The tests cover query encoding, header lookup, dotted-path JSON lookup,
 * decoding across a read boundary, the method given to post, and how error statuses are reported.
 * A new server is started before each test and stopped after it.
 */
package com.brideno.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.model.RESTHttpResponse;
import com.brideno.rest.parse.spi.JSONObjectParser;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RESTHttpConnectionTest {

    /** 540 UTF-8 bytes with the two bytes of "é" at 511 and 512, across the first 512-byte read. */
    private static final String LONG_TEXT = "{\"t\":\"" + "a".repeat(505) + "é" + "b".repeat(25) + "\"}";

    private HttpServer server;
    private String base;
    /**
     * Built with false: in the post error test a 404 comes back as a response, while the instance
     * built with true makes get throw on a 404.
     */
    private final RESTHttpConnection<JsonElement, JsonElement> rest = new RESTHttpConnection<>(new JSONObjectParser(), false);

    /**
     * Every reply adds an X-Served-By header and sends the exact body length.
     */
    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("X-Served-By", "test");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @BeforeEach
    void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/grids", e -> reply(e, 200,
                "{\"query\":\"" + e.getRequestURI().getQuery() + "\",\"token\":\"" + e.getRequestHeaders().getFirst("Token") + "\"}"));
        server.createContext("/api/echo", e -> reply(e, 201,
                e.getRequestMethod() + " " + new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        server.createContext("/api/text", e -> reply(e, 200, LONG_TEXT));
        server.createContext("/missing", e -> reply(e, 404, "not here"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void getReturnsCodeContentAndHeaders() {
        String url = rest.buildRequest(base, "api/grids", Map.of("a b", "1 &b=2"));
        // The value "1 &b=2" becomes "1+%26b%3D2", so its & and = stay part of the value instead
        // of starting a new parameter.
        assertEquals(base + "/api/grids?a+b=1+%26b%3D2", url);

        RESTHttpResponse response = rest.get(url, Map.<String, Serializable>of("Token", "t1"));
        assertEquals(200, response.getResponseCode());
        assertTrue(response.isSuccess());
        // Header lookup ignores case: "X-served-by" finds X-Served-By.
        assertEquals("test", response.get("X-served-by"));

        JsonElement json = rest.parse(response.getContent());
        assertEquals("a+b=1+&b=2", rest.findValue("query", json).getAsString());
        assertEquals("t1", rest.findValue("token", json).getAsString());
        // A dotted path that does not exist gives null.
        assertNull(rest.findValue("token.missing", json));
    }

    @Test
    void longAnswerKeepsMultiByteCharacters() {
        // Guards the layout: 6 bytes of prefix, 505 of a, 2 for é, 25 of b and 2 closing bytes.
        assertEquals(540, LONG_TEXT.getBytes(StandardCharsets.UTF_8).length);
        // The client decodes in the default charset, which is UTF-8 wherever the locale is.
        String expected = new String(LONG_TEXT.getBytes(StandardCharsets.UTF_8), Charset.defaultCharset());
        assertEquals(expected, rest.get(base + "/api/text", null).getContent());
    }

    @Test
    void postSendsTheBodyWithTheMethod() {
        // The lowercase "put" is sent as PUT, and 201 counts as success.
        RESTHttpResponse response = rest.post("put", "application/json", "application/json", base + "/api/echo", "{\"k\":\"v\"}", null);
        assertEquals(201, response.getResponseCode());
        assertTrue(response.isSuccess());
        assertEquals("PUT {\"k\":\"v\"}", response.getContent());
    }

    @Test
    void errorStatusesFailAndAreKept() {
        RESTHttpConnection<JsonElement, JsonElement> saving = new RESTHttpConnection<>(new JSONObjectParser(), true);
        saving.get(base + "/api/text", null);
        assertTrue(saving.isSuccessful());
        // The 404 body becomes the exception message, and the response is still kept as the last
        // return.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> saving.get(base + "/missing", null));
        assertEquals("not here", error.getMessage());
        assertFalse(saving.isSuccessful());
        assertEquals(404, saving.getLastReturn().getResponseCode());

        saving.get(base + "/api/text", null);
        server.stop(0);
        // With the server stopped, the connection fails and get returns a response with code -1
        // instead of throwing.
        assertEquals(-1, saving.get(base + "/api/text", null).getResponseCode());
        assertFalse(saving.isSuccessful());
    }

    @Test
    void postErrorKeepsItsStatusAndBody() {
        RESTHttpResponse response = rest.post("post", null, null, base + "/missing", "x", null);
        assertEquals(404, response.getResponseCode());
        assertEquals("not here", response.getErrorContent());
        assertFalse(response.isSuccess());
    }
}
