package com.brideno.assemblyHub.model.test;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.assemblyHub.model.HasInput;
import com.brideno.assemblyHub.model.ImageProvider;
import com.brideno.assemblyHub.model.template.TemplateVariable;
import com.brideno.model.AlchemyIDContainer;
import com.brideno.model.ComponentACL;
import com.brideno.model.Reviewable;
import com.brideno.model.Securable;
import com.brideno.model.SimpleDetail;
import com.brideno.model.Taggable;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class Song.
 */
public class Song extends ChangeDetectionModel implements HasInput, SimpleDetail, Taggable, Securable, Reviewable, ImageProvider {

    /** The Constant serialVersionUID. */
    static final long      serialVersionUID = 1L;

    /**
     * The image.
     */
    private String         image;

    /**
     * The symphony id.
     */
    private int            symphonyId;

    /**
     * The id.
     */
    private int            id;

    /**
     * The name.
     */
    private String         name;

    /**
     * The description.
     */
    private String         description;

    /**
     * The user id.
     */
    private int            userId;

    /**
     * The user confidence.
     */
    private int            userConfidence;

    /**
     * The organization id.
     */
    private int            organizationId;

    /**
     * The organization confidence.
     */
    private int            organizationConfidence;

    /**
     * The status.
     */
    private int            status;

    /**
     * The review flag.
     */
    private int            reviewFlag;

    /**
     * The user ACL.
     */
    private Integer        userACL;

    /**
     * The org ACL.
     */
    private Integer        orgACL;

    /**
     * The public ACL.
     */
    private Integer        publicACL;

    /**
     * The create date.
     */
    private Timestamp      createDate;

    /**
     * The modify date.
     */
    private Timestamp      modifyDate;

    /**
     * The ingress signature.
     */
    private List<TemplateVariable> ingressSignature;

    /**
     * The version.
     */
    private int            version;

    /**
     * The lock user id.
     */
    private int            lockUserId;

    /**
     * The staff list.
     */
    private List<Staff>    stepList          = new ArrayList<Staff>(10);

    /** The integerations. */
    private List<AlchemyIDContainer> integrationList;

    /**
     * The level.
     */
    private int            level;

    /**
     * The pre.
     */
    private String         pre;

    /**
     * The post.
     */
    private String         post;

    /**
     * The tag names.
     */
    private String         tagNames;

    /**
     * The device tag names.
     */
    private String         deviceTagNames;

    /**
     * The change count.
     */
    private int            changeCount;

    /**
     * The unique contributors.
     */
    private int            uniqueContributors;

    /**
     * The step count.
     */
    private int            stepCount;

    /**
     * The test user confidence.
     */
    private double         testUserConfidence;

    /**
     * The error handler.
     */
    private String         errorHandler;

    /**
     * The test suite.
     */
    transient private Symphony     _testSuite;

    /**
     * The classification id.
     */
    private int            classificationId;

    /**
     * The loop data.
     */
    private String         loopData;

    /**
     * The synchronization id.
     */
    private int            synchronizationId;

    /**
     * The detail.
     */
    transient private String detail;

    /**
     * The integration detail.
     */
    transient private String integrationDetail;

    /**
     * The storage version.
     */
    private int            storageVersion;

    /** The alchemy id. */
    private int            alchemyId = 0;

    /** The alchemy seed. */
    private int            alchemySeed = 0;

    /**
     * The reference suite name.
     */
    private String         referenceSuiteName;

    /**
     * The reference suite id.
     */
    private int            referenceSuiteID;

    /**
     * The signature.
     */
    private String         signature;

    /**
     * The exports.
     */
    private String         exports;

    /**
     * The acls.
     */
    private List<ComponentACL> acls = new ArrayList<ComponentACL>(10);

    /**
     * The org published.
     */
    private Integer            orgPublished;

    /**
     * The public published.
     */
    private Integer            publicPublished;

    /**
     * The verified by.
     */
    private Integer            verifiedBy;

    /**
     * The verified at.
     */
    private Timestamp          verifiedAt;

    /**
     *  Verified at
     * @return Verified at
     */
    public Timestamp getVerifiedAt() {
        return verifiedAt;
    }
    /**
     * Verified by
     * @return userid of person verified by
     */
    public Integer getVerifiedBy() {
        return verifiedBy;
    }

    /**
     * Org published.
     *
     * @return the org published
     */
    public Integer getOrgPublished() {
        return orgPublished;
    }

    /**
     * Gets the public published.
     *
     * @return the public published
     */
    public Integer getPublicPublished() {
        return publicPublished;
    }

    /* (non-Javadoc)
     * @see com.brideno.model.Securable#getACLs()
     */
    public List<ComponentACL> getACLs() {
        return acls;
    }

    /**
     * Gets the name of the referenced suite.
     *
     * @return the reference suite name
     */
    public String getReferenceSuiteName() {
        return referenceSuiteName;
    }

    /**
     * Sets the name of the referenced suite.
     *
     * @param referencedSuiteName the new reference suite name
     */
    public void setReferenceSuiteName( String referencedSuiteName)
    {
        this.referenceSuiteName = referencedSuiteName;
    }

    /**
     * Gets the id of the referenced suite.
     *
     * @return the reference suite id
     */
    public int getReferenceSuiteID() {
        return referenceSuiteID;
    }

    /**
     * Sets the id of the referenced suite.
     *
     * @param referencedSuiteID the new reference suite id
     */
    public void setReferenceSuiteID( int referencedSuiteID)
    {
        this.referenceSuiteID = referencedSuiteID;
    }

    /**
     * {@inheritDoc}
     */
    public int getAlchemyId() {
        return alchemyId;
    }

    /**
     * {@inheritDoc}
     */
    public int getAlchemySeed() {
        return alchemySeed;
    }

    /**
     * {@inheritDoc}
     */
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;

    }

    /**
     * {@inheritDoc}
     */
    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;

    }

    /**
     * {@inheritDoc}
     */
    public short getSerializerId() {
        // Serializer id for songs. It must remain unique among the model types, such as 3000 and
        // 3200, so that stored data resolves to this class.
        return 3204;
    }

    /**
     * Gets the loop data.
     *
     * @return the loop data
     */
    public String getLoopData() {
        return loopData;
    }

    /**
     * Sets the loop data.
     *
     * @param loopData
     *            new loop data
     */
    public void setLoopData(String loopData) {
        this.loopData = loopData;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns the raw name field, which is null when no name has been set.
        return name;
    }

    /**
     * Gets the version.
     *
     * @return the version
     */
    public int getVersion() {
        return version;
    }

    /**
     * Sets the version.
     *
     * @param version
     *            The version to set
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Gets the lock user id.
     *
     * @return the lock user id
     */
    public int getLockUserId() {
        return lockUserId;
    }

    /**
     * Sets the lock user id.
     *
     * @param lockUserId
     *            The lockUserId to set
     */
    public void setLockUserId(int lockUserId) {
        this.lockUserId = lockUserId;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id
     *            The id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param name
     *            The name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     *
     * @param description
     *            The description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the user id.
     *
     * @return the user id
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Sets the user id.
     *
     * @param userId
     *            The userId to set
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Gets the user confidence.
     *
     * @return the user confidence
     */
    public int getUserConfidence() {
        return userConfidence;
    }

    /**
     * Sets the user confidence.
     *
     * @param userConfidence
     *            The userConfidence to set
     */
    public void setUserConfidence(int userConfidence) {
        this.userConfidence = userConfidence;
    }

    /**
     * Gets the organization id.
     *
     * @return the organization id
     */
    public int getOrganizationId() {
        return organizationId;
    }

    /**
     * Sets the organization id.
     *
     * @param organizationId
     *            The organizationId to set
     */
    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Gets the organization confidence.
     *
     * @return the organization confidence
     */
    public int getOrganizationConfidence() {
        return organizationConfidence;
    }

    /**
     * Sets the organization confidence.
     *
     * @param organizationConfidence
     *            The organizationConfidence to set
     */
    public void setOrganizationConfidence(int organizationConfidence) {
        this.organizationConfidence = organizationConfidence;
    }

    /**
     * Gets the creates the date.
     *
     * @return the creates the date
     */
    public Timestamp getCreateDate() {
        return createDate;
    }

    /**
     * Sets the creates the date.
     *
     * @param createDate
     *            The createDate to set
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    /**
     * Gets the modify date.
     *
     * @return the modifyDate
     */
    public Timestamp getModifyDate() {
        return modifyDate;
    }

    /**
     * Sets the modify date.
     *
     * @param modifyDate
     *            the modifyDate to set
     */
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * Gets the staff list.
     *
     * @return the staff list
     */
    public List<Staff> getStaffList() {
        // Returns the live list held in the stepList field, not a copy. It starts as an empty
        // list, but it becomes null if setStaffList is given null.
        return stepList;
    }

    /**
     * Sets the staff list.
     *
     * @param staffList
     *            The staffList to set
     */
    public void setStaffList(List<Staff> staffList) {
        // Unlike the list setters on Target, this one has no null guard, so a null argument makes
        // getStaffList return null.
        this.stepList = staffList;
    }

    /**
     * Gets the symphony id.
     *
     * @return the symphony id
     */
    public int getSymphonyId() {
        return symphonyId;
    }

    /**
     * Sets the symphony id.
     *
     * @param symphonyId
     *            The symphonyId to set
     */
    public void setSymphonyId(int symphonyId) {
        this.symphonyId = symphonyId;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the status.
     *
     * @param state
     *            The status to set
     */
    public void setStatus(int state) {
        this.status = state;
    }

    /**
     * Gets the integrations.
     *
     * @return the integrations
     */
    public List<AlchemyIDContainer> getIntegrations() {
        // This list has no initializer, so it is null until setIntegerations is called. Callers
        // iterating over it must check for null first.
        return integrationList;
    }

    /**
     * Sets the integerations.
     *
     * @param integrationList
     *            the integrationList to set
     */
    public void setIntegerations(List<AlchemyIDContainer> integrationList) {
        // The spelling of this method name differs from getIntegrations. Renaming it would break
        // callers that look the setter up by name.
        this.integrationList = integrationList;
    }

    /**
     * Gets the level.
     *
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * Sets the level.
     *
     * @param level
     *            the new level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Gets the pre.
     *
     * @return the pre
     */
    public String getPre() {
        return pre;
    }

    /**
     * Sets the pre.
     *
     * @param pre
     *            the pre to set
     */
    public void setPre(String pre) {
        this.pre = pre;
    }

    /**
     * Gets the post.
     *
     * @return the post
     */
    public String getPost() {
        return post;
    }

    /**
     * Sets the post.
     *
     * @param post
     *            the post to set
     */
    public void setPost(String post) {
        this.post = post;
    }

    /**
     * Gets the tag names.
     *
     * @return the tag names
     */
    public String getTagNames() {
        return tagNames;
    }

    /**
     * Sets the tag names.
     *
     * @param tagNames
     *            the new tag names
     */
    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    /**
     * Gets the device tag names.
     *
     * @return the device tag names
     */
    public String getDeviceTagNames() {
        return deviceTagNames;
    }

    /**
     * Sets the device tag names.
     *
     * @param deviceTagNames
     *            the new device tag names
     */
    public void setDeviceTagNames(String deviceTagNames) {
        this.deviceTagNames = deviceTagNames;
    }

    /**
     * Gets the change count.
     *
     * @return the change count
     */
    public int getChangeCount() {
        return changeCount;
    }

    /**
     * Sets the change count.
     *
     * @param changeCount
     *            the new change count
     */
    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    /**
     * Gets the unique contributors.
     *
     * @return the unique contributors
     */
    public int getUniqueContributors() {
        return uniqueContributors;
    }

    /**
     * Sets the unique contributors.
     *
     * @param uniqueContributors
     *            the new unique contributors
     */
    public void setUniqueContributors(int uniqueContributors) {
        this.uniqueContributors = uniqueContributors;
    }

    /**
     * Gets the step count.
     *
     * @return the step count
     */
    public int getStepCount() {
        return stepCount;
    }

    /**
     * Sets the step count.
     *
     * @param stepCount
     *            the new step count
     */
    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    /**
     * Gets the test user confidence.
     *
     * @return the test user confidence
     */
    public double getTestUserConfidence() {
        return testUserConfidence;
    }

    /**
     * Sets the test user confidence.
     *
     * @param testUserConfidence
     *            the testUserConfidence to set
     */
    public void setTestUserConfidence(double testUserConfidence) {
        this.testUserConfidence = testUserConfidence;
    }

    /**
     * Gets the error handler.
     *
     * @return the error handler
     */
    public String getErrorHandler() {
        return errorHandler;
    }

    /**
     * Sets the error handler.
     *
     * @param errorHandler
     *            the new error handler
     */
    public void setErrorHandler(String errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Gets the test suite.
     *
     * @return the test suite
     */
    public Symphony getTestSuite() {
        // The test suite field is transient, so after Java serialization this returns null until
        // setTestSuite is called again.
        return _testSuite;
    }

    /**
     * Sets the test suite.
     *
     * @param _testSuite
     *            the _testSuite to set
     */
    public void setTestSuite(Symphony _testSuite) {
        this._testSuite = _testSuite;
    }

    /**
     * Gets the classification id.
     *
     * @return the classification id
     */
    public int getClassificationId() {
        return classificationId;
    }

    /**
     * Sets the classification id.
     *
     * @param classificationId
     *            the new classification id
     */
    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
    }

    /**
     * Gets the synchronization id.
     *
     * @return the synchronizationId
     */
    public int getSynchronizationId() {
        return synchronizationId;
    }

    /**
     * Sets the synchronization id.
     *
     * @param synchronizationId
     *            The synchronizationId to set
     */
    public void setSynchronizationId(int synchronizationId) {
        this.synchronizationId = synchronizationId;
    }

    /**
     * Gets the detail.
     *
     * @return the detail
     */
    public String getDetail() {
        // The detail field is transient and does not survive Java serialization. It reads back as
        // null after that.
        return detail;
    }

    /**
     * Sets the detail.
     *
     * @param detail
     *            the detail to set
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Gets the storage version.
     *
     * @return the storage version
     */
    public int getStorageVersion() {
        return storageVersion;
    }

    /**
     * Sets the storage version.
     *
     * @param storageVersion
     *            the storageVersion to set
     */
    public void setStorageVersion(int storageVersion) {
        this.storageVersion = storageVersion;
    }

    /**
     * Gets the integration detail.
     *
     * @return the integrationDetail
     */
    public String getIntegrationDetail() {
        // The integration detail is transient and is not kept across Java serialization.
        return integrationDetail;
    }

    /**
     * Sets the integration detail.
     *
     * @param integrationDetail
     *            the integrationDetail to set
     */
    public void setIntegrationDetail(String integrationDetail) {
        this.integrationDetail = integrationDetail;
    }

    /**
     * Gets the review flag.
     *
     * @return the review flag
     */
    public int getReviewFlag() {
        return reviewFlag;
    }

    /**
     * Sets the review flag.
     *
     * @param reviewFlag
     *            the new review flag
     */
    public void setReviewFlag(int reviewFlag) {
        this.reviewFlag = reviewFlag;
    }

    /**
     *  Gets the image.
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * Sets the image
     *
     * @param image the new image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * User acl.
     *
     * @return the integer
     */
    public Integer getUserACL() {
        return userACL;
    }

    /**
     * Org acl.
     *
     * @return the integer
     */
    public Integer getOrgACL() {
        return orgACL;
    }

    /**
     * Public acl.
     *
     * @return the integer
     */
    public Integer getPublicACL() {
        return publicACL;
    }

    /**
     * Gets the signature detail.
     *
     * @return the signature
     */
    public String getSignatureDetail() {
        // This is backed by the signature field. It is separate from ingressSignature, which holds
        // the input variables.
        return signature;
    }

    /**
     * Sets the signature detail.
     *
     * @param signature
     *            the signature to set
     */
    public void setSignatureDetail(String signature) {
        this.signature = signature;
    }

    /**
     * Gets the exports.
     *
     * @return the exports
     */
    public String getExports() {
        return exports;
    }

    /**
     * Sets the exports.
     *
     * @param exports
     *            the new exports
     */
    public void setExports(String exports) {
        this.exports = exports;
    }

    /* (non-Javadoc)
     * @see com.brideno.assemblyHub.model.HasInput#getInputVariables()
     */
    @Override
    public List<TemplateVariable> getInputVariables() {
        // There is no default value, so this returns null until setInputVariables is called. The
        // list returned is the same object that was stored, not a copy.
        return ingressSignature;
    }

    /* (non-Javadoc)
     * @see com.brideno.assemblyHub.model.HasInput#setInputVariables(java.util.List)
     */
    @Override
    public void setInputVariables(List<TemplateVariable> inputVariables) {
        ingressSignature = inputVariables;
    }
}
