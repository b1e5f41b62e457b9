/*
 * Event of type 1001 carrying a TestPayload, told apart from suite and step events by that number.
 */
package com.brideno.event.spi;

import com.brideno.event.AbstractEvent;
import com.brideno.model.TestPayload;

public class TestEvent extends AbstractEvent<TestPayload> {
    public final static int EVENT_TYPE = 1001;

    public TestEvent(TestPayload payload, String action, int hook) {
        super(payload, action, hook);
    }

    @Override
    public int getType() {
        return EVENT_TYPE;
    }
}
