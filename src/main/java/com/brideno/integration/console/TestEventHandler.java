/*
 * Keeps per-test state in the suite held by ConsoleFacade: a before event adds a TestEntry from
 * the payload, and a failure or success event completes it with -1 or 1, then shows its name as
 * the last update and reprints progress. Every event reads the suite entry, so a suite before
 * event must have set it first.
 */
package com.brideno.integration.console;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.TestEvent;
import com.brideno.integration.console.model.ConsoleFacade;
import com.brideno.integration.console.model.TestEntry;
import com.brideno.model.TestPayload;

public class TestEventHandler extends AbstractEventHandler<TestPayload> {
    private final EventHook eventHook;

    public TestEventHandler(final int eventHook) {
        // Only test events reach this handler.
        super(EventAction.ALL, eventHook, TestEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
    }

    public TestEventHandler(final int eventHook, final String eventAction) {
        super(new EventAction(eventAction), eventHook, TestEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
    }

    @Override
    protected void _handleEvent(final Event<TestPayload> e) {
        // Fetched before the switch for every hook; the before branch ignores it, since that is
        // where the test gets added.
        final TestEntry testEntry = ConsoleFacade.instance().getSuiteEntry().getTest(e.getPayload().getTestExecutionIdentifier());
        switch (eventHook) {
            case BEFORE:
                ConsoleFacade.instance().getSuiteEntry().addTest(new TestEntry(e.getPayload()));
                break;
            case FAILURE:
                // The test is completed before the null check, so completion still happens when no
                // entry is found; only the message and reprint are skipped.
                ConsoleFacade.instance().getSuiteEntry().completeTest(e.getPayload().getTestExecutionIdentifier(), -1);
                if (testEntry == null) {
                    log.error("Could not locate a test with ID " + e.getPayload().getTestExecutionIdentifier());
                    return;
                }
                ConsoleFacade.instance().setLastUpdate("Completed: " + testEntry.getTestName());
                ConsoleFacade.instance().printProgress();
                break;
            case SUCCESS:
                // Same as the failure branch except for the code 1.
                ConsoleFacade.instance().getSuiteEntry().completeTest(e.getPayload().getTestExecutionIdentifier(), 1);
                if (testEntry == null) {
                    log.error("Could not locate a test with ID " + e.getPayload().getTestExecutionIdentifier());
                    return;
                }
                ConsoleFacade.instance().setLastUpdate("Completed: " + testEntry.getTestName());
                ConsoleFacade.instance().printProgress();
                break;
            default:
                break;
        }
    }
}
