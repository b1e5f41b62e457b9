/*
 * Carries the record of one executed test step through plain accessors: identifiers, message,
 * source, call stack, an optional screenshot, and text for step detail and variables. It
 * implements Serializable, so every field travels with Java serialization, the screenshot bytes
 * included. The class itself validates nothing.
 */
package com.brideno.model;

import java.io.Serializable;

/**
 * Payload describing one executed step of a test; the test execution id matches
 * TestPayload.getTestExecutionIdentifier() of the test the step belongs to.
 */
public class StepPayload implements Serializable {

    private int testExecutionId;

    private int stepId;

    /**
     * An unset int defaults to 0, so a step whose parent was never set reads as parentStep 0.
     */
    private int parentStep;

    private String message;

    private String source;

    private String callStack;

    private byte[] screenShot;

    private String stepDetail;

    private String variableList;

    public StepPayload() {
    }

    public int getTestExecutionId() {
        return testExecutionId;
    }

    public void setTestExecutionId(int testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getParentStep() {
        return parentStep;
    }

    public void setParentStep(int parentStep) {
        this.parentStep = parentStep;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCallStack() {
        return callStack;
    }

    public void setCallStack(String callStack) {
        this.callStack = callStack;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller show in this
     * payload; the setter keeps the given array the same way.
     */
    public byte[] getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(byte[] screenShot) {
        this.screenShot = screenShot;
    }

    public String getStepDetail() {
        return stepDetail;
    }

    public void setStepDetail(String stepDetail) {
        this.stepDetail = stepDetail;
    }

    public String getVariableList() {
        return variableList;
    }

    public void setVariableList(String variableList) {
        this.variableList = variableList;
    }
}
