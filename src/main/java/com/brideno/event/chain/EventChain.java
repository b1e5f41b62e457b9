/*
 * Runs one event through an ordered list of handlers and returns the value given back by the last
 * handler that ran. Each handler decides for itself whether to act on the event. When consumable
 * is set, the loop stops at the first handler after which the event reports itself consumed;
 * otherwise every handler sees the event.
 */
package com.brideno.event.chain;

import com.brideno.event.Event;
import com.brideno.event.handler.EventHandler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventChain<P> {
    private final Logger log = LoggerFactory.getLogger(getClass());

    private List<EventHandler<P>> eventList;
    private boolean consumable;

    public EventChain(List<EventHandler<P>> eventList, boolean consumable) {
        this.consumable = consumable;

        // The given list is kept by reference, not copied, so later changes by the caller show up
        // in the chain; null falls back to an empty list.
        if (eventList == null)
            this.eventList = new ArrayList<>(10);
        else
            this.eventList = eventList;
    }

    public EventChain(List<EventHandler<P>> eventList) {
        this(eventList, true);
    }

    public EventChain() {
        this(new ArrayList<>(10), true);
    }

    public List<EventHandler<P>> getEventList() {
        return eventList;
    }

    public void addEventHandler(EventHandler<P> eventHandler) {
        // setEventList can store null, so the list is recreated before adding.
        if (eventList == null)
            eventList = new ArrayList<>(5);

        eventList.add(eventHandler);
    }

    public void setEventList(List<EventHandler<P>> eventList) {
        this.eventList = eventList;
    }

    public boolean isConsumable() {
        return consumable;
    }

    public void setConsumable(boolean consumable) {
        this.consumable = consumable;
    }

    public P handle(Event<P> e) {
        if (log.isDebugEnabled())
            log.debug("Processing " + e.asString() + " with " + (eventList == null ? 0 : eventList.size()) + " handlers");

        P currentValue = e.getPayload();

        // With no list, the payload comes back untouched.
        if (eventList == null)
            return currentValue;


        for (EventHandler<P> handler : eventList) {
            if (log.isDebugEnabled())
                log.debug("Processing " + e.asString() + " with " + handler);

            // Each handler's result replaces the previous one; handlers built on
            // AbstractEventHandler return the event's payload.
            currentValue = handler.handleEvent(e);
            // The check runs after the handler, so the consuming handler itself still runs: with
            // three handlers where the second consumes the event, only the third is skipped.
            if (consumable && e.isConsumed()) {
                if (log.isDebugEnabled())
                    log.debug(e.asString() + " consumed by " + handler);
                break;
            }
        }

        return currentValue;
    }

    @Override
    public String toString() {
        return "EventChain{" +
                "eventList=" + eventList +
                ", consumable=" + consumable +
                '}';
    }
}
