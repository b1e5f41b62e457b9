package com.brideno.selenium4helper.model;

/**
 * The operating system a Grid node reports, filled by Gson.
 */
public class OSInfo {
    /**
     * Gson matches these by field name, so renaming one stops it being filled.
     */
    private String arch;
    private String name;
    private String version;
}
