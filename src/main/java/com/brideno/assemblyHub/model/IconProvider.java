/*
 * Single-method contract for anything that can supply an icon string.
 */
package com.brideno.assemblyHub.model;

public interface IconProvider
{
	public String getIcon();
}
