/*
 * Holds the state that cloud grid execution shares: a REST connection, a header map sent with each
 * request, and the grid and credit counts fetched from the server. Calling initialize creates the
 * connection and registers one SuiteEventHandler per EventHook constant, each given this object.
 * Those handlers read its properties, post through getRest with getHeaders, and store the grid and
 * tokens back here. initialize must run before getRest is used, since the connection stays null
 * until then.
 */
package com.brideno.integration.cloud;

import com.google.gson.Gson;
import com.brideno.event.hook.EventHook;
import com.brideno.integration.AbstractIntegration;
import com.brideno.integration.cloud.model.Grid;
import com.brideno.integration.cloud.model.Tokens;
import com.brideno.rest.RESTHttpConnection;
import com.brideno.rest.parse.spi.JSONObjectParser;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.cli.Option;

public class ExecutionCloud extends AbstractIntegration {

    private final Gson gson = new Gson();

    private RESTHttpConnection rest;

    /**
     * Headers sent with each REST call; the suite handler adds an Authorization entry here after
     * logging in.
     */
    private final Map<String, Serializable> headerMap = new HashMap<>(5);

    private Grid grid;
    private Tokens tokens;

    public ExecutionCloud() {

    }

    private final StringBuilder logBuilder = new StringBuilder();

    @Override
    public String getKey() {
        return "CLD";
    }

    /**
     * Each option name goes through createName, which prefixes the key from getKey, so "cloudUrl"
     * becomes "CLD_cloudUrl".
     */
    @Override
    public Option[] getOptions() {
        return new Option[] {
                new Option(createName("cloudUrl"), true, "The base URL used to access the Alchemy Cloud environment"),
                new Option(createName("apiKey"), true, "The name of the API Key used to access the Alchemy Cloud environment"),
                new Option(createName("secretKey"), true, "The SECRET key generated when creating the API Key"),
                new Option(createName("launchUI"), true, "A flag indicating if the Alchemy Cloud dashboard should be opened during execution"),
                new Option(createName("gridInactivityTimeout"), true, "The amount of seconds to wait before shutting down an inactive grid"),
                new Option(createName("nodeInactivityTimeout"), true, "The amount of seconds to wait before shutting down an inactive Node"),
                new Option(createName("nodeInactivityStartupDelay"), true, "The amount of seconds to wait before before initiaing the inactivity timeout process on a node"),
                new Option(createName("gridId"), true, "Specifies the ID of a pre-existing grid to use.  If the grid is not running, it will be started first")
        };
    }

    public RESTHttpConnection getRest() {
        return rest;
    }

    /**
     * Returns a read-only view, so callers can change headers only through addHeader, clearHeader
     * and clearHeaders.
     */
    public Map<String, Serializable> getHeaders() {
        return Collections.unmodifiableMap(headerMap);
    }

    public void clearHeaders() {
        headerMap.clear();
    }

    public void clearHeader(final String name) {
        headerMap.remove(name);
    }

    public void addHeader(final String name, final Serializable value) {
        headerMap.put(name, value);
    }

    @Override
    public void initialize() {
        this.rest = new RESTHttpConnection<>(new JSONObjectParser(), false);

        // One handler is registered per hook constant, and each keeps its own hook, which selects
        // the branch it runs in _handleEvent.
        for (final EventHook eH : EventHook.values()) {
            addHandler(new SuiteEventHandler(eH.getId(), this));
        }
    }

    @Override
    public String getName() {
        return "Alchemy Execution Cloud";
    }

    @Override
    public String getDescription() {
        return "Use the Alchemy Execution Cloud";
    }

    public Grid getGrid() {
        return grid;
    }

    public void setGrid(final Grid grid) {
        this.grid = grid;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public void setTokens(final Tokens tokens) {
        this.tokens = tokens;
    }

}
