/*
 * Drives an ExecutionCloud plugin against a local ExecutionCloudService stub and checks which
 * grids the stub holds afterwards. Each test builds a plugin, puts its handlers into an
 * EventChain, and raises suite BEFORE and AFTER events that carry a routers list. The assertions
 * read the stub's grid map and the alchemy.cloud.url system property, which the plugin sets to the
 * grid's proxyUrl. A fresh stub is made before every test and stopped after it. The property is
 * cleared so one test's URL cannot satisfy another test's assertNull.
 */
package com.brideno.integration.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.event.chain.EventChain;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.model.SuitePayload;
import com.brideno.stub.ExecutionCloudService;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ExecutionCloudTest {

    private ExecutionCloudService service;

    @BeforeEach
    void start() throws Exception {
        // The key "k" and secret "sec" match what chain() sends by default. The no-credits test
        // rebuilds the stub with 0 as the last argument, so 120 here is what lets grids be
        // created.
        service = new ExecutionCloudService(0, "k", "sec", 120);
    }

    @AfterEach
    void stop() {
        service.stop();
        System.clearProperty("alchemy.cloud.url");
    }

    private EventChain chain(String secretKey, String gridId) {
        ExecutionCloud cloud = new ExecutionCloud();
        cloud.setProperty("cloudUrl", service.getUrl());
        cloud.setProperty("apiKey", "k");
        cloud.setProperty("secretKey", secretKey);
        cloud.setProperty("gridInactivityTimeout", "60");
        cloud.setProperty("nodeInactivityTimeout", "30");
        cloud.setProperty("nodeInactivityStartupDelay", "10");
        cloud.setProperty("gridId", gridId);
        // All properties must be set before initialize, and getHandlers is read only after it.
        cloud.initialize();
        return new EventChain(cloud.getHandlers());
    }

    private void raise(EventChain chain, EventHook hook) {
        SuitePayload suite = new SuitePayload();
        suite.setSuiteDetail("{\"name\":\"S\",\"conductorList\":[]}");
        // Router 3 offers five chrome slots, and router 8 offers two chrome and one MSEdge. From
        // this list the first test expects a grid with chromeCount 2 and edgeCount 1.
        suite.setOtherValue("routers", "[{\"routerId\":3,\"targetList\":[{\"maximumAvailable\":5,\"propertyMap\":{\"browserName\":\"chrome\"}}]},"
                + "{\"routerId\":8,\"targetList\":[{\"maximumAvailable\":2,\"propertyMap\":{\"browserName\":\"chrome\"}},"
                + "{\"maximumAvailable\":1,\"propertyMap\":{\"browserName\":\"MSEdge\"}}]}]");
        chain.handle(new SuiteEvent(suite, "S", hook.getId()));
    }

    @Test
    void newGridIsProvisionedAndDeletedAfterTheSuite() {
        // A null gridId asks for a new grid, which the assertions find under the id G1.
        EventChain chain = chain("sec", null);
        raise(chain, EventHook.BEFORE);

        assertEquals(1, service.getGrids().size());
        JsonObject grid = service.getGrids().get("G1");
        assertEquals(2, grid.get("chromeCount").getAsInt());
        assertEquals(1, grid.get("edgeCount").getAsInt());
        assertEquals(60, grid.get("inactivityTimeout").getAsInt());
        assertEquals(grid.get("proxyUrl").getAsString(), System.getProperty("alchemy.cloud.url"));

        raise(chain, EventHook.AFTER);
        assertTrue(service.getGrids().isEmpty());
    }

    @Test
    void gridNamedByGridIdIsUsedAndKept() {
        // The stub returns the id of a grid that exists before the plugin runs.
        String id = service.addGrid(new JsonObject());
        EventChain chain = chain("sec", id);
        raise(chain, EventHook.BEFORE);

        assertEquals(1, service.getGrids().size());
        assertEquals(service.getGrids().get(id).get("proxyUrl").getAsString(), System.getProperty("alchemy.cloud.url"));

        raise(chain, EventHook.AFTER);
        // A grid the plugin did not create survives the AFTER event.
        assertTrue(service.getGrids().containsKey(id));
    }

    // "G1%" is refused with an HTML error page that holds no JSON.
    @ParameterizedTest
    @ValueSource(strings = { "G9", "G1%" })
    void unknownGridIdFallsBackToANewGridThatIsDeleted(String gridId) {
        EventChain chain = chain("sec", gridId);
        raise(chain, EventHook.BEFORE);

        assertTrue(service.getGrids().containsKey("G1"));
        assertEquals(service.getGrids().get("G1").get("proxyUrl").getAsString(), System.getProperty("alchemy.cloud.url"));

        raise(chain, EventHook.AFTER);
        assertTrue(service.getGrids().isEmpty());
    }

    @Test
    void noCreditsStopBeforeAGridIsCreated() throws Exception {
        // The old stub is stopped before it is replaced, since the AfterEach only stops the one
        // left in the field.
        service.stop();
        service = new ExecutionCloudService(0, "k", "sec", 0);
        raise(chain("sec", null), EventHook.BEFORE);

        assertTrue(service.getGrids().isEmpty());
        assertNull(System.getProperty("alchemy.cloud.url"));
    }

    @Test
    void refusedLoginCreatesNoGrid() {
        // The secret "wrong" differs from the stub's "sec", so the login is refused.
        raise(chain("wrong", null), EventHook.BEFORE);

        assertTrue(service.getGrids().isEmpty());
        assertNull(System.getProperty("alchemy.cloud.url"));
    }
}
