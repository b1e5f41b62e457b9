/*
 * Describes one template file of a generator: a display name, an output file name, a forEach
 * value, a field name, the template text, an owning user id and a format string. It is plain state
 * with getters and setters; both constructors leave every field except the template text at its
 * default. It reports serializer id 1601.
 */
package com.brideno.assemblyHub.model.generator;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.model.Model;

public class GeneratorFile extends ChangeDetectionModel implements Model {

	static final long serialVersionUID = 1L;
	private String name;
	private String fileName;
	private String forEach;
	private String fieldName;
	private String templateData;
	private int userId;
	private String format;

	/**
	 * Sets only the template text; name, fileName and the rest stay null and userId stays 0.
	 */
	public GeneratorFile(String templateData)
	{
		this.templateData = templateData;
	}
	
	@Override
	public short getSerializerId()
	{
		return 1601;
	}
	
	public GeneratorFile()
	{
		
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getForEach() {
		return forEach;
	}

	public void setForEach(String forEach) {
		this.forEach = forEach;
	}

	public String getTemplateData() {
		return templateData;
	}

	public void setTemplateData(String templateData) {
		this.templateData = templateData;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

}
