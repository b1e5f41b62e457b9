/*
 * Contract for a handler that processes an event and exposes its action pattern and hook number.
 */
package com.brideno.event.handler;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;

public interface EventHandler<P> {
    P handleEvent(Event<P> e);

    EventAction getAction();
    int getHook();
}
