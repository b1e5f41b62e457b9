package com.brideno.model;

/**
 * Configuration of one event handler: the registered handler id, the action expression it
 * matches and the hook id (1 to 6) it runs on.
 */
public class EventHandlerEntry {

    private int handlerId;

    private String action;

    /**
     * Defaults to zero, outside the 1 to 6 range named above, until set.
     */
    private int hookId;

    public EventHandlerEntry() {
    }

    public int getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(int handlerId) {
        this.handlerId = handlerId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getHookId() {
        return hookId;
    }

    /**
     * No range check: values outside 1 to 6 are stored as given.
     */
    public void setHookId(int hookId) {
        this.hookId = hookId;
    }
}
