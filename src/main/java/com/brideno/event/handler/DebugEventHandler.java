/*
 * Handler for any event type that logs the payload, action and hook at error level when the hook
 * and action match.
 */
package com.brideno.event.handler;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;

public class DebugEventHandler extends AbstractEventHandler<Object> {
    public DebugEventHandler(EventAction action, int hook) {
        // Passing type 0 switches off the event-type check in AbstractEventHandler.
        super(action, hook, 0);
    }

    @Override
    protected void _handleEvent(Event e) {
        log.error("HANDLING "+e.getPayload()+" with "+ getAction()+" with a period of "+e.getHook());
    }

    @Override
    public String toString() {
        return "DebugEventHandler{" + getAction() + " - " + getHook() +
                '}';
    }
}
