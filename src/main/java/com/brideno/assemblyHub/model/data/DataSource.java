/*
 * Holds one data source record: its identity, audit times, user and organization ownership with
 * confidence values, lock, status, review flag, ACL and publish/verify markers, plus its tables
 * and provider properties. The constructor starts the table, property and ACL lists empty so
 * callers can add to them at once, and setTableList keeps the table list non-null. Provider
 * settings are read by name through getProperty, which scans propertyList. The provider
 * implementation object is transient, so Java serialization drops it and it has to be supplied
 * again through setDataProvider.
 */
package com.brideno.assemblyHub.model.data;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.model.ComponentACL;
import com.brideno.model.Model;
import com.brideno.model.Reviewable;
import com.brideno.model.Securable;
import com.brideno.model.SimpleDetail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class DataSource extends ChangeDetectionModel implements Model, SimpleDetail, Securable, Reviewable {

    /**
     * Stays 1L because Java serialization compares it with the value in a stored stream, so
     * changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = 1L;

    private int reviewFlag;

    private int id;

    private String name;

    private String description;

    private Timestamp createDate;

    private Timestamp modifyDate;

    private int userId;

    private int userConfidence;

    private int organizationId;

    private int organizationConfidence;

    private int version;

    private int lockUserId;

    private int status;

    private String encryptionKey;

    /**
     * The three ACL values are boxed Integers with no setters in this class, so they can be null
     * and callers must not unbox them blindly.
     */
    private Integer userACL;

    private Integer orgACL;

    private Integer publicACL;
    private List<DataTable> tableList;

    private String detail;

    private String providerDetail;

    private int alchemyId;
    private int alchemySeed;

    private int providerId;

    private List<DataProviderProperty> propertyList;

    /**
     * Transient, so Java serialization does not write it and a deserialized instance holds null
     * here until setDataProvider is called.
     */
    private transient DataProviderImplementation dataProvider;

    private String referenceSuiteName;

    private int referenceSuiteID;

    private List<ComponentACL> acls;

    /**
     * Publishing and verification markers are nullable and have only getters here.
     */
    private Integer orgPublished;
    private Integer publicPublished;

    private Integer verifiedBy;
    private Timestamp verifiedAt;

    /**
     * Starts tables, properties and ACLs as empty lists (initial capacity 10) so their getters
     * return non-null on a new instance; dataProvider is cleared explicitly.
     */
    public DataSource() {
        tableList = new ArrayList<>(10);
        propertyList = new ArrayList<>(10);
        dataProvider = null;
        acls = new ArrayList<>(10);
    }

    @Override
    public Timestamp getVerifiedAt() {
        return verifiedAt;
    }

    @Override
    public Integer getVerifiedBy() {
        return verifiedBy;
    }

    @Override
    public Integer getOrgPublished() {
        return orgPublished;
    }

    @Override
    public Integer getPublicPublished() {
        return publicPublished;
    }


    @Override
    public List<ComponentACL> getACLs() {
        // Returns the live list, not a copy, so adding or removing entries changes this source's
        // ACLs directly.
        return acls;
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
    public String toString() {
        // Returns only the name, so the result is null when no name has been set.
        return name;
    }

    @Override
    public short getSerializerId() {
        // Fixed type id this class reports to the Model serializer; every instance returns the
        // same value.
        return 1700;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserConfidence() {
        return userConfidence;
    }

    public void setUserConfidence(int userConfidence) {
        this.userConfidence = userConfidence;
    }

    @Override
    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getOrganizationConfidence() {
        return organizationConfidence;
    }

    public void setOrganizationConfidence(int organizationConfidence) {
        this.organizationConfidence = organizationConfidence;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int getLockUserId() {
        return lockUserId;
    }

    @Override
    public void setLockUserId(int lockUserId) {
        this.lockUserId = lockUserId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public List<DataTable> getTableList() {
        return tableList;
    }

    /**
     * A null argument is replaced by a new empty list, so getTableList stays non-null; any other
     * list is kept by reference, so later changes the caller makes to it show up here.
     */
    public void setTableList(List<DataTable> tableList) {
        if (tableList == null) {
            this.tableList = new ArrayList<>(10);
        } else {
            this.tableList = tableList;
        }
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<DataProviderProperty> getPropertyList() {
        return propertyList;
    }

    /**
     * Stores the list as given, including null; getProperty iterates this list, so it must be
     * non-null before any lookup.
     */
    public void setPropertyList(List<DataProviderProperty> propertyList) {
        this.propertyList = propertyList;
    }

    public DataProviderImplementation getDataProvider() {
        return dataProvider;
    }

    public void setDataProvider(DataProviderImplementation dataProvider) {
        this.dataProvider = dataProvider;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public String getProviderDetail() {
        return providerDetail;
    }

    public void setProviderDetail(String providerDetail) {
        this.providerDetail = providerDetail;
    }

    /**
     * Linear scan by exact, case-sensitive name where the first match wins and null means no
     * match. Example: with properties host=a and host=b, getProperty("host") returns "a". A null
     * propertyName throws NullPointerException because equals is called on it, while entries whose
     * name is null simply don't match.
     */
    public String getProperty(String propertyName) {
        for (DataProviderProperty dP : propertyList) {
            if (propertyName.equals(dP.getName())) {
                return dP.getValue();
            }
        }
        return null;
    }

    @Override
    public int getReviewFlag() {
        return reviewFlag;
    }

    @Override
    public void setReviewFlag(int reviewFlag) {
        this.reviewFlag = reviewFlag;
    }

    @Override
    public Integer getUserACL() {
        return userACL;
    }

    @Override
    public Integer getOrgACL() {
        return orgACL;
    }

    @Override
    public Integer getPublicACL() {
        return publicACL;
    }

    @Override
    public Timestamp getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }
}
