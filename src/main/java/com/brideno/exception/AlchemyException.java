/*
 * Concrete exception that carries its ExceptionType and message as given, with an optional cause.
 */
package com.brideno.exception;

public class AlchemyException extends AbstractException {
    private ExceptionType eT;

    public AlchemyException(ExceptionType eT, String message) {
        this.eT = eT;
        // The message field is set directly; error stays unset unless fillIn runs.
        this.message = message;
    }

    public AlchemyException(ExceptionType eT, String message, Throwable t) {
        this(eT, message);
        // initCause works here because the implicit no-argument super constructor leaves the cause
        // unset; a second call would throw IllegalStateException.
        super.initCause(t);
    }

    public ExceptionType getType() {
        return eT;
    }
}
