/*
 * Plugs the console progress display into the integration framework: it reads the color option
 * into the shared ConsoleFacade, then registers a suite, test and step handler for each event
 * hook, and those handlers update the facade as events arrive.
 */
package com.brideno.integration.console;

import com.brideno.event.hook.EventHook;
import com.brideno.integration.AbstractIntegration;
import com.brideno.integration.console.model.ConsoleFacade;

import org.apache.commons.cli.Option;

public class ExecutionConsole extends AbstractIntegration {

    /**
     * (non-JavaDoc)
     *
     * @see com.brideno.integration.Integration#getKey()
     */
    @Override
    public String getKey() {
        return "AEC";
    }

    /**
     * (non-JavaDoc)
     *
     * @see com.brideno.integration.Integration#getOptions()
     */
    @Override
    public Option[] getOptions() {
        // The option takes an argument; initialize parses it with Boolean.parseBoolean, so a
        // missing value or anything other than true, ignoring case, turns color off.
        return new Option[] { new Option(createName("color"), true, "True if your console supports ANSI colors, false otherwise") };
    }

    @Override
    public void initialize() {
        ConsoleFacade.instance().setAllowColor(Boolean.parseBoolean(getProperty("color")));
        // For every hook, registers handlers for suite, test and step events, each taking only its
        // own event type.
        for (final EventHook eventHook : EventHook.values()) {
            // Only the suite handler is given this integration.
            addHandler(new SuiteEventHandler(eventHook.getId(), this));
            addHandler(new TestEventHandler(eventHook.getId()));
            addHandler(new StepEventHandler(eventHook.getId()));
        }
    }

    @Override
    public String getName() {
        return "Brief JSON Serializer";
    }

    @Override
    public String getDescription() {
        return "Returns the results as a brief JSON file indicating pass/fail";
    }
}
