package com.brideno.integration.cloud.model;

import java.util.List;

/**
 * Conductor package as exchanged with the cloud service. It carries its own id and name plus an
 * Alchemy id and seed, and lists of targets and routers.
 */
public class ECPackage {

    /**
     * Alchemy Id
     */
    private int id;

    /**
     * Alchemy Name
     */
    private String name;

    /**
     * Alchemy Description
     */
    private String description;

    /**
     * EC id
     */
    private int alchemyId;

    /**
     * EC seed
     */
    private int alchemySeed;

    /**
     * List of EC target
     */
    private List<ECTarget> targetList;

    /**
     * List of EC Router ids
     */
    private List<ECRouter> routerList;

    /**
     * Get Alchemy Id
     *
     * @return Alchemy Id
     */
    public int getId() {
        return id;
    }

    /**
     * Set Alchemy id
     *
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get Alchemy name
     *
     * @return Alchemy name
     */
    public String getName() {
        return name;
    }

    /**
     * Set Alchemy name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get Alchemy description
     *
     * @return Alchemy description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set Alchemy description
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get EC id
     *
     * @return EC id
     */
    public int getAlchemyId() {
        return alchemyId;
    }

    /**
     * Set EC id
     *
     * @param alchemyId
     */
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;
    }

    /**
     * Get EC seed
     *
     * @return EC seed
     */
    public int getAlchemySeed() {
        return alchemySeed;
    }

    /**
     * Set EC seed
     *
     * @param alchemySeed
     */
    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;
    }

    /**
     * Get list of ECTarget
     *
     * @return list of ECTarget
     */
    public List<ECTarget> getTargetList() {
        // Returns the list held by this object, not a copy, so callers that change it change this
        // package. It is null until a list is set.
        return targetList;
    }

    /**
     * Set List of ECTarget
     *
     * @param targetList
     */
    public void setTargetList(List<ECTarget> targetList) {
        this.targetList = targetList;
    }

    /**
     * Get list of EC router ids
     *
     * @return list of EC router ids
     */
    public List<ECRouter> getRouterList() {
        // Returns the list held by this object, and it is null until set. The field comment speaks
        // of router ids, but the elements are ECRouter objects.
        return routerList;
    }

    /**
     * Set list of EC router ids
     *
     * @param routerList
     */
    public void setRouterList(List<ECRouter> routerList) {
        this.routerList = routerList;
    }

}
