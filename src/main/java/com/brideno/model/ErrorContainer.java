package com.brideno.model;

import java.io.Serializable;

/**
 * Base for result containers that carry an error message and the error behind it.
 */
public class ErrorContainer implements Serializable {

    /**
     * This class has no getters, so values set here cannot be read back through it.
     */
    private String message;

    private Throwable error;

    public ErrorContainer() {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
