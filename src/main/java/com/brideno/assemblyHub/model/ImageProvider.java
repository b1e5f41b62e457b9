/*
 * Single-method contract for anything that can supply an image string.
 */
package com.brideno.assemblyHub.model;

public interface ImageProvider
{
	public String getImage();
}
