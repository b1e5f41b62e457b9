/*
 * Contract for running one step definition against input, context and expected-data maps.
 */
package com.brideno.compiler.java;

import java.util.Map;

public interface UnsafeExecution<T> {
	public static final String CONTEXT_NAME = "contextName";

	void executeStep(T stepDefinition, Map<String, Object> inputData, Map<String, Object> contextData,
			Map<String, Object> expectedData);
}
