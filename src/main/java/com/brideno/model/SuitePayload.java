/*
 * Describes one suite execution through plain fields plus a map of extra values kept by name.
 * Unlike StepPayload it is not Serializable. totalTests is stored on its own and is neither
 * derived from nor checked against testList.
 */
package com.brideno.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Payload describing one suite execution; otherData holds extra values by name.
 */
public class SuitePayload {

    private String suiteDetail;

    private String name;

    private String description;

    private String userName;

    private List<String> targetList;

    private List<String> testList;

    private int totalTests;

    /**
     * Final and created with the object, so getOtherValue and setOtherValue never meet a null map;
     * 10 is only an initial capacity, not a limit.
     */
    private final Map<String, Object> otherData = new HashMap<>(10);

    public SuitePayload() {
    }

    /**
     * Returns null both for a name never set and for one set to null.
     */
    public Object getOtherValue(String name) {
        return otherData.get(name);
    }

    /**
     * Setting a name that is already present replaces the earlier value.
     */
    public void setOtherValue(String name, Object value) {
        otherData.put(name, value);
    }

    public String getSuiteDetail() {
        return suiteDetail;
    }

    public void setSuiteDetail(String suiteDetail) {
        this.suiteDetail = suiteDetail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<String> targetList) {
        this.targetList = targetList;
    }

    public List<String> getTestList() {
        return testList;
    }

    public void setTestList(List<String> testList) {
        this.testList = testList;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public void setTotalTests(int totalTests) {
        this.totalTests = totalTests;
    }
}
