package com.brideno.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN, not the real execution cloud service: a small HTTP server on 127.0.0.1 that answers
 * the calls of {@code integration.cloud.SuiteEventHandler} from its own state. It checks the
 * login against the API key and secret key it was started with, reports its credit count, keeps
 * grids in a map under new ids, reports a new grid READY, turns it RUNNING with a proxy URL once
 * nodes are requested and removes it on DELETE. It starts no browsers: the proxy URL names no
 * running hub.
 *
 * Start: {@code java -cp <gson> ExecutionCloudService.java <port> <apiKey> <secretKey> <credits>}
 */
public class ExecutionCloudService {

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String apiKey;
    private final String secretKey;
    private final double credits;
    private final Set<String> sessionKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> grids = new ConcurrentHashMap<>();
    private final AtomicInteger gridCount = new AtomicInteger();

    public ExecutionCloudService(final int port, final String apiKey, final String secretKey, final double credits) throws IOException {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        this.credits = credits;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(final String[] args) throws IOException {
        final ExecutionCloudService service = new ExecutionCloudService(Integer.parseInt(args[0]), args[1], args[2], Double.parseDouble(args[3]));
        System.out.println("Execution cloud stand-in listening at " + service.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The grids held, by id.
     */
    public Map<String, JsonObject> getGrids() {
        return Collections.unmodifiableMap(grids);
    }

    /**
     * Stores a new READY grid under a new id and returns that id.
     */
    public String addGrid(final JsonObject grid) {
        final String id = "G" + gridCount.incrementAndGet();
        grid.addProperty("gridId", id);
        grid.addProperty("status", "READY");
        grids.put(id, grid);
        return id;
    }

    private void handle(final HttpExchange x) throws IOException {
        final String method = x.getRequestMethod();
        final String[] path = x.getRequestURI().getPath().replaceAll("^/+", "").split("/");
        final String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        final String route = method + " " + String.join("/", path);

        if (route.equals("POST auth/login")) {
            final JsonObject c = JsonParser.parseString(body).getAsJsonObject();
            if (!c.has("apiKey") || !c.has("secretKey") || !apiKey.equals(c.get("apiKey").getAsString())
                    || !secretKey.equals(c.get("secretKey").getAsString())) {
                error(x, 401, "Invalid API key or secret key");
                return;
            }
            final String key = UUID.randomUUID().toString();
            sessionKeys.add(key);
            send(x, 200, "{\"sessionKey\":\"" + key + "\"}");
            return;
        }
        final String sessionKey = x.getRequestHeaders().getFirst("Authorization");
        if (sessionKey == null || !sessionKeys.contains(sessionKey)) {
            error(x, 401, "Not logged in");
            return;
        }
        if (route.equals("GET tokens/count")) {
            send(x, 200, "{\"tokens\":{\"N\":" + credits + "}}");
        } else if (route.equals("POST api/credentials")) {
            send(x, 200, gson.toJson(UUID.randomUUID().toString()));
        } else if (route.equals("POST api/grids")) {
            final JsonObject grid = JsonParser.parseString(body).getAsJsonObject();
            addGrid(grid);
            send(x, 200, gson.toJson(grid));
        } else if (path.length >= 3 && path[0].equals("api") && path[1].equals("grids")) {
            final JsonObject grid = grids.get(path[2]);
            if (grid == null) {
                error(x, 404, "Grid " + path[2] + " not found");
            } else if (route.equals("GET api/grids/" + path[2])) {
                send(x, 200, gson.toJson(grid));
            } else if (route.equals("DELETE api/grids/" + path[2])) {
                grids.remove(path[2]);
                send(x, 200, gson.toJson(grid));
            } else if (route.equals("POST api/grids/" + path[2] + "/nodes")) {
                final JsonObject nodes = JsonParser.parseString(body).getAsJsonObject();
                for (final String count : new String[] { "chromeCount", "edgeCount", "firefoxCount" }) {
                    grid.addProperty(count, nodes.has(count) ? nodes.get(count).getAsInt() : 0);
                }
                grid.addProperty("status", "RUNNING");
                grid.addProperty("proxyUrl", getUrl() + "/hub/" + path[2]);
                send(x, 200, gson.toJson(grid));
            } else {
                error(x, 404, "No route " + route);
            }
        } else {
            error(x, 404, "No route " + route);
        }
    }

    private void error(final HttpExchange x, final int status, final String message) throws IOException {
        final JsonObject e = new JsonObject();
        e.addProperty("message", message);
        send(x, status, gson.toJson(e));
    }

    private void send(final HttpExchange x, final int status, final String json) throws IOException {
        final byte[] data = json.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(status, data.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(data);
        }
    }
}
