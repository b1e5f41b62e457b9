/*
 * Holds the state of one suite run, built from a SuitePayload: its name, planned tests and
 * targets, thread count and command-line parameters, plus the tests reported so far. addTest
 * registers a test by execution identifier and adds it to the running list. completeTest moves it
 * to the completed list, and ConsoleFacade reads both lists to compute progress.
 */
package com.brideno.integration.console.model;

import com.google.gson.Gson;
import com.brideno.model.SuitePayload;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuiteEntry {

	private static final transient Gson gson = new Gson();

	private final String suiteName;

	private int status;
	private int executionIdentifier;
	private Timestamp startTime = new Timestamp(System.currentTimeMillis());
	private Timestamp stopTime;

	private final int totalTests;
	
	private final List<String> targetList;
	private final List<String> testList;
	
	/**
	 * Lookup by execution identifier. Because the field is transient, Gson leaves it out when
	 * serializing, while the running and completed lists are kept.
	 */
	private final transient Map<Integer, TestEntry> testMap = new HashMap<Integer, TestEntry>(10);
	private final List<TestEntry> runningTests = new ArrayList<TestEntry>(10);
	private final List<TestEntry> completedTests = new ArrayList<TestEntry>(10);
	private final Map<String, String> cliMap;
	
	/**
	 * -1 marks a threadCount value that is missing or not numeric.
	 */
	private int threadCount = -1;

	public SuiteEntry(SuitePayload suitePayload) {
		targetList = suitePayload.getTargetList();
		testList = suitePayload.getTestList();
		// The suite detail must parse as a JSON object. Its "name" field becomes the suite name,
		// and the "" concatenation turns a missing name into the text "null".
		suiteName = gson.fromJson(suitePayload.getSuiteDetail(), Map.class).get("name") + "";
		totalTests = suitePayload.getTotalTests();
		
		try {
			// A missing value becomes the string "null", which fails to parse and falls through to
			// -1.
			threadCount = Integer.parseInt(suitePayload.getOtherValue("threadCount") + "");
		} catch (NumberFormatException e) {
			threadCount = -1;
		}
		
		cliMap = (Map<String,String>) suitePayload.getOtherValue("cliMap");
	}
	
	/**
	 * Duplicate identifiers are ignored, so a test reported twice is neither replaced nor listed
	 * twice as running.
	 */
	public void addTest(TestEntry testEntry) {
		if (!getTestMap().containsKey(testEntry.getExecutionIdentifier())) {
			getTestMap().put(testEntry.getExecutionIdentifier(), testEntry);
			getRunningTests().add(testEntry);
		}
	}

	public TestEntry getTest(int executionIdentifier) {
		return getTestMap().get(executionIdentifier);
	}

	public void completeTest(int executionIdentifier, int status) {
		TestEntry tE = getTest(executionIdentifier);
		// TestEntry does not override equals, so removal matches the exact instance that addTest
		// stored.
		getRunningTests().remove(tE);
		getCompletedTests().add(tE);
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Setting the suite status also stamps the stop time with the current clock.
	 */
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
	}

	public Map<Integer, TestEntry> getTestMap() {
		return testMap;
	}
	
	public int getTotalTests() {
		return totalTests;
	}

	public String getSuiteName() {
		return suiteName;
	}

	public static Gson getGson() {
		return gson;
	}

	public List<String> getTargetList() {
		return targetList;
	}

	public List<String> getTestList() {
		return testList;
	}

	public List<TestEntry> getRunningTests() {
		return runningTests;
	}

	public List<TestEntry> getCompletedTests() {
		return completedTests;
	}

	public Map<String, String> getCliMap() {
		return cliMap;
	}

	public int getThreadCount() {
		return threadCount;
	}
	
}
