/*
 * Unchecked exception that carries a step id, a message, whether the test passed and a step
 * payload. Only the payload can be replaced after construction.
 */
package com.brideno.model;

public class EOTException extends RuntimeException {


    private static final long serialVersionUID = 4404544565929146748L;

    private final int stepId;

    private final String message;

    private StepPayload stepPayload;

    private final boolean testPassed;


    public EOTException(final int stepId, final String message, final boolean testPassed, final StepPayload stepPayload) {

         this.stepId = stepId;
         this.message = message;
         this.stepPayload = stepPayload;
         this.testPassed    = testPassed;
    }

        public int getStepId() {
        return stepId;
    }

        /**
         * Returns the stored message, since the constructor never hands it to RuntimeException; no
         * cause is ever set.
         */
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


    public boolean isTestPassed() {
        return testPassed;
    }
}
