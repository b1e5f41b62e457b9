/*
 * Process-wide holder for one FunctionExecutor, which is set once configured and fetched by
 * callers through the eagerly created instance().
 */
package com.brideno.alchemy.mediation.execution;

public class FunctionExecutionMediator {

	
	private static final FunctionExecutionMediator singleton = new FunctionExecutionMediator();
	
	public static final FunctionExecutionMediator instance() { return singleton; }
	
	private FunctionExecutor functionExecutor;
	
	private FunctionExecutionMediator() { }
	
	public void setFunctionExecutor(FunctionExecutor functionExecutor) {
		this.functionExecutor = functionExecutor;
	}
	
	public FunctionExecutor getFunctionExecutor() {
		// Returns null until setFunctionExecutor has been called.
		return functionExecutor;
	}
}
