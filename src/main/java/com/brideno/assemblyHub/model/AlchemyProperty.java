/*
 * Model describing one property through getter/setter pairs for its type id, name, description,
 * value, default value and data strings.
 */
package com.brideno.assemblyHub.model;

import com.brideno.model.Model;

public interface AlchemyProperty extends Model
{
	public int getTypeId();

	public void setTypeId(int typeId);

	public String getDefaultValue();

	public void setDefaultValue(String defaultValue);

	public String getValue();

	public void setValue(String value);

	public String getName();

	public void setName(String name);

	public String getDescription();

	public void setDescription(String description);

	public String getData();

	public void setData(String data);
}
