/*
 * Updates the console progress line for each step event: it finds the step's test in the suite
 * held by ConsoleFacade, counts the step on a before hook, and reprints progress.
 */
package com.brideno.integration.console;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.StepEvent;
import com.brideno.integration.console.model.ConsoleFacade;
import com.brideno.integration.console.model.TestEntry;
import com.brideno.model.StepPayload;

public class StepEventHandler extends AbstractEventHandler<StepPayload> {
    private final EventHook eventHook;

    public StepEventHandler(final int eventHook) {
        // Only step events reach this handler.
        super(EventAction.ALL, eventHook, StepEvent.EVENT_TYPE);
        // Turns the numeric hook id into its EventHook constant; AFTER is only the receiver of
        // byId.
        this.eventHook = EventHook.AFTER.byId(eventHook);
    }

    public StepEventHandler(final int eventHook, final String eventAction) {
        super(new EventAction(eventAction), eventHook, StepEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
    }

    @Override
    protected void _handleEvent(final Event<StepPayload> e) {
        final TestEntry testEntry = ConsoleFacade.instance().getSuiteEntry().getTest(e.getPayload().getTestExecutionId());
        // A step whose test was never added by a before test event is logged and skipped, leaving
        // the count and display unchanged.
        if (testEntry == null) {
            log.error("Could not locate a test with ID " + e.getPayload().getTestExecutionId());
            return;
        }
        // Only the next line is guarded, so counting happens on the before hook alone while every
        // hook reprints; after the third step starts, its later events still show (Step 3).
        if (e.getHook() == EventHook.BEFORE.getId())
            testEntry.incrementStepCount();
        ConsoleFacade.instance().setLastUpdate(testEntry.getTestName() + "(Step " + testEntry.getStepCount() + ")");
        ConsoleFacade.instance().printProgress();
    }
}
