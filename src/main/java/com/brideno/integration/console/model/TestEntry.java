/*
 * Describes one test execution built from a TestPayload. It holds the router, target and test
 * names, each taken from the "name" field of a JSON detail, along with an execution identifier,
 * start and stop times and a step counter. Setting the status stamps the stop time.
 */
package com.brideno.integration.console.model;

import com.google.gson.Gson;
import com.brideno.model.TestPayload;

import java.sql.Timestamp;
import java.util.Map;

public class TestEntry {
	
	private static final transient Gson gson = new Gson();
	
	private final String targetName;
	private final String routerName;
	private final String testName;
	
	private int status;
	private final int executionIdentifier;
	/**
	 * Defaults to the moment of construction unless setStartTime replaces it.
	 */
	private Timestamp startTime = new Timestamp(System.currentTimeMillis());
	private Timestamp stopTime;
	
	private int stepCount;
	
	/**
	 * Each detail string must parse as a JSON object; a missing "name" field yields the text
	 * "null" through the "" concatenation.
	 */
	public TestEntry(TestPayload testPayload) {
		executionIdentifier = testPayload.getTestExecutionIdentifier();
		routerName = gson.fromJson(testPayload.getRouterDetail(), Map.class).get("name") + "";
		targetName = gson.fromJson(testPayload.getTargetDetail(), Map.class).get("name") + "";
		testName = gson.fromJson(testPayload.getTestDetail(), Map.class).get("name") + "";
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		stopTime = new Timestamp(System.currentTimeMillis());
	}

	public int getExecutionIdentifier() {
		return executionIdentifier;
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

	public String getTargetName() {
		return targetName;
	}

	public String getRouterName() {
		return routerName;
	}

	public String getTestName() {
		return testName;
	}

	public int getStepCount() {
		return stepCount;
	}
	
	/**
	 * The counter starts at 0 and changes only here.
	 */
	public void incrementStepCount() {
		stepCount++;
	}
	
}
