package com.brideno.assemblyHub.model;

import com.brideno.assemblyHub.model.template.TemplateVariable;
import com.brideno.model.Model;

import java.util.List;

/**
 * Denotes that a model is capable of having input variables
 */
public interface HasInput extends Model
{

	/**
	 * @return
	 * 	implementation to return list of InputVariables
	 */
	public List<TemplateVariable> getInputVariables();

	/**
	 * @param inputVariables
	 * 	set the input variables for the implementing object
	 */
	public void setInputVariables(List<TemplateVariable> inputVariables);
}
