/*
 * Holds one access entry as eleven int fields with plain getters and setters, reports a fixed
 * serializer id through Model, and renders every field in toString. Nothing here checks or links
 * the values. The flags are plain ints with no range enforced, and whether toUserId or toOrgId is
 * filled is left to whoever builds the entry.
 */
package com.brideno.model;

/**
 * Access entry granting a user or organization rights on a component within a context.
 */
public class ComponentACL implements Model {

    private int componentId;

    private int contextId;

    private int id;

    private int toUserId;

    private int toOrgId;

    private int writeFlag;

    private int deleteFlag;

    private int publicFlag;

    private int publishedFlag;

    private int status;

    private int userId;

    /**
     * The empty constructor sets nothing, so every id, flag and status reads as 0 until its setter
     * is called.
     */
    public ComponentACL() {
    }

    @Override
    public short getSerializerId() {
        // This constant is the same for every instance, whatever the field values; the other
        // models shown return their own values, -101 and -102.
        return 2097;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public int getContextId() {
        return contextId;
    }

    public void setContextId(int contextId) {
        this.contextId = contextId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getToOrgId() {
        return toOrgId;
    }

    public void setToOrgId(int toOrgId) {
        this.toOrgId = toOrgId;
    }

    public int getWriteFlag() {
        return writeFlag;
    }

    public void setWriteFlag(int writeFlag) {
        this.writeFlag = writeFlag;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(int publicFlag) {
        this.publicFlag = publicFlag;
    }

    public int getPublishedFlag() {
        return publishedFlag;
    }

    public void setPublishedFlag(int publishedFlag) {
        this.publishedFlag = publishedFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order; a new field has to be added here by hand to
        // appear in the output.
        return "ComponentACL{" +
                "componentId=" + componentId +
                ", contextId=" + contextId +
                ", id=" + id +
                ", toUserId=" + toUserId +
                ", toOrgId=" + toOrgId +
                ", writeFlag=" + writeFlag +
                ", deleteFlag=" + deleteFlag +
                ", publicFlag=" + publicFlag +
                ", publishedFlag=" + publishedFlag +
                ", status=" + status +
                ", userId=" + userId +
                '}';
    }
}
