/*
 * Pass/fail result that also carries a file, either as raw bytes or as a File plus its extension.
 * Each constructor sets the inherited status in its own way.
 */
package com.brideno.model;

import java.io.File;

public class FileContainer extends PassFailContainer implements Model {

    private byte[] file;

    private File useFile;

    private String extension;

    @Override
    public short getSerializerId() {
        return -103;
    }

    public FileContainer() {

    }

    /**
     * Status is true even for a null file. The extension is the text after the last dot, e.g.
     * report.html gives html; a name with no dot, such as README, gives the whole name.
     */
    public FileContainer(File useFile) {
        this.setStatus(true);
        this.useFile = useFile;

        if(useFile != null) {
            String[] fileParts = useFile.getName().split("\\.");
            this.extension = fileParts[fileParts.length - 1];
        }
    }

    /**
     * Status is true only for a non-null, non-empty array; the array is kept as given.
     */
    public FileContainer(final byte[] file) {
        this.file = file;
        this.setStatus(file != null && file.length > 0);
    }

    public FileContainer(final boolean status) {
        this.setStatus(status);
    }

    public FileContainer(final boolean status, final String message) {
        this.setStatus(status);
        this.setMessage(message);
    }

    public FileContainer(final boolean status, final String message, Throwable t) {
        this.setStatus(status);
        this.setMessage(message);
        this.setError(t);
    }

    public byte[] getFile() {
        return file;
    }

    public void setFile(final byte[] file) {
        this.file = file;
    }

    public File getUseFile() {
        return useFile;
    }

    public void setUseFile(File useFile) {
        this.useFile = useFile;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
