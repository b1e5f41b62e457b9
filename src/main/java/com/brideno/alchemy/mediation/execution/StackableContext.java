/*
 * A String-to-Object map that also declares push, pop and promote operations, plus put/remove
 * overloads taking a forceParent flag.
 */
package com.brideno.alchemy.mediation.execution;

import java.util.Map;

public interface StackableContext extends Map<String, Object> {

	
	public void promote( String key );
	public void push();
	public void pop();
	public Object put ( String key, Object value, boolean forceParent );
	public Object remove ( String key, boolean forceParent );
	
}
