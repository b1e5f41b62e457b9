package com.brideno.integration;

import org.apache.commons.cli.Option;

/**
 * An integration is reached through a keyed property map plus a name, description, title and
 * option list.
 */
public interface Integratable {

    public String getProperty(String name);

    public void setProperty(String name, String value);

    /**
     * Get the name of the handler.
     *
     * @return The name of the handler.
     */
    public String getName();

    /**
     * Get the description of the handler.
     *
     * @return The description of the handler.
     */
    public String getDescription();

    /**
     * Get the key that prefixes all properties.
     *
     * @return THe key that prefixes all properties.
     */
    public String getKey();

    /**
     * Called before handlers are used, so implementations may register handlers or open
     * connections here.
     */
    public void initialize();

    /**
     * Gets the available options.
     *
     * @return The available options.
     */
    public Option[] getOptions();

    public String getTitle();

}
