/*
 * Checks that handler entries from configuration become handlers only when their handler id has
 * been registered with EventHandlerManager. It also checks that an EventChain passes an event to a
 * handler only when the event type, hook and action text all match. RecordingHandler appends every
 * event it receives to the static list handled, and the test compares that list with the one event
 * expected.
 */
package com.brideno.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brideno.event.action.EventAction;
import com.brideno.event.chain.EventChain;
import com.brideno.event.configuration.EventConfigurationMediator;
import com.brideno.event.configuration.EventConfigurationProvider;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.handler.EventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.event.spi.TestEvent;
import com.brideno.model.EventHandlerEntry;
import com.brideno.model.SuitePayload;
import com.brideno.model.TestPayload;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventTest {

    /**
     * Static, so it collects events from every RecordingHandler instance and keeps them for the
     * life of the JVM.
     */
    static final List<Event> handled = new ArrayList<>();

    /**
     * Registered below by class name rather than as an instance. It is bound to
     * TestEvent.EVENT_TYPE, so SuiteEvents never reach it.
     */
    public static class RecordingHandler extends AbstractEventHandler<Object> {
        public RecordingHandler(EventAction action, int hook) {
            super(action, hook, TestEvent.EVENT_TYPE);
        }

        @Override
        protected void _handleEvent(Event<Object> event) {
            handled.add(event);
        }
    }

    private static EventHandlerEntry entry(int handlerId, String action, EventHook hook) {
        EventHandlerEntry entry = new EventHandlerEntry();
        entry.setHandlerId(handlerId);
        entry.setAction(action);
        // The entry stores the hook only by its numeric id.
        entry.setHookId(hook.getId());
        return entry;
    }

    @Test
    void configuredHandlerRunsOnlyForMatchingEvents() {
        // Only id 900 is registered, so the entry for 901 names no handler and setHandlerEntryList
        // returns a single handler.
        EventHandlerManager.instance().registerHandler(900, RecordingHandler.class.getName());
        EventConfigurationProvider provider = EventConfigurationMediator.instance().getProvider();

        List<EventHandler> handlers = provider.setHandlerEntryList(List.of(
                entry(900, "run.*", EventHook.BEFORE), entry(901, ".*", EventHook.BEFORE)));
        assertEquals(1, handlers.size());
        // The provider keeps the returned list itself, not a copy.
        assertSame(handlers, provider.getHandlerList());

        EventChain chain = new EventChain(handlers);
        // "running" matches the entry pattern "run.*" and the hook is BEFORE, so this is the only
        // event that should reach the handler.
        TestEvent match = new TestEvent(new TestPayload(), "running", EventHook.BEFORE.getId());
        chain.handle(match);
        // These three events each miss on one point: the action "stop" does not match the pattern,
        // the hook AFTER is wrong, and SuiteEvent is the wrong event type.
        chain.handle(new TestEvent(new TestPayload(), "stop", EventHook.BEFORE.getId()));
        chain.handle(new TestEvent(new TestPayload(), "running", EventHook.AFTER.getId()));
        chain.handle(new SuiteEvent(new SuitePayload(), "running", EventHook.BEFORE.getId()));
        // The chain must have passed on exactly the one matching instance.
        assertEquals(List.of(match), handled);
    }
}
