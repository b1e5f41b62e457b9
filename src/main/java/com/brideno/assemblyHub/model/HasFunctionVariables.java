/*
 * Model that exposes its function variables as a list of Modifier objects.
 */
package com.brideno.assemblyHub.model;

import com.brideno.assemblyHub.model.test.Modifier;
import com.brideno.model.Model;

import java.util.List;

public interface HasFunctionVariables extends Model {
	
	public List<Modifier> getFunctionVariables();
	
}
