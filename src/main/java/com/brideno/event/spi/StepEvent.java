/*
 * Event of type 1002 that carries a StepPayload and can also collect child step events in the
 * order they are added.
 */
package com.brideno.event.spi;

import com.brideno.event.AbstractEvent;
import com.brideno.model.StepPayload;

import java.util.ArrayList;
import java.util.List;

public class StepEvent extends AbstractEvent<StepPayload> {
    public final static int EVENT_TYPE = 1002;

    /**
     * Each instance gets its own list, and getStepList returns it live, so callers can change it
     * directly.
     */
    private final List<StepEvent> stepList = new ArrayList<>(5);

    public StepEvent(StepPayload payload, String action, int hook) {
        super(payload, action, hook);
    }

    @Override
    public int getType() {
        return EVENT_TYPE;
    }

    public void addStep(StepEvent sE) {
        stepList.add(sE);
    }

    public List<StepEvent> getStepList() {
        return stepList;
    }
}
