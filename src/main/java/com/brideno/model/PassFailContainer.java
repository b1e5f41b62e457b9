/*
 * Result object that holds a pass/fail status and an id, on top of the message and error kept by
 * ErrorContainer.
 */
package com.brideno.model;

public class PassFailContainer extends ErrorContainer implements Model {

    private boolean status;

    private int _id;

    @Override
    public short getSerializerId() {
        return -106;
    }

    /**
     * The no-argument form starts as passed. The others take the status given, and the id stays 0
     * unless it is passed in.
     */
    public PassFailContainer() {
        status = true;
    }


    public PassFailContainer(final boolean status) {
        this.status = status;
    }

    public PassFailContainer(final boolean status, final int id) {
        this.status = status;
        this._id = id;
    }

    public PassFailContainer(final boolean status, final String message) {
        this.status = status;
        this.setMessage(message);
    }

    public PassFailContainer(final boolean status, final String message, Throwable t) {
        this.status = status;
        this.setMessage(message);
        this.setError(t);
    }

    /**
     * Final, so subclasses such as FileContainer cannot change how the status is read or written.
     */
    public final boolean isStatus() {
        return status;
    }

    public final void setStatus(final boolean status) {
        this.status = status;
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        this._id = id;
    }
}
