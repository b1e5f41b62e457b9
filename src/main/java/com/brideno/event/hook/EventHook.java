/*
 * Lifecycle points an event can be tied to. Each carries a numeric id from 1 to 6 and a display
 * label.
 */
package com.brideno.event.hook;

public enum EventHook {
    BEFORE(1, "Before"),
    AFTER(2, "After"),
    FAILURE(3, "On Failure"),
    SUCCESS(4, "On Success"),
    IGNORED(5, "On Failure - Ignored"),
    RETRY(6, "Retry - This failed but it will run again");

    private final int id;
    private final String name;

    private EventHook(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the label, so FAILURE gives "On Failure", while name() still gives "FAILURE".
     */
    public String getName() {
        return name;
    }

    /**
     * Maps an id back to its constant; any id outside 1 to 6, such as 0 or 7, throws
     * IllegalArgumentException.
     */
    public EventHook byId(int id) {
        switch (id) {
            case 1:
                return BEFORE;
            case 2:
                return AFTER;
            case 3:
                return FAILURE;
            case 4:
                return SUCCESS;
            case 5:
                return IGNORED;
            case 6:
                return RETRY;
            default:
                throw new IllegalArgumentException("Unknown hook definition " + id);
        }
    }
}
