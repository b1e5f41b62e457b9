/*
 * Holds one reported step: the constructor parses the payload's step and variable JSON into maps
 * with Gson and copies the message, source, call stack and ids. Steps nest through addStep, and
 * getStep finds any descendant by id. setStatus stamps the stop time, and setStopTime derives
 * runtime from the start time taken at construction.
 */
package com.brideno.integration.html.model;

import com.google.gson.Gson;
import com.brideno.model.StepPayload;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StepEntry {

    private static final transient Gson gson = new Gson();

    private final Map<String, Object> stepDetail;
    private final Map<String, Object> variableDetail;
    private int status;
    private String message;
    private String screenShot;
    private String screenShotURI;
    private String source;
    private String sourceURI;
    private String callStack;
    private Timestamp startTime = new Timestamp(System.currentTimeMillis());
    private Timestamp stopTime;
    private int stepId;
    private int parentId;
    private int runtime;
    private String output;
    private final boolean invertResult;
    /**
     * Child steps attached to this step, in the order they were added.
     */
    private final List<StepEntry> stepList = new ArrayList<>(10);

    public StepEntry(StepPayload stepPayload) {

        // The step detail must parse to a map, since the lines below read from it without a null
        // check; Gson turns JSON numbers in it into Double values.
        stepDetail = gson.fromJson(stepPayload.getStepDetail(), Map.class);
        variableDetail = gson.fromJson(stepPayload.getVariableList(), Map.class);
        message = stepPayload.getMessage();
        source = stepPayload.getSource();
        callStack = stepPayload.getCallStack();
        stepId = stepPayload.getStepId();
        parentId = stepPayload.getParentStep();
        // Output stays null when the key is absent; otherwise the value becomes text, so a JSON
        // number 3 gives "3.0".
        if (stepDetail.get("output") != null) {
            output = stepDetail.get("output") + "";
        }
        // A missing key becomes the text "null", which parses as false, so only a value reading
        // true, ignoring case, inverts the result.
        invertResult = Boolean.parseBoolean(stepDetail.get("invertResult") + "");

    }

    public List<StepEntry> getStepList() {
        return stepList;
    }

    public void addStep(StepEntry stepEntry) {
        stepList.add(stepEntry);
    }

    /**
     * Searches depth first: each child is checked, then its whole subtree, before the next child,
     * and the first match wins. Null means no descendant has that id; this step itself is never
     * matched.
     */
    public StepEntry getStep(int stepId) {
        for (StepEntry sE : stepList) {
            if (sE.getStepId() == stepId) {
                return sE;
            }
            StepEntry _sE = sE.getStep(stepId);
            if (_sE != null) {
                return _sE;
            }
        }
        return null;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setting a status also stamps the stop time as now and recomputes runtime, so this is the
     * call that ends a step.
     */
    public void setStatus(int status) {
        this.status = status;
        setStopTime(new Timestamp(System.currentTimeMillis()));
    }

    public Map<String, Object> getStepDetail() {
        return stepDetail;
    }

    public Map<String, Object> getVariableDetail() {
        return variableDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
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

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getStopTime() {
        return stopTime;
    }

    /**
     * Runtime is stop minus start in milliseconds, cut to int: a start at 1000 and a stop at 3500
     * give 2500.
     */
    public void setStopTime(Timestamp stopTime) {
        this.stopTime = stopTime;
        runtime = (int) (this.stopTime.getTime() - this.startTime.getTime());
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getScreenShotURI() {
        return screenShotURI;
    }

    public void setScreenShotURI(String screenShotURI) {
        this.screenShotURI = screenShotURI;
    }

    public String getSourceURI() {
        return sourceURI;
    }

    public void setSourceURI(String sourceURI) {
        this.sourceURI = sourceURI;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public String getOutput() {
        return output;
    }

    public boolean isInvertResult() {
        return invertResult;
    }
}
