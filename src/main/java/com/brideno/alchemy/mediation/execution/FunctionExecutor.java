/*
 * Single-method contract that runs a function string against a target, using parameter and model
 * maps, a decorator and name/index stacks.
 */
package com.brideno.alchemy.mediation.execution;

import java.util.Map;
import java.util.Stack;

public interface FunctionExecutor
{
	void executeFunction(String functionString, int componentId, int parentId, Object target, Map<String, Object> parameterMap, Map<String, Object> modelMap, String decorator, Stack<String> names, Stack<Integer> indexes);
}
