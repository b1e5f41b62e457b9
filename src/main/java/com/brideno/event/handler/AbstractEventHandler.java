/*
 * Base for handlers that decide, event by event, whether to act. An event must match the handler's
 * type (0 means any type), then its hook number, then its action pattern; only then does the
 * subclass's _handleEvent run. Failures inside _handleEvent are logged and swallowed, and the
 * event's payload is returned in every case.
 */
package com.brideno.event.handler;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEventHandler<P> implements EventHandler<P> {
    protected final Logger log = LoggerFactory.getLogger(getClass());

    private final EventAction action;
    private final int hook;
    private int eventType;

    protected abstract void _handleEvent(Event<P> event);

    protected AbstractEventHandler(EventAction action, int hook, int eventType) {
        this.action = action;
        this.hook = hook;
        this.eventType = eventType;
    }

    @Override
    public P handleEvent(Event<P> e) {
        // For example, a handler with eventType 1001 skips a StepEvent of type 1002, while
        // eventType 0 lets any type through.
        if (eventType != 0 && e.getType() != eventType) {
            if (log.isTraceEnabled())
                log.trace("Event Type " + e.getType() + " != " + eventType);
        } else if (e.getHook() == hook) {
            // matches() needs the whole action to fit: the pattern "test.*" accepts "testStart"
            // but not "mytest".
            if (getAction().getPattern().matcher(e.getAction()).matches()) {
                if (log.isTraceEnabled())
                    log.trace("HANDLING " + e.getPayload() + " with " + getAction() + " with a period of " + e.getHook());
                try {
                    _handleEvent(e);
                } catch (Throwable t) {
                    // Catching Throwable keeps one failing handler from stopping the rest of an
                    // EventChain.
                    log.error("Error processing event", t);
                }
            } else if (log.isTraceEnabled()) {
                log.trace("Event Action Pattern " + e.getAction() + " does not match this event handler");
            }
        } else if (log.isTraceEnabled())
            log.trace("Event Hook " + e.getHook() + " != " + hook);

        // Reached on every path, whether or not the handler acted.
        return e.getPayload();
    }

    @Override
    public EventAction getAction() {
        return action;
    }

    @Override
    public int getHook() {
        return hook;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "action=" + action +
                ", hook=" + hook +
                ", eventType=" + eventType +
                '}';
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
