package com.brideno.integration.cloud.model;

/**
 * Plain holder for an Alchemy id and seed pair, used to name the router host a target runs on.
 * Both fields default to zero until set.
 */
public class ECID {

    /**
     * Alchemy Id
     */
    private int alchemyId;

    /**
     * EC seed
     */
    private int alchemySeed;

    /**
     * Get Alchemy Id
     *
     * @return Alchemy Id
     */
    public int getAlchemyId() {
        return alchemyId;
    }

    /**
     * Set Alchemy Id
     *
     * @param alchemyId
     */
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;
    }

    /**
     * Get EC Seed
     *
     * @return EC Seed
     */
    public int getAlchemySeed() {
        return alchemySeed;
    }

    /**
     * Set EC Seed
     *
     * @param alchemySeed
     */
    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;
    }

}
