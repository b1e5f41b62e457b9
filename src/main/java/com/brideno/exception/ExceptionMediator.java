/*
 * Callback that ExceptionMediationManager.notifyAll tells about an AbstractException.
 */
package com.brideno.exception;

public interface ExceptionMediator {
    void notify(AbstractException exception);
};
