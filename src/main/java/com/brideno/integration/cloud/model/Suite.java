package com.brideno.integration.cloud.model;

import java.sql.Timestamp;
import java.util.List;

/**
 * Alchemy suite record. Ids, confidences, status and the review flag are plain ints that default
 * to zero, so an unset field cannot be told apart from a real zero value.
 */
public class Suite {

    /**
     * Alchemy suite id
     */
    private int id;

    /**
     * Alchemy suite name
     */
    private String name;

    /**
     * Alchemy suite description
     */
    private String description;

    /**
     * User Id
     */
    private int userId;

    /**
     * User Confidence
     */
    private int userConfidence;

    /**
     * Organization Id
     */
    private int organizationId;

    /**
     * Organization Confidence
     */
    private int organizationConfidence;

    /**
     * Suite Status
     */
    private int status;

    /**
     * Endpoint Id
     */
    private int endpointId;

    /**
     * Endpoint style Id
     */
    private int endpointStyleId;

    /**
     * Creation date
     */
    private Timestamp createDate;

    /**
     * Modified date
     */
    private Timestamp modifyDate;

    /**
     * Target Id
     */
    private int targetId;

    /**
     * Target configuration
     */
    private int targetConfigurationId;

    /**
     * Target version
     */
    private int targetVersionId;

    /**
     * Review flag
     */
    private int reviewFlag;

    /**
     * Concatenated list of associated tag names
     */
    private String tagNames;

    /**
     * Empirical Conductor id
     */
    private int alchemyId;

    /**
     * Empirical conductor seed
     */
    private int alchemySeed;

    /**
     * Reference suite name
     */
    private String referenceSuiteName;

    /**
     * Reference suite id
     */
    private int referenceSuiteID;

    /**
     * List of conductor packages
     */
    private List<ECPackage> conductorList;

    /**
     * Get suite id
     *
     * @return suite id
     */
    public int getId() {
        return id;
    }

    /**
     * Set suite id
     *
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get suite name
     *
     * @return suite name
     */
    public String getName() {
        return name;
    }

    /**
     * Set suite name
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get suite description
     *
     * @return suite description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set suite description
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get user id
     *
     * @return user Id
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Set user id
     *
     * @param userId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Get user confidence
     *
     * @return user confidence
     */
    public int getUserConfidence() {
        return userConfidence;
    }

    /**
     * Set user confidence
     *
     * @param userConfidence
     */
    public void setUserConfidence(int userConfidence) {
        this.userConfidence = userConfidence;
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
     * Get organization confidence
     *
     * @return organization confidence
     */
    public int getOrganizationConfidence() {
        return organizationConfidence;
    }

    /**
     * Set organization confidence
     *
     * @param organizationConfidence
     */
    public void setOrganizationConfidence(int organizationConfidence) {
        this.organizationConfidence = organizationConfidence;
    }

    /**
     * Get suite status
     *
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Set suite status
     *
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Get endpoint id
     *
     * @return endpoint Id
     */
    public int getEndpointId() {
        return endpointId;
    }

    /**
     * Set endpoint id
     *
     * @param endpointId
     */
    public void setEndpointId(int endpointId) {
        this.endpointId = endpointId;
    }

    /**
     * Get endpoint style id
     *
     * @return endpoint style id
     */
    public int getEndpointStyleId() {
        return endpointStyleId;
    }

    /**
     * Set endpoint style id
     *
     * @param endpointStyleId
     */
    public void setEndpointStyleId(int endpointStyleId) {
        this.endpointStyleId = endpointStyleId;
    }

    /**
     * Get creation date
     *
     * @return creation date
     */
    public Timestamp getCreateDate() {
        // Returns the stored Timestamp itself, and Timestamp is mutable, so changing the returned
        // object changes this suite's creation date.
        return createDate;
    }

    /**
     * Set creation date
     *
     * @param createDate
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    /**
     * Get modified date
     *
     * @return modified date
     */
    public Timestamp getModifyDate() {
        // Returns the stored Timestamp itself, so a caller changing it changes the suite's
        // modified date too.
        return modifyDate;
    }

    /**
     * Set modified date
     *
     * @param modifyDate
     */
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * Get target id
     *
     * @return target id
     */
    public int getTargetId() {
        return targetId;
    }

    /**
     * Set target id
     *
     * @param targetId
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Get target configuration id
     *
     * @return target configuration id
     */
    public int getTargetConfigurationId() {
        return targetConfigurationId;
    }

    /**
     * Set target configuration id
     *
     * @param targetConfigurationId
     */
    public void setTargetConfigurationId(int targetConfigurationId) {
        this.targetConfigurationId = targetConfigurationId;
    }

    /**
     * Get target version id
     *
     * @return target version id
     */
    public int getTargetVersionId() {
        return targetVersionId;
    }

    /**
     * Set target version id
     *
     * @param targetVersionId
     */
    public void setTargetVersionId(int targetVersionId) {
        this.targetVersionId = targetVersionId;
    }

    /**
     * Get review flag
     *
     * @return review flag
     */
    public int getReviewFlag() {
        return reviewFlag;
    }

    /**
     * Set review flag
     *
     * @param reviewFlag
     */
    public void setReviewFlag(int reviewFlag) {
        this.reviewFlag = reviewFlag;
    }

    /**
     * Get tag names
     *
     * @return tag names
     */
    public String getTagNames() {
        return tagNames;
    }

    /**
     * Set tag names
     *
     * @param tagNames
     */
    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    /**
     * Get alchemy id
     *
     * @return alchemy id
     */
    public int getAlchemyId() {
        return alchemyId;
    }

    /**
     * Set alchemy id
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
     * Get reference suite name
     *
     * @return reference suite name
     */
    public String getReferenceSuiteName() {
        return referenceSuiteName;
    }

    /**
     * Set reference suite name
     *
     * @param referenceSuiteName
     */
    public void setReferenceSuiteName(String referenceSuiteName) {
        this.referenceSuiteName = referenceSuiteName;
    }

    /**
     * Get reference suite ID
     *
     * @return reference suite ID
     */
    public int getReferenceSuiteID() {
        // The suffix "ID" in upper case differs from the other getters. Anything that maps
        // properties by name depends on this exact spelling.
        return referenceSuiteID;
    }

    /**
     * Set reference suite ID
     *
     * @param referenceSuiteID
     */
    public void setReferenceSuiteID(int referenceSuiteID) {
        this.referenceSuiteID = referenceSuiteID;
    }

    /**
     * Get list of conductor packages
     *
     * @return list of conductor packages
     */
    public List<ECPackage> getConductorList() {
        // Returns the held list and may be null. Each package in it carries its own targets and
        // routers.
        return conductorList;
    }

    /**
     * Set conductor package list
     *
     * @param conductorList
     */
    public void setConductorList(List<ECPackage> conductorList) {
        this.conductorList = conductorList;
    }

}
