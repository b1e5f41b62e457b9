/*
 * Model that exposes a single hint string through a getter and setter.
 */
package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

public interface AlchemyHint extends Model {
	public String getHint();
	public void setHint(String hint);
}
