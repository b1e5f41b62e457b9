/*
 * Holds one test run: the constructor parses router, target and test detail JSON with Gson and
 * fixes display names and descriptions from them, with Unknown defaults when a detail is absent.
 * Steps arrive through addStep and form a tree by parent id, searched depth first by getStep.
 * setStatus stamps the stop time and runtime, while the owning suite sets testSuite and bumps
 * repeatCount when the same execution identifier is added again.
 */
package com.brideno.integration.html.model;

import com.google.gson.Gson;
import com.brideno.model.TestPayload;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TestEntry {

    private static final transient Gson gson = new Gson();
    private final Map<String, Object> testDetail;
    private final Map<String, Object> routerDetail;
    private final Map<String, Object> targetDetail;
    private int status;
    private final int executionIdentifier;
    private Timestamp startTime = new Timestamp(System.currentTimeMillis());
    private String testName;
    private final String targetName;
    private final String routerName;
    private final String testDescription;
    private final String targetDescription;
    private final String routerDescription;
    private Timestamp stopTime;
    private int runtime;
    private String message;
    /**
     * Back-reference set by the suite when the test is added; transient, so Gson's default
     * serialization does not follow it back into the suite.
     */
    private transient SuiteEntry testSuite;
    /**
     * Counts extra adds of this execution identifier to a suite; the first add leaves it at 0.
     */
    private int repeatCount = 0;

    private final List<StepEntry> stepList = new ArrayList<>(10);
    private String testUrl;

    public TestEntry(TestPayload testPayload) {

        executionIdentifier = testPayload.getTestExecutionIdentifier();
        routerDetail = gson.fromJson(testPayload.getRouterDetail(), Map.class);
        targetDetail = gson.fromJson(testPayload.getTargetDetail(), Map.class);
        testDetail = gson.fromJson(testPayload.getTestDetail(), Map.class);

        // If no target was passed in, setting an "Unknown Target" as the display
        if (targetDetail != null) {
            // Values are turned into text, so a detail without a name key shows the text "null".
            targetName = targetDetail.get("name") + "";
            targetDescription = targetDetail.get("description") + "";
        } else {
            targetName = "Unknown Target";
            targetDescription = "";
        }

        // If no test was passed in, setting an "Unknown Test" as the display
        if (testDetail != null) {
            testName = testDetail.get("name") + "";
            testDescription = testDetail.get("description") + "";
        } else {
            testName = "Unknown Test";
            testDescription = "";
        }

        // If no router was passed in, setting an "Unknown Router" as the display
        if (routerDetail != null) {
            routerName = routerDetail.get("name") + "";
            routerDescription = routerDetail.get("description") + "";
        } else {
            routerName = "Unknown Router";
            routerDescription = "";
        }

    }

    /**
     * Empties the parsed detail maps and the step tree; names and descriptions were copied to
     * fields at construction, so they stay readable afterwards.
     */
    public void clear() {
        if (routerDetail != null) {
            routerDetail.clear();
        }

        if (targetDetail != null) {
            targetDetail.clear();
        }

        if (testDetail != null) {
            testDetail.clear();
        }

        if (stepList != null) {
            stepList.clear();
        }
    }

    public List<StepEntry> getStepList() {
        return stepList;
    }

    public void addStep(StepEntry stepEntry) {
        // Parent id 0 marks a top-level step; any other id is looked up anywhere in the tree, so a
        // parent must be added before its children can attach to it.
        if (stepEntry.getParentId() == 0) {
            stepList.add(stepEntry);
        } else {
            StepEntry sE = getStep(stepEntry.getParentId());
            // An unknown parent is reported on standard output and the step is kept at the top
            // level rather than dropped.
            if (sE == null) {
                System.out.println("COULD NOT FIND " + stepEntry.getParentId());
                stepList.add(stepEntry);
            } else {
                sE.addStep(stepEntry);
            }
        }
    }

    /**
     * Checks each top-level step, then its subtree, before moving on, returning the first match or
     * null.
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
     * Ends the test: stores the status and stamps now as the stop time, which also sets runtime.
     */
    public void setStatus(int status) {
        this.status = status;
        setStopTime(new Timestamp(System.currentTimeMillis()));
    }

    public int getExecutionIdentifier() {
        return executionIdentifier;
    }

    public Map<String, Object> getTestDetail() {
        return testDetail;
    }

    public Map<String, Object> getRouterDetail() {
        return routerDetail;
    }

    public Map<String, Object> getTargetDetail() {
        return targetDetail;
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

    public void setStopTime(Timestamp stopTime) {
        this.stopTime = stopTime;
        // Milliseconds between start and stop, cut to int: starting at 2000 and stopping at 2750
        // gives 750.
        runtime = (int) (stopTime.getTime() - startTime.getTime());
    }

    public String getTestUrl() {
        return testUrl;
    }

    public void setTestUrl(String testUrl) {
        this.testUrl = testUrl;
    }

    public String getTestName() {
        return testName;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getRouterName() {
        return routerName;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public SuiteEntry getTestSuite() {
        return testSuite;
    }

    public void setTestSuite(SuiteEntry testSuite) {
        this.testSuite = testSuite;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void incrementRepeatCount() {
        repeatCount++;
    }

}
