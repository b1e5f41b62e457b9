package com.brideno.integration.cloud.model;

import java.util.Map;

/**
 * One execution target inside a conductor package. It has an id, seed, organization, router and
 * property map, and at most maximumAvailable concurrent uses.
 */
public class ECTarget {

    /**
     * Target name
     */
    private String name;

    /**
     * Target description
     */
    private String description;

    /**
     * EC Id
     */
    private int alchemyId;

    /**
     * EC seed
     */
    private int alchemySeed;

    /**
     * Organization Id
     */
    private int organizationId;

    /**
     * Changed flag
     */
    private boolean changed;

    /**
     * Maximum number of times the target is available
     */
    private int maximumAvailable = 1;

    /**
     * Id of router host target will be executed on
     */
    private ECID executionRouterID;

    /**
     * Map of properties linked to a target
     */
    private Map<String, String> propertyMap;

    /**
     * Get target name
     *
     * @return target name
     */
    public String getName() {
        return name;
    }

    /**
     * Set target name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get target description
     *
     * @return target description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set description
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get EC alchemy Id
     *
     * @return alchemy id
     */
    public int getAlchemyId() {
        return alchemyId;
    }

    /**
     * Set EC alchemy Id
     *
     * @param alchemyId
     */
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;
    }

    /**
     * Get EC alchemy seed
     *
     * @return alchemy seed
     */
    public int getAlchemySeed() {
        return alchemySeed;
    }

    /**
     * Set EC alchemy seed
     *
     * @param alchemySeed
     */
    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;
    }

    /**
     * Get organization Id
     *
     * @return organization Id
     */
    public int getOrganizationId() {
        return organizationId;
    }

    /**
     * Set organization Id
     *
     * @param organizationId
     */
    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Get changed flag
     *
     * @return changed flag
     */
    public boolean isChanged() {
        return changed;
    }

    /**
     * Set changed flag
     *
     * @param changed
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Get max number of times target is available
     *
     * @return maximumAvailable
     */
    public int getMaximumAvailable() {
        return maximumAvailable;
    }

    /**
     * Set max number of times target is available
     *
     * @param maximumAvailable
     */
    public void setMaximumAvailable(int maximumAvailable) {
        this.maximumAvailable = maximumAvailable;
    }

    /**
     * Get EC router id
     *
     * @return EC router id
     */
    public ECID getExecutionRouterID() {
        // May be null when no router host has been assigned to this target.
        return executionRouterID;
    }

    /**
     * Set EC router id
     *
     * @param executionRouterID
     */
    public void setExecutionRouterID(ECID executionRouterID) {
        this.executionRouterID = executionRouterID;
    }

    /**
     * Get property by name
     *
     * @param name of property
     * @return value of property
     */
    public String getProperty(String name) {
        // Throws NullPointerException while no property map has been assigned, because nothing in
        // this class creates one. Once a map exists, a missing name gives null.
        return propertyMap.get(name);
    }

}
