/*
 * Base runtime exception that, once fillIn runs, takes its message and error from the cause chain.
 * It also carries a session id and a JNDI name for callers to set.
 */
package com.brideno.exception;

import java.io.Serializable;

public abstract class AbstractException extends RuntimeException implements Serializable, RecordableException {
    private boolean status = false;
    protected String error;
    protected String message;
    private String jndiName;
    /**
     * Throwable fields are skipped by serialization, so both come back null after deserialization.
     */
    private transient Throwable ourRootCause;
    private transient Throwable rootCause;
    private int sessionId = 0;

    public abstract ExceptionType getType();

    /**
     * For this -> IOException -> SQLException, both roots are the SQLException. For this ->
     * another AbstractException -> IOException, ourRootCause stops at this and becomes null, so
     * message comes from the IOException.
     */
    protected final void fillIn() {
        rootCause = getRootCause(this);

        if (this == rootCause)
            rootCause = null;

        ourRootCause = getOurRootCause(this);

        if (this == ourRootCause)
            ourRootCause = null;

        if (ourRootCause != null)
            message = ourRootCause.getMessage();
        else
            message = (rootCause == null ? this : rootCause).getMessage();

        error = (rootCause == null ? this : rootCause).getMessage();

    }

    private Throwable getRootCause(Throwable t) {
        if (t.getCause() != null)
            return getRootCause(t.getCause());
        else
            return t;
    }

    /**
     * Stops before the first AbstractException further down, so it finds the deepest cause
     * reachable without passing another exception of this family.
     */
    private Throwable getOurRootCause(Throwable t) {
        if (t.getCause() != null && !(t.getCause() instanceof AbstractException))
            return getOurRootCause(t.getCause());
        else
            return t;
    }

    public boolean isStatus() {
        return status;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getJndiName() {
        return jndiName;
    }

    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }
}
