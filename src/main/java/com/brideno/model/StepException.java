/*
 * Unchecked exception for a failed step, carrying its id, a severity threshold, the underlying
 * cause, and an optional message, step payload and failure type. getMessage prefers the explicit
 * message and otherwise reports the deepest cause's message. getFailureType treats an unset type
 * as Test.
 */
package com.brideno.model;

public class StepException extends RuntimeException {


    private static final long serialVersionUID = 4404544565929146749L;

    public enum Threshold {

        /**
         * Ids run from 1 to 5 in declared order, WARNING through STOP.
         */
        WARNING(1), MINOR(2), MAJOR(3), FATAL(4), STOP(5);

        private int id;

        Threshold(final int id) {
            this.id = id;
        }

        public int getId() {

            return id;
        }


    }

    public enum FailureType{

        /**
         * Ids run from 1 to 4 in declared order.
         */
        Infrastructure(1), Test(2), Application(3), Unknown(4);

        private int id;

        FailureType(final int id){
            this.id = id;
        }

        public int getId() {

            return id;
        }


    }

    private final int stepId;

    private final Threshold threshold;

    private String message;

    private StepPayload stepPayload;

    private FailureType failureType;


    public StepException(final int stepId, final Threshold threshold, final Throwable t) {
         // Sets the cause once. A null t leaves the exception without a cause, and with no message
         // getMessage then returns null.
         initCause(t);
         this.stepId = stepId;
         this.threshold = threshold;
    }

    public StepException(final int stepId, final Threshold threshold, final Throwable t, final String message) {
        initCause(t);
        this.stepId = stepId;
        this.threshold = threshold;
        this.message = message;

    }

    public StepException(final int stepId, final Threshold threshold, final Throwable t, final String message, final StepPayload stepPayload) {
        initCause(t);
        this.stepId = stepId;
        this.threshold = threshold;
        this.message = message;
        this.stepPayload = stepPayload;
    }

    public StepException(final int stepId, final Threshold threshold, final Throwable t, final String message, final StepPayload stepPayload, final FailureType failureType) {
        initCause(t);
        this.stepId = stepId;
        this.threshold = threshold;
        this.message = message;
        this.stepPayload = stepPayload;
        this.failureType = failureType;
    }

            public int getStepId() {
        return stepId;
    }

    public Threshold getThreshold() {
        return threshold;
    }


        /**
         * Without an explicit message, this walks to the deepest cause. For example, an
         * IOException cause whose own cause is an EOFException with message end gives end. With no
         * cause the root is this exception, so the result is null.
         */
        @Override
        public String getMessage() {
        if(message != null) return message;

        Throwable root = getRoot(this);
        return root == this ? null : root.getMessage();
    }


    public StepPayload getStepPayload() {
        return stepPayload;
    }

    public void setStepPayload(StepPayload stepPayload) {
        this.stepPayload = stepPayload;
    }

    /**
     * Follows getCause until it returns null; a null argument gives null.
     */
    private Throwable getRoot(Throwable t){

        if(t == null) return null;

        Throwable _t = t;

        while(_t.getCause() != null){
            _t = _t.getCause();
        }

        return _t;
    }


    /**
     * An unset type reads as Test; it stays unset in the first three constructors or after a null
     * argument.
     */
    public FailureType getFailureType() {

        if(failureType == null) return FailureType.Test;

        return failureType;
    }

    public void setFailureType(FailureType failureType) {
        this.failureType = failureType;
    }
}
