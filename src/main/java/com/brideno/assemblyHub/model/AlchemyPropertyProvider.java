/*
 * Model with a name and description that exposes a list of AlchemyProperty objects, which the
 * setter can replace.
 */
package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

import java.util.List;

public interface AlchemyPropertyProvider extends Model
{
	public List<AlchemyProperty> getAlchemyPropertyList();

	public void setAlchemyPropertyList(List<AlchemyProperty> alchemyPropertyList);

	public String getName();

	public String getDescription();
}
