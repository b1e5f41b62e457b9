package com.brideno.assemblyHub.model.generator;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.model.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One output folder of a generator and the template files written into it. The folder location
 * is itself a template; an empty, blank or "." location means the root folder.
 */
public class GeneratorFolder extends ChangeDetectionModel implements Model {

	static final long serialVersionUID = 1L;
	/**
	 * Starts empty, so a new folder writes into the root folder.
	 */
	private String folderLocation = "";
	private List<GeneratorFile> fileList = new ArrayList<GeneratorFile>(10);

	/**
	 * Serializer id 1602 must stay fixed and distinct from the other generator models.
	 */
	@Override
	public short getSerializerId()
	{
		return 1602;
	}

	public String getFolderLocation() {
		return folderLocation;
	}

	public void setFolderLocation(String folderLocation) {
		this.folderLocation = folderLocation;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this folder; setFileList may replace
	 * it with null.
	 */
	public List<GeneratorFile> getFileList() {
		return fileList;
	}

	public void setFileList(List<GeneratorFile> fileList) {
		this.fileList = fileList;
	}
}
