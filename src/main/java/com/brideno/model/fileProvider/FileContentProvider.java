package com.brideno.model.fileProvider;

import com.brideno.model.Model;

/**
 * Reads and writes the contents of the files specified by a model by updating the appropriate fields
 */
public interface FileContentProvider {

	/**
	 * Read the files referenced by any field annotated with {@link com.brideno.model.Model.FilePointer} on the specified model
	 * and store their contents in the String or byte[] field the annotation points to
	 * @param m the model to be updated
	 */
	void readContents(Model m);

	/**
	 * Write the contents of the fields pointed to by any field annotated with {@link com.brideno.model.Model.FilePointer} on the specified model
	 * to files and store the resulting paths in the annotated fields
	 * @param m the model to be updated
	 */
	void writeContents(Model m);

	/**
	 * Returns null when the file cannot be read.
	 */
	byte[] readField(String category, String fileName);

	/**
	 * Returns the stored path to keep in the pointer field, or null when writing failed.
	 */
	String writeField(String category, byte[] content);
}
