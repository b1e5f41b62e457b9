/*
 * Sets up a remote browser grid before a test suite runs and removes it afterwards. On the BEFORE
 * hook, _handleEvent parses the suite and router list, logs in, checks credits and optionally
 * opens the dashboard. It then reuses or creates a grid, waits for it to be READY and scales its
 * nodes until RUNNING, publishing the proxy URL as the cloud URL system property. On the AFTER
 * hook it deletes the grid unless it is marked keepAlive. All grid, token and header state lives
 * on the shared ExecutionCloud, so the BEFORE and AFTER handlers it registers see the same grid.
 */
package com.brideno.integration.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.integration.cloud.model.Credential;
import com.brideno.integration.cloud.model.ECRouter;
import com.brideno.integration.cloud.model.ECTarget;
import com.brideno.integration.cloud.model.Grid;
import com.brideno.integration.cloud.model.Session;
import com.brideno.integration.cloud.model.Suite;
import com.brideno.integration.cloud.model.Tokens;
import com.brideno.model.RESTHttpResponse;
import com.brideno.model.SuitePayload;

import java.awt.Desktop;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SuiteEventHandler extends AbstractEventHandler<SuitePayload> {

    private static final Gson gson = new Gson();

    private final EventHook eventHook;
    private final ExecutionCloud eC;

    /**
     * Gson type token for reading the JSON router list into a List of ECRouter, which a plain
     * class literal cannot express because generic types are erased.
     */
    private static final transient Type routerType = new TypeToken<List<ECRouter>>() {
    }.getType();

    public SuiteEventHandler(final int eventHook, final ExecutionCloud eC) {
        // Only suite events reach this handler.
        super(EventAction.ALL, eventHook, SuiteEvent.EVENT_TYPE);
        // byId on the EventHook enum maps the numeric hook id to the constant that _handleEvent
        // switches on.
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.eC = eC;
    }

    /**
     * Works like the other constructor, but the EventAction is built from the given action string
     * instead of matching all actions.
     */
    public SuiteEventHandler(final int eventHook, final String eventAction, final ExecutionCloud eC) {
        super(new EventAction(eventAction), eventHook, SuiteEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.eC = eC;
    }

    /**
     * Fetches the credit count into eC's tokens and fails when it is missing or not above zero.
     * Every exception inside the try, including the two thrown there, is caught below and rethrown
     * as "Failed to acquire credit count" with the first one as its cause. It sends eC's headers,
     * which hold the Authorization entry only once login has run.
     */
    private void validateTokens() throws IllegalArgumentException {
        log.atInfo().log("Validating Tokens");
        System.out.print("Validating Remaining Credits: ");
        RESTHttpResponse r;
        try {
            r = eC.getRest().get(eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "tokens/count", null), eC.getHeaders());
            eC.setTokens(gson.fromJson(r.getContent(), Tokens.class));

            if (eC.getTokens() == null || eC.getTokens().getTokens() == null) {
                System.out.println();
                System.err.println("Failed to get credit count");
                throw new IllegalArgumentException("Failed to get credit count");
            }

            if (eC.getTokens().getTokens().getN() <= 0.0) {
                System.out.println();
                System.err.println("You do not have enough credits to use the Alchemy Cloud execution");
                throw new IllegalArgumentException("You do not have enough credits to use the Alchemy Cloud execution");
            }
            // The printed figure is the count divided by 60, so a count of 300 prints 5.0.
            System.out.println(eC.getTokens().getTokens().getN() / 60.0);

        } catch (final Exception _e) {
            System.err.println("Failed to acquire credit count");
            throw new IllegalArgumentException("Failed to acquire credit count", _e);
        }
    }

    /**
     * Posts an empty body to the credentials endpoint and uses the response text, with double
     * quotes stripped, as the dashboard auth token. If no desktop is available or browsing fails,
     * the dashboard address is only logged as a warning.
     */
    private void launchUi() {
        RESTHttpResponse r;
        r = eC.getRest().post("POST", "application/json", "json", eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/credentials", null), "", eC.getHeaders());
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().browse(new URI("https://ui.testgrid.example?authToken=" + r.getContent().replace("\"", "")));
            } catch (IOException | URISyntaxException e) {
                log.atWarn().log("GRID available at : https://ui.testgrid.example?authToken=" + r.getContent().replace("\"", ""));
            }
        } else {
            log.atWarn().log("GRID available at : https://ui.testgrid.example?authToken=" + r.getContent().replace("\"", ""));
        }
    }

    private void createGrid() throws IllegalArgumentException {
        // The new grid is named by a random UUID; the server returns its id.
        eC.setGrid(new Grid(false, UUID.randomUUID().toString()));
        // Integer.parseInt throws NumberFormatException when a timeout property is missing or not
        // numeric; these three calls sit before the try, so that exception leaves createGrid
        // unwrapped.
        eC.getGrid().setInactivityTimeout(Integer.parseInt(eC.getProperty("gridInactivityTimeout")));
        eC.getGrid().setNodeInactivityTimeout(Integer.parseInt(eC.getProperty("nodeInactivityTimeout")));
        eC.getGrid().setNodeInactivityInitialTimeout(Integer.parseInt(eC.getProperty("nodeInactivityStartupDelay")));

        log.atInfo().log("Initializing Grid Container: ");
        System.out.print("Initializing Grid Container: ");
        RESTHttpResponse r;
        try {
            r = eC.getRest().post("POST", "application/json", "json", eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/grids", null), gson.toJson(eC.getGrid()), eC.getHeaders());

            // A non-success response becomes an exception whose message carries the response code
            // and error body; the catch below then tries to print a "message" field from any JSON
            // in it.
            if (!r.isSuccess()) {
                throw new IllegalArgumentException(r.getResponseCode() + ": " + r.getErrorContent());
            }
            final Grid _g = gson.fromJson(r.getContent(), Grid.class);

            if (_g == null || _g.getGridId() == null || _g.getGridId().isEmpty()) {
                System.out.println();
                System.err.println("Failed to create grid");
                throw new IllegalArgumentException("Failed to create grid");
            }

            // Only the id is copied from the response; the locally built grid with its timeouts
            // stays in eC.
            eC.getGrid().setGridId(_g.getGridId());
        } catch (final Exception e) {
            final Map<String, String> errorMap = readErrorMap(e.getMessage());
            if (errorMap != null && errorMap.containsKey("message")) {
                System.err.println(errorMap.get("message"));
            } else {
                System.err.println(e.getMessage());
            }
            // Without a grid id there is no grid to wait for, so setup stops here.
            throw new IllegalArgumentException("Failed to create grid", e);
        }
    }

    /**
     * Reads the JSON object in an error message, cut from its first "{" to its last "}" so text
     * around it is dropped; null when the message holds no JSON object.
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> readErrorMap(final String message) {
        // Example: for a message like 400: {"message":"bad"} trailing, the substring from the
        // first brace to the last brace is parsed, giving a map whose "message" is bad.
        final int start = message == null ? -1 : message.indexOf("{");
        final int end = message == null ? -1 : message.lastIndexOf("}");
        return start >= 0 && end > start ? gson.fromJson(message.substring(start, end + 1), Map.class) : null;
    }

    /**
     * Polls the grid every 1.5 seconds for up to 360000 ms, which is six minutes. RUNNING replaces
     * the local grid, sets the cloud URL property and returns at once, skipping the elapsed-time
     * print; READY ends the loop; any other status prints a dot and polls again.
     */
    private void waitForGrid() throws IllegalArgumentException, InterruptedException {
        RESTHttpResponse r;
        long startTime;
        Grid _g;
        startTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - startTime < 360000) {
            r = eC.getRest().get(eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/grids/" + eC.getGrid().getGridId(), null), eC.getHeaders());

            _g = gson.fromJson(r.getContent(), Grid.class);
            // keepAlive is ORed with the local value, so a grid marked keepAlive locally, such as
            // a reused grid, stays kept even if the server reports false.
            _g.setKeepAlive(_g.isKeepAlive() || eC.getGrid().isKeepAlive());
            if ("RUNNING".equals(_g.getStatus())) {
                eC.setGrid(_g);
                System.setProperty("alchemy.cloud.url", _g.getProxyUrl());
                return;
            }
            if (!"READY".equals(_g.getStatus())) {
                System.out.print(".");
                Thread.sleep(1500);
                continue;
            } else {
                // The polled object replaces the local grid, so its id and timeouts are copied
                // over first to keep them; keepAlive was carried over above.
                _g.setGridId(eC.getGrid().getGridId());
                //Transfer settings over
                _g.setInactivityTimeout(eC.getGrid().getInactivityTimeout());
                _g.setNodeInactivityTimeout(eC.getGrid().getNodeInactivityTimeout());
                _g.setNodeInactivityInitialTimeout(eC.getGrid().getNodeInactivityInitialTimeout());
                eC.setGrid(_g);
                break;
            }
        }
        System.out.println((System.currentTimeMillis() - startTime) + "ms");
        // Reached on READY or on timeout; after a timeout the local grid keeps its earlier status,
        // so anything but READY fails here.
        if (!"READY".equals(eC.getGrid().getStatus())) {
            System.err.println("Failed to initialize grid");
            throw new IllegalArgumentException("Failed to initialize grid");
        }
    }

    /**
     * Skips scaling when waitForGrid already found the grid RUNNING. Otherwise it adds each
     * target's maximumAvailable to the count for the browser it names, posts the grid to the nodes
     * endpoint, then polls every 1.5 seconds for up to six minutes until the grid is RUNNING.
     */
    private void configureGrid(final ECRouter cloudRouter) throws IllegalArgumentException, InterruptedException {
        RESTHttpResponse r;
        long startTime;

        if ("RUNNING".equals(eC.getGrid().getStatus())) {
            return;
        }
        for (final ECTarget t : cloudRouter.getTargetList()) {
            final String bName = t.getProperty("browserName");

            // Matching ignores case and three spellings count as Edge; browser names not listed
            // are skipped. Example: two chrome targets with maximums 2 and 3 add 5 to the chrome
            // count.
            switch (bName.toLowerCase()) {
                case "chrome":
                    eC.getGrid().setChromeCount(eC.getGrid().getChromeCount() + t.getMaximumAvailable());
                    break;

                case "edge":
                case "msedge":
                case "microsoftedge":
                    eC.getGrid().setEdgeCount(eC.getGrid().getEdgeCount() + t.getMaximumAvailable());
                    break;

                case "firefox":
                    eC.getGrid().setFirefoxCount(eC.getGrid().getFirefoxCount() + t.getMaximumAvailable());
                    break;
            }
        }

        System.out.print("Scaling Grid nodes");
        r = eC.getRest().post("POST", "application/json", "json", eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/grids/" + eC.getGrid().getGridId() + "/nodes", null), gson.toJson(eC.getGrid()), eC.getHeaders());

        if (!r.isSuccess()) {
            System.out.println();
            System.err.println("Failed to submit grid scaling request");
            throw new IllegalArgumentException(r.getResponseCode() + ": " + r.getErrorContent());
        }

        startTime = System.currentTimeMillis();
        while (System.currentTimeMillis() - startTime < 360000) {
            r = eC.getRest().get(eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/grids/" + eC.getGrid().getGridId(), null), eC.getHeaders());

            final Grid _g = gson.fromJson(r.getContent(), Grid.class);

            // Only status and proxy URL are copied, so the counts and timeouts on the local grid
            // stay as they were sent.
            if ("RUNNING".equals(_g.getStatus())) {
                eC.getGrid().setStatus(_g.getStatus());
                eC.getGrid().setProxyUrl(_g.getProxyUrl());
                System.setProperty("alchemy.cloud.url", _g.getProxyUrl());
                break;
            } else {
                System.out.print(".");
                Thread.sleep(1500);
            }
        }
        System.out.println((System.currentTimeMillis() - startTime) + "ms");
        // The local status becomes RUNNING only through the copy in the loop, so reaching here
        // without it means the six-minute wait ran out.
        if (!"RUNNING".equals(eC.getGrid().getStatus())) {
            System.err.println("Failed to initialize nodes");
            throw new IllegalArgumentException("Failed to initialize nodes");
        }
    }

    /**
     * Any failure in either branch, including the IllegalArgumentException thrown by the helpers,
     * is caught as a Throwable and logged, so no exception leaves this method.
     */
    @Override
    protected void _handleEvent(final Event<SuitePayload> e) {
        RESTHttpResponse r;

        log.warn("Processing Suite Event " + eventHook + " - " + e.getHook());
        try {
            Suite s;
            Credential c;
            Session sC;
            switch (eventHook) {
                case BEFORE:
                    s = gson.fromJson(e.getPayload().getSuiteDetail(), Suite.class);
                    if (s == null) {
                        throw new IllegalArgumentException("Failed to parse Suite Details");
                    }

                    if (s.getConductorList() == null) {
                        throw new IllegalArgumentException("Failed to parse execution package");
                    }

                    //Confirm router and its capabilities
                    log.atWarn().log(e.getPayload().getOtherValue("routers") + "");
                    final List<ECRouter> routerList = gson.fromJson(e.getPayload().getOtherValue("routers") + "", routerType);
                    ECRouter cloudRouter = null;

                    // Picks the first router whose id is 8 and stops searching there.
                    for (final ECRouter eR : routerList) {
                        if (eR.getRouterId() == 8) {
                            cloudRouter = eR;
                            break;
                        }
                    }

                    if (cloudRouter == null) {
                        System.out.println("No Alchemy Cloud execution router was found.  This integration requires an Alchemy Cloud execuition router.");
                        throw new IllegalArgumentException("No Alchemy Cloud execution router was found.  This integration requires an Alchemy Cloud execuition router.");
                    }
                    if (cloudRouter.getTargetList().isEmpty()) {
                        System.out.println("No targets were added to the your Alchemy Cloud exceution router.  No tests will run in the Alchemy Cloud.");
                        throw new IllegalArgumentException("No targets were added to the your Alchemy Cloud exceution router.  No tests will run in the Alchemy Cloud.");
                    }

                    //Authenticate to Cloud Grid
                    c = new Credential(eC.getProperty("apiKey"), eC.getProperty("secretKey"));
                    log.atInfo().log("Authenticating to the Alchemy Cloud");
                    System.out.println("Authenticating to the Alchemy Cloud using " + eC.getProperty("apiKey"));
                    // Login posts the API key pair as JSON; the returned session key is then
                    // stored as the Authorization header that validateTokens and each later call
                    // send.
                    r = eC.getRest().post("POST", "application/json", "json", eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "auth/login", null), gson.toJson(c), eC.getHeaders());
                    sC = gson.fromJson(r.getContent(), Session.class);

                    if (sC == null || sC.getSessionKey() == null || sC.getSessionKey().isEmpty()) {
                        System.out.println("Failed to authentication use to the Alchemy Cloud.  Ensure that your API Key and Secret key are correct.");
                        throw new IllegalArgumentException("Failed to authentication use to the Alchey Cloud.  Ensure that your API Key and Secret key are correct.");
                    }
                    eC.addHeader("Authorization", sC.getSessionKey());

                    //Check available tokens
                    validateTokens();

                    //Launch Dashboard
                    if (Boolean.parseBoolean(eC.getProperty("launchUI"))) {
                        launchUi();
                    }

                    //Initialze Grid
                    if (System.getProperty("alchemy.cloud.url") == null) {

                        // Grid setup runs only when the cloud URL system property is not yet set;
                        // a gridId property that is blank after trimming counts as absent, and a
                        // new grid is created.
                        if (eC.getProperty("gridId") != null && !eC.getProperty("gridId").trim().isEmpty()) {
                            //Try to use grid
                            System.out.print("Attempting to use grid [" + eC.getProperty("gridId") + "]: ");
                            try {
                                r = eC.getRest().get(eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/grids/" + eC.getProperty("gridId"), null), eC.getHeaders());

                                // A reused grid is marked keepAlive, so the AFTER branch leaves it
                                // running; the configured id overrides whatever id the response
                                // held.
                                eC.setGrid(gson.fromJson(r.getContent(), Grid.class));
                                eC.getGrid().setGridId(eC.getProperty("gridId"));
                                eC.getGrid().setKeepAlive(true);
                                System.out.println("OK");
                            } catch (final Exception _e) {
                                // If fetching the given grid throws, a fresh grid is created
                                // instead; the error's JSON "message", when present, is printed
                                // first.
                                final Map<String, String> errorMap = readErrorMap(_e.getMessage());

                                if (errorMap != null && errorMap.containsKey("message")) {
                                    System.err.println(errorMap.get("message") + " - generating a fresh grid");
                                } else {
                                    System.err.println("Failed to create grid - generating a fresh grid");
                                }
                                //Bad Grid ID.  Generate a new grid
                                createGrid();
                            }

                        } else {
                            //Generate a new grid
                            createGrid();
                        }

                        //Wait for Grid to be ready
                        waitForGrid();

                        // Order matters: waitForGrid must see READY or RUNNING before
                        // configureGrid scales nodes, and configureGrid returns early when
                        // waitForGrid already found the grid RUNNING.
                        configureGrid(cloudRouter);
                    } else {
                        // When the URL property was already set, a placeholder grid marked
                        // keepAlive is stored so the AFTER branch deletes nothing.
                        eC.setGrid(new Grid());
                        eC.getGrid().setKeepAlive(true);
                    }

                    if (System.getProperty("alchemy.cloud.url") != null) {
                        System.out.println("Grid ready at " + System.getProperty("alchemy.cloud.url"));
                    } else {
                        System.err.println("An error occurred creating your grid");
                    }

                    break;
                case AFTER:
                    // Sends a DELETE request carrying the grid as a JSON body, only when a grid
                    // exists and is not keepAlive; a failed delete is thrown and then logged by
                    // the catch below.
                    if (eC.getGrid() != null && !eC.getGrid().isKeepAlive()) {
                        r = eC.getRest().post("DELETE", "application/json", "json", eC.getRest().buildRequest(eC.getProperty("cloudUrl"), "api/grids/" + eC.getGrid().getGridId(), null), gson.toJson(eC.getGrid()), eC.getHeaders());

                        if (!r.isSuccess()) {
                            throw new IllegalArgumentException(r.getResponseCode() + ": " + r.getErrorContent());
                        }
                    }
                    break;
                default:
                    break;
            }

        } catch (final Throwable t) {
            this.log.error("Error notifying suite handler", t);
        }
    }
}
