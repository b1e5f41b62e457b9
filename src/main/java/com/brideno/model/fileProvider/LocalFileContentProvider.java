/*
 * Stores content as files under a root folder and reads them back by root-relative path. Each
 * write goes to a new UUID-named file inside a category/time folder tree and returns its path
 * relative to the root. Reads ignore the category, reject paths that resolve outside the root, and
 * return null on any failure.
 */
package com.brideno.model.fileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * File content provider which will read from and write to a folder structure
 */
public class LocalFileContentProvider extends AbstractFileContentProvider {
	private final File rootFolder;

	public LocalFileContentProvider(String rootFolder){
		this.rootFolder = new File(rootFolder);
	}

	@Override
	public byte[] readField(String category, String fileName) {
		// The name is resolved against the root, which matches the relative paths that writeField
		// returns.
		File inputFile = new File(rootFolder, fileName);
		if(!isWithinRoot(inputFile)){
			log.warn("The specified file [" + fileName + "] is outside of the root folder");
			return null;
		}
		if(inputFile.exists()){
			try {
				if(log.isDebugEnabled()){
					log.debug("Reading file contents from " + inputFile.getAbsolutePath());
				}
				return Files.readAllBytes(inputFile.toPath());
			} catch (IOException e) {
				log.error("Error reading contents of [" + inputFile.getAbsolutePath() + "]", e);
			}
		} else {
			log.warn("The specified file [" + inputFile.getAbsolutePath() + "] does not exist");
		}

		return null;
	}

	@Override
	public String writeField(String category, byte[] content) {
		String relativeFolder = getFolder(category, new Date());
		String fileName = UUID.randomUUID().toString() + ".out";
		File outputFolder = new File(rootFolder, relativeFolder);
		// Kept relative to the root so the returned path can be handed straight back to readField.
		File relativeFile = new File(relativeFolder, fileName);

		if(!outputFolder.exists()) {
			// A failed mkdirs is only logged. Opening the stream below then throws IOException,
			// and the method returns null.
			if(!outputFolder.mkdirs()){
				log.warn("Could not create all folders at " + outputFolder.getAbsolutePath());
			}
		}

		File outputFile = new File(outputFolder, fileName);
		BufferedOutputStream oS = null;
		try{
			oS = new BufferedOutputStream(new FileOutputStream(outputFile));
			oS.write(content);
			// Closing here flushes the buffer, so a failure to reach disk returns null below.
			oS.close();

			return relativeFile.getPath();
		} catch (IOException e) {
			log.error("Failed to write file [" + outputFile.getAbsolutePath() + "]");
		} finally{
			try {
				if(oS != null){
					oS.flush();
				}
			} catch (IOException e) {
			}
			try{
				if(oS != null){
					oS.close();
				}
			} catch (IOException e) {
			}
		}

		return null;
	}

	private boolean isWithinRoot(File file){
		try {
			File base = new File(rootFolder, "").getCanonicalFile();
			// Both paths are canonical, so ".." segments and links are resolved before the check.
			// Path.startsWith compares whole name elements, so a sibling folder like root2 does
			// not count as inside root.
			return file.getCanonicalFile().toPath().startsWith(base.toPath());
		} catch (IOException e) {
			log.error("Error resolving path of [" + file.getPath() + "]", e);
			return false;
		}
	}

	// Builds category/year/month/day/hour/minute/ (month is zero-based)
	private String getFolder(String category, Date fromDate){
		// Each part is an unpadded number followed by the platform separator, taken in the default
		// time zone; at 09:05 the last two parts are 9 and 5.
		StringBuilder sB = new StringBuilder();
		Calendar c = Calendar.getInstance();
		c.setTime(fromDate);

		sB.append(category).append(System.getProperty("file.separator"));
		sB.append(c.get(Calendar.YEAR)).append(System.getProperty("file.separator"));
		sB.append(c.get(Calendar.MONTH)).append(System.getProperty("file.separator"));
		sB.append(c.get(Calendar.DAY_OF_MONTH)).append(System.getProperty("file.separator"));
		sB.append(c.get(Calendar.HOUR_OF_DAY)).append(System.getProperty("file.separator"));
		sB.append(c.get(Calendar.MINUTE)).append(System.getProperty("file.separator"));

		return sB.toString();
	}
}
