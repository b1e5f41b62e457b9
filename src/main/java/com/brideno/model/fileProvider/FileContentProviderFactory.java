/*
 * Holds one process-wide FileContentProvider and forwards model read and write requests to it.
 * Until a provider is set, requests are skipped.
 */
package com.brideno.model.fileProvider;

import com.brideno.model.Model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the factory which will handle all models if the file content provider is set
 */
public class FileContentProviderFactory {
	private final Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * Created eagerly when the class loads. The private constructor keeps instance() as the only
	 * way to reach it.
	 */
	private static final FileContentProviderFactory singleton = new FileContentProviderFactory();

	private FileContentProviderFactory() {
	}

	public static final FileContentProviderFactory instance(){
		return singleton;
	}

	private FileContentProvider contentProvider;

	public void setContentProvider(FileContentProvider contentProvider) {
		if(log.isInfoEnabled()) {
			log.info("FILE Content provider set as " + contentProvider.getClass().getName());
		}
		this.contentProvider = contentProvider;
	}

	public FileContentProvider getContentProvider(){
		return contentProvider;
	}

	public void readContents(Model m) {
		// With no provider set, both calls only log at info level and leave the model untouched.
		if(contentProvider == null){
			log.info("No FILE content provider was provided...");
		} else {
			contentProvider.readContents(m);
		}
	}

	public void writeContents(Model m) {
		if(contentProvider == null){
			log.info("No FILE content provider was provided...");
		} else {
			contentProvider.writeContents(m);
		}
	}
}
