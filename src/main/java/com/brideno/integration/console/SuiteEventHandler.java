/*
 * Tracks the suite lifecycle for the console: a before event stores a new SuiteEntry built from
 * the payload in the shared ConsoleFacade, which the test and step handlers then read, and a
 * failure or success event closes the suite with -1 or 1.
 */
package com.brideno.integration.console;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.integration.console.model.ConsoleFacade;
import com.brideno.integration.console.model.SuiteEntry;
import com.brideno.model.SuitePayload;

public class SuiteEventHandler extends AbstractEventHandler<SuitePayload> {
    private final EventHook eventHook;
    private final ExecutionConsole executionConsole;

    public SuiteEventHandler(final int eventHook, final ExecutionConsole executionConsole) {
        // Only suite events reach this handler.
        super(EventAction.ALL, eventHook, SuiteEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.executionConsole = executionConsole;
    }

    public SuiteEventHandler(final int eventHook, final String eventAction, final ExecutionConsole executionConsole) {
        super(new EventAction(eventAction), eventHook, SuiteEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.executionConsole = executionConsole;
    }

    @Override
    protected void _handleEvent(final Event<SuitePayload> e) {
        // Switches on the hook this handler was registered for, not on the event's own hook; any
        // other hook, such as after, falls to the default and does nothing.
        switch (eventHook) {
            case BEFORE:
                ConsoleFacade.instance().setSuiteEntry(new SuiteEntry(e.getPayload()));
                break;
            case FAILURE:
                // -1 marks failure and 1 success, the same codes the test handler passes to
                // completeTest.
                ConsoleFacade.instance().completeSuite(-1);
                break;
            case SUCCESS:
                ConsoleFacade.instance().completeSuite(1);
                break;
            default:
                break;
        }
    }
}
