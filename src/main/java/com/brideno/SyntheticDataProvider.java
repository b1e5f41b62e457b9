/*
 * Single-method supplier of a data string, so a lambda can implement it.
 */
package com.brideno;

@FunctionalInterface
public interface SyntheticDataProvider
{
	String getData();
}
