/*
 * Holds a router's identity and owner: a database id, an alchemy id and seed pair, a name and a
 * user id. Most accessors implement the Identifiable contract. There is only plain field storage,
 * with no validation and no equals or hashCode, so two routers with equal ids are still different
 * objects.
 */
package com.brideno.assemblyHub.model.executionTarget;

import com.brideno.model.Identifiable;
import com.brideno.model.Model;

/**
 * A router that runs execution targets; a target is bound to the router whose alchemy id and seed
 * match its router id.
 */
public class ExecutionTargetRouter implements Model, Identifiable {

    static final long serialVersionUID = 1L;
    private int id;
    /**
     * alchemyId and alchemySeed form the pair that a target's router id is matched against. Both
     * are 0 until set.
     */
    private int alchemyId;
    private int alchemySeed;
    private String name;
    private int userId;

    @Override
    public short getSerializerId() {
        // 1401 falls in the 1400 range shared with SupportedProperty (1404) and SupportedRouter
        // (1405).
        return 1401;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getAlchemyId() {
        return alchemyId;
    }

    @Override
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;
    }

    @Override
    public int getAlchemySeed() {
        return alchemySeed;
    }

    @Override
    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    /**
     * The getter overrides the interface, but this setter does not, so setting userId requires the
     * concrete type.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
