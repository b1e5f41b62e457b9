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
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RESTHttpConnectionTest {

    private HttpServer server;
    private String base;
    private final RESTHttpConnection<JsonElement, JsonElement> rest = new RESTHttpConnection<>(new JSONObjectParser(), false);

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
        String url = rest.buildRequest(base, "api/grids", Map.of("a", "1"));
        assertEquals(base + "/api/grids?a=1", url);

        RESTHttpResponse response = rest.get(url, Map.<String, Serializable>of("Token", "t1"));
        assertEquals(200, response.getResponseCode());
        assertTrue(response.isSuccess());
        assertEquals("test", response.get("X-served-by"));

        JsonElement json = rest.parse(response.getContent());
        assertEquals("a=1", rest.findValue("query", json).getAsString());
        assertEquals("t1", rest.findValue("token", json).getAsString());
        assertNull(rest.findValue("token.missing", json));
    }

    @Test
    void postSendsTheBodyWithTheMethod() {
        RESTHttpResponse response = rest.post("put", "application/json", "application/json", base + "/api/echo", "{\"k\":\"v\"}", null);
        assertEquals(201, response.getResponseCode());
        assertTrue(response.isSuccess());
        assertEquals("PUT {\"k\":\"v\"}", response.getContent());
    }

    @Test
    void errorStatusesFail() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> rest.get(base + "/missing", null));
        assertEquals("not here", error.getMessage());

        RESTHttpResponse response = rest.post("post", null, null, base + "/missing", "x", null);
        assertEquals(-1, response.getResponseCode());
        assertFalse(response.isSuccess());
    }
}
