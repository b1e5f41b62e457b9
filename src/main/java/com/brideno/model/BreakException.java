/*
 * Unchecked exception that carries a step id, a message, a break code and a step payload. An
 * in-function flag starts false and can be set after construction.
 */
package com.brideno.model;

public class BreakException extends RuntimeException {


    private static final long serialVersionUID = 4404544565929146748L;

    private final int stepId;

    private final String message;

    private StepPayload stepPayload;

    private final String breakCode;

    private boolean inFunction = false;


    /**
     * The message is never passed to the superclass, so getMessage is overridden to return the
     * stored one. Throwable's toString and getLocalizedMessage go through getMessage, so they show
     * it too. No cause is set.
     */
    public BreakException(final int stepId, final String message, String breakCode, final StepPayload stepPayload) {

         this.stepId = stepId;
         this.message = message;
         this.stepPayload = stepPayload;
         this.breakCode = breakCode;
    }

        public int getStepId() {
        return stepId;
    }

        @Override
        public String getMessage() {
        return message;
    }


    public StepPayload getStepPayload() {
        return stepPayload;
    }

    public void setStepPayload(StepPayload stepPayload) {
        this.stepPayload = stepPayload;
    }


    public String getBreakCode() {
        return breakCode;
    }


    public boolean isInFunction() {
        return inFunction;
    }

    public void setInFunction(final boolean inFunction) {
        this.inFunction = inFunction;
    }
}
