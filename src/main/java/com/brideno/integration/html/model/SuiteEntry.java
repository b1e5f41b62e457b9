/*
 * Collects one suite run: the constructor reads the payload's name, description, user, target and
 * test lists, thread count and CLI map, falling back to the detail JSON and then a fixed name.
 * Tests join through addTest, which keeps one entry per execution identifier and links each back
 * to this suite. setStatus, or setStopTime directly, ends the run by deriving runtime, counting
 * tests by status and turning the counts into whole-number percentages, so counts and ratings
 * reflect the tests as of that call.
 */
package com.brideno.integration.html.model;

import com.google.gson.Gson;
import com.brideno.model.SuitePayload;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SuiteEntry {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    private static final transient Gson gson = new Gson();
    private final Map<String, Object> suiteDetail;
    private int status;
    private int executionIdentifier;
    private String name;
    private String description;
    private String userName;
    private Timestamp startTime = new Timestamp(System.currentTimeMillis());
    private Timestamp stopTime;
    private int failures;
    private int passes;
    private int runtime;
    private int unknown;
    private int total;
    private int failRating;
    private int passRating;
    private int unknownRating;
    private final List<String> targetList;
    private final List<String> testList;
    private final Map<String, String> cliMap;
    /**
     * -1 means the payload gave no usable number.
     */
    private int threadCount = -1;

    private int totalTests;

    /**
     * Looks up tests by execution identifier; transient, so Gson's default serialization skips it
     * while testEntries still carries the tests in order.
     */
    private final transient Map<Integer, TestEntry> entryMap = new HashMap<>(10);
    private final List<TestEntry> testEntries = new ArrayList<>(10);

    @SuppressWarnings("unchecked")
    public SuiteEntry(SuitePayload suitePayload) {

        suiteDetail = gson.fromJson(suitePayload.getSuiteDetail(), Map.class);
        name = suitePayload.getName();
        description = suitePayload.getDescription();
        userName = suitePayload.getUserName();

        targetList = suitePayload.getTargetList();
        testList = suitePayload.getTestList();
        totalTests = suitePayload.getTotalTests();
        try {
            // The value is turned to text first, so a missing value becomes "null", fails to parse
            // and leaves -1.
            threadCount = Integer.parseInt(suitePayload.getOtherValue("threadCount") + "");
        } catch (NumberFormatException e) {
            threadCount = -1;
        }
        // Round-trips the raw value through JSON so whatever object the payload holds comes back
        // as a plain map; a missing value serializes to null and parses back to null.
        cliMap = gson.fromJson(gson.toJson(suitePayload.getOtherValue("cliMap")), Map.class);

        // The payload name wins; only when it is null is the name taken from the detail JSON.
        if (name == null && suiteDetail != null) {
            if (suiteDetail != null) {
                // When the detail has no "name" key, the name stays null and the "Unknown Suite"
                // default below applies.
                name = Objects.toString(suiteDetail.get("name"), null);
            }
        }

        if (name == null) {
            name = "Unknown Suite";
        }

    }

    /**
     * A repeat of an execution identifier is not stored again: the first entry keeps its place and
     * counts the repeat, so totals count each identifier once.
     */
    public void addTest(TestEntry testEntry) {
        TestEntry tE = entryMap.get(testEntry.getExecutionIdentifier());
        if (tE == null) {
            testEntry.setTestSuite(this);
            testEntries.add(testEntry);
            entryMap.put(testEntry.getExecutionIdentifier(), testEntry);
        } else {
            tE.incrementRepeatCount();
        }
    }

    /**
     * Null when no test with that identifier was added.
     */
    public TestEntry getTest(int executionIdentifier) {
        return entryMap.get(executionIdentifier);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        setStopTime(new Timestamp(System.currentTimeMillis()));
    }

    public int getExecutionIdentifier() {
        return executionIdentifier;
    }

    public void setExecutionIdentifier(int executionIdentifier) {
        this.executionIdentifier = executionIdentifier;
    }

    public Map<String, Object> getSuiteDetail() {
        return suiteDetail;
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
     * Each call counts the tests again from zero, so calling setStatus twice keeps the counts.
     */
    public void setStopTime(Timestamp stopTime) {
        this.stopTime = stopTime;
        runtime = (int) (stopTime.getTime() - startTime.getTime());
        total = failures = unknown = passes = 0;
        // Status codes: -1 failed, 0 unknown, 1 passed
        testEntries.forEach(t -> {
            total++;
            switch (t.getStatus()) {
                case -1:
                    failures++;
                    break;
                case 0:
                    unknown++;
                    break;
                case 1:
                    passes++;
                    break;
                // Other status values add to the total but to no bucket, so the three ratings can
                // sum below 100.
                default:
                    break;
            }
        });
        // Percentages are truncated, not rounded: 1 failure and 2 passes out of 3 give 33 and 66.
        // With no tests, 0 divided by 0.0 is NaN, which the int cast turns into 0.
        failRating = (int) ((double) failures / getTotal() * 100);
        passRating = (int) ((double) passes / getTotal() * 100);
        unknownRating = (int) ((double) getUnknown() / getTotal() * 100);
    }

    public List<TestEntry> getTestEntries() {
        // Read-only view in the order tests were first added.
        return Collections.unmodifiableList(testEntries);
    }

    public Collection<TestEntry> getValue() {
        // The same tests as getTestEntries, but in the hash map's order, which need not match
        // insertion order.
        return entryMap.values();
    }

    public int getFailures() {
        return failures;
    }

    public void setFailures(int failures) {
        // Overwritten by the next setStopTime, which recounts from the tests.
        this.failures = failures;
    }

    public int getPasses() {
        return passes;
    }

    public void setPasses(int passes) {
        this.passes = passes;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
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

    public int getUnknown() {
        return unknown;
    }

    public int getTotal() {
        return total;
    }

    public int getFailRating() {
        return failRating;
    }

    public int getPassRating() {
        return passRating;
    }

    public int getUnknownRating() {
        return unknownRating;
    }

    public List<String> getTargetList() {
        return targetList;
    }

    public List<String> getTestList() {
        return testList;
    }

    public Map<String, String> getCliMap() {
        return cliMap;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getTotalTests() {
        return totalTests;
    }
}
