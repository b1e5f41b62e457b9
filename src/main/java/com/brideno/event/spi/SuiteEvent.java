/*
 * Event of type 1000 carrying a SuitePayload; a handler with eventType 1000 accepts only these.
 */
package com.brideno.event.spi;

import com.brideno.event.AbstractEvent;
import com.brideno.model.SuitePayload;

public class SuiteEvent extends AbstractEvent<SuitePayload> {
    public final static int EVENT_TYPE = 1000;

    public SuiteEvent(SuitePayload payload, String action, int hook) {
        super(payload, action, hook);
    }

    @Override
    public int getType() {
        return EVENT_TYPE;
    }
}
