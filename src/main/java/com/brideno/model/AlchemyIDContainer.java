/*
 * Serializable pair of an alchemy id and a seed. toString prints it as seed.id, e.g. seed 7 and id
 * 42 give 7.42, the same form as Identifiable.getKey.
 */
package com.brideno.model;

public class AlchemyIDContainer implements Model {

    private int alchemyId;
    private int alchemySeed;

    public AlchemyIDContainer() {
    }

    public AlchemyIDContainer(final int alchemyId, final int alchemySeed) {
        this.alchemyId = alchemyId;
        this.alchemySeed = alchemySeed;
    }

    /**
     * Reports -60, where Model's default is -1.
     */
    @Override
    public short getSerializerId() {
        return -60;
    }

    public int getAlchemyId() {
        return alchemyId;
    }

    public int getAlchemySeed() {
        return alchemySeed;
    }

    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;
    }

    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;
    }


    @Override
    public String toString() {
        return this.alchemySeed + "." + this.alchemyId;
    }

}
