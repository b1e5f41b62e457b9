/*
 * Describes one execution target: name, description, owner and organization, status, a capacity
 * count, its properties and the id of the router it uses. The router object itself is transient
 * and is resolved from a candidate list by setRouter, which compares each router with
 * executionRouterID; ExecutionTargets.normalize drives that step for all of its targets. The
 * changed flag moves only through setChanged, since none of the other setters touch it.
 */
package com.brideno.assemblyHub.model.executionTarget;

import com.brideno.model.AlchemyID;
import com.brideno.model.AlchemyIDContainer;
import com.brideno.model.Model;
import com.brideno.model.SimpleDetail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ExecutionTarget implements Model, SimpleDetail {

    static final long serialVersionUID = 1L;

    private String name;

    private String description;

    private int alchemyId;

    private int alchemySeed;

    private int organizationId;

    private boolean changed;

    /**
     * Defaults to 1 for new instances; the setter accepts any int without checks.
     */
    private int maximumAvailable = 1;

    /**
     * Key that setRouter compares each candidate router against, so it must be set before
     * setRouter or ExecutionTargets.normalize runs.
     */
    private AlchemyIDContainer executionRouterID;

    private List<ExecutionTargetProperty> propertyList;

    private int status;

    /**
     * Transient, so it is null after deserialization until setRouter or setTargetRouter restores
     * it.
     */
    private transient ExecutionTargetRouter targetRouter;

    private int userId;

    private Timestamp createDate;

    private Timestamp modifyDate;

    private String referenceSuiteName;

    private int referenceSuiteID;

    public ExecutionTarget() {
        propertyList = new ArrayList<>(3);
    }

    @Override
    public String getReferenceSuiteName() {
        return referenceSuiteName;
    }

    @Override
    public void setReferenceSuiteName(String referencedSuiteName) {
        this.referenceSuiteName = referencedSuiteName;
    }

    @Override
    public int getReferenceSuiteID() {
        return referenceSuiteID;
    }

    @Override
    public void setReferenceSuiteID(int referencedSuiteID) {
        this.referenceSuiteID = referencedSuiteID;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    /**
     * Checks every router without stopping, so if several match executionRouterID the last one
     * wins; if none match, targetRouter keeps its earlier value instead of being cleared. A null
     * list throws NullPointerException.
     */
    public void setRouter(List<ExecutionTargetRouter> routerList) {
        routerList.forEach(t -> {
            if (AlchemyID.instance().is(t, executionRouterID)) {
                targetRouter = t;
            }
        });
    }

    @Override
    public short getSerializerId() {
        // Distinct from ExecutionTargetProperty's 1402 and the other ids of this package.
        return 1403;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * There is no id field here, so every instance reports 0.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getAlchemyId() {
        return alchemyId;
    }

    @Override
    public int getAlchemySeed() {
        return alchemySeed;
    }

    @Override
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;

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
    public boolean isChanged() {
        return changed;
    }

    @Override
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AlchemyIDContainer getExecutionRouterID() {
        return executionRouterID;
    }

    public void setExecutionRouterID(AlchemyIDContainer executionRouterID) {
        this.executionRouterID = executionRouterID;
    }

    public List<ExecutionTargetProperty> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<ExecutionTargetProperty> propertyList) {
        this.propertyList = propertyList;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaximumAvailable() {
        return maximumAvailable;
    }

    public void setMaximumAvailable(int maximumAvailable) {
        this.maximumAvailable = maximumAvailable;
    }

    public ExecutionTargetRouter getTargetRouter() {
        return targetRouter;
    }

    public void setTargetRouter(ExecutionTargetRouter targetRouter) {
        this.targetRouter = targetRouter;
    }

    @Override
    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    @Override
    public Timestamp getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }
}
