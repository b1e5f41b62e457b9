/*
 * Mutable holder for one test run's details: execution and test-execution identifiers, suite id,
 * test, target and router detail text, a message, an int failure type, and a map of extra named
 * values. Numeric fields start at 0 and text fields at null.
 */
package com.brideno.model;

import java.util.HashMap;
import java.util.Map;

public class TestPayload {

    private int executionIdentifier;

    private int testExecutionIdentifier;

    private int suiteId;

    private String testDetail;

    private String targetDetail;

    private String routerDetail;

    private String message;

    private int failureType;

    /**
     * Starts empty; getOtherValue and setOtherValue read and write it directly.
     */
    private Map<String, Object> otherData = new HashMap<>(10);

    public Map<String, Object> getOtherData() {
        return otherData;
    }

    /**
     * Stores the given map itself, so later changes to it show here. A null map makes
     * getOtherValue and setOtherValue throw NullPointerException.
     */
    public void setOtherData(Map<String, Object> otherData) {
        this.otherData = otherData;
    }

    /**
     * With the default HashMap, this returns null both for a missing name and for a name stored
     * with a null value.
     */
    public Object getOtherValue(String name){
        return otherData.get(name);
    }

    /**
     * Replaces any earlier value under the same name.
     */
    public void setOtherValue(String name, Object value){
        otherData.put(name, value);
    }

    public int getExecutionIdentifier() {
        return executionIdentifier;
    }

    public void setExecutionIdentifier(int executionIdentifier) {
        this.executionIdentifier = executionIdentifier;
    }

    public int getSuiteId() {
        return suiteId;
    }

    public void setSuiteId(int suiteId) {
        this.suiteId = suiteId;
    }

        public String getTestDetail() {
        return testDetail;
    }

    public void setTestDetail(String testDetail) {
        this.testDetail = testDetail;
    }

    public String getTargetDetail() {
        return targetDetail;
    }

    public void setTargetDetail(String targetDetail) {
        this.targetDetail = targetDetail;
    }

    public int getTestExecutionIdentifier() {
        return testExecutionIdentifier;
    }

    public void setTestExecutionIdentifier(int testExecutionIdentifier) {
        this.testExecutionIdentifier = testExecutionIdentifier;
    }

    public String getRouterDetail() {
        return routerDetail;
    }

    public void setRouterDetail(String routerDetail) {
        this.routerDetail = routerDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFailureType() {
        return failureType;
    }

    public void setFailureType(int failureType) {
        this.failureType = failureType;
    }
}
