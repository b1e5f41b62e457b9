package com.brideno.assemblyHub.model.target;

import com.brideno.assemblyHub.model.AlchemyProperty;
import com.brideno.assemblyHub.model.AlchemyPropertyProvider;
import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.assemblyHub.model.IconProvider;
import com.brideno.model.ComponentACL;
import com.brideno.model.Model;
import com.brideno.model.Reviewable;
import com.brideno.model.Securable;
import com.brideno.model.SimpleDetail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class Target.
 */
public class Target extends ChangeDetectionModel implements Model, SimpleDetail, Securable, AlchemyPropertyProvider, IconProvider, Reviewable {

    /** The Constant serialVersionUID. */
    static final long    serialVersionUID = 1L;

    /**
     * The id.
     */
    private int                 id;
    
    /**
     * The name.
     */
    private String              name;

    /**
     * The description.
     */
    private String              description;
    
    /**
     * The user id.
     */
    private int                 userId;
    
    /**
     * The organization id.
     */
    private int                 organizationId;
    
    
    /**
     * The lock user id.
     */
    private int                 lockUserId;
    
    /**
     * The version.
     */
    private int                 version;
    
    /**
     * The create date.
     */
    private Timestamp           createDate;

    /**
     * The modify date.
     */
    private Timestamp           modifyDate;
    
    /**
     * The status.
     */
    private int                 status;
    
    /**
     * The config list.
     */
    private List<TargetConfiguration>    configList  = new ArrayList<TargetConfiguration>(10);

    /**
     * The property list.
     */
    private List<TargetProperty> propertyList  = new ArrayList<TargetProperty>(10);

    
    /**
     * The version list.
     */
    private List<TargetVersion> versionList   = new ArrayList<TargetVersion>(10);    
    
    /**
     * The review flag.
     */
    private int reviewFlag;

    /** The alchemy id. */
    private int          alchemyId;

    /** The alchemy seed. */
    private int          alchemySeed;
    
    /**
     * The configuration detail.
     */
    private String              configDetail;

    /**
     * The property detail.
     */
    private String              propertyDetail;

    /**
     * The version detail.
     */
    private String              versionDetail;


    /**
     * The suite detail.
     */
    private String              suiteDetail;

    /**
     * The reference suite name.
     */
    private String            referenceSuiteName;

    /**
     * The reference suite id.
     */
    private int            referenceSuiteID;

    /**
     * The icon.
     */
    private String            icon;

    /**
     * The user acl.
     */
    private Integer			 userACL;
    
    /**
     * The org acl.
     */
    private Integer            orgACL;

    /**
     * The public acl.
     */
    private Integer            publicACL;
    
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
    private Integer           publicPublished;
    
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
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Returns the raw name field, so this yields null for a target whose name has not been
        // set; callers that concatenate or display it should expect that.
        return name;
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
        // Serializer id for this type. It must stay distinct from the ids returned by the other
        // model classes (Modifier returns 3200 and Song returns 3204), and changing it would stop
        // previously serialized targets from being matched to this class.
        return 3000;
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
     * @param id The id to set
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
     * @param name The name to set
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
     * @param description The description to set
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
     * @param userId The userId to set
     */
    public void setUserId(int userId) {
        this.userId = userId;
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
     * @param organizationId The organizationId to set
     */
    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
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
     * @param reviewFlag the new review flag
     */
    public void setReviewFlag(int reviewFlag) {
        this.reviewFlag = reviewFlag;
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
     * @param lockUserId The lockUserId to set
     */
    public void setLockUserId(int lockUserId) {
        this.lockUserId = lockUserId;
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
     * @param version The version to set
     */
    public void setVersion(int version) {
        this.version = version;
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
     * @param createDate The createDate to set
     */
    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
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
     * @param status The status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Gets the property list.
     *
     * @return the property list
     */
    public List<TargetProperty> getPropertyList() {
        return propertyList;
    }

    /**
     * Sets the property list.
     *
     * @param propertyList the new property list
     */
    public void setPropertyList(List<TargetProperty> propertyList) {
        // A null argument is replaced with an empty list, so getPropertyList never returns null
        // after this setter. getProperty still checks for null, because setAlchemyPropertyList
        // assigns its argument without this guard.
        if (propertyList == null)
        {
            this.propertyList = new ArrayList<TargetProperty>(10);
        }
        else
        {
            // The caller's list is kept by reference and not copied, so later changes the caller
            // makes to it also change this target's properties.
            this.propertyList = propertyList;
        }
    }
    
    /**
     * Returns property by name
     * 
     * @param name Property name
     * 
     * @return property value
     */
    public String getProperty(String name) {
        if (propertyList != null) {
            for (TargetProperty tP : propertyList) {
                // The name argument is the receiver of equals, so a null name throws
                // NullPointerException whenever the list is non-empty. A property whose own name
                // is null simply does not match. When names repeat, the first match in list order
                // wins.
                if (name.equals(tP.getName())) {
                    return tP.getValue();
                }
            }
        }
        // Null is returned both when no property has this name and when the property list is null,
        // so callers cannot tell those two cases apart.
        return null;
    }

    /**
     * Gets the config list.
     *
     * @return the config list
     */
    public List<TargetConfiguration> getConfigList() {
        return configList;
    }

    /**
     * Sets the config list.
     *
     * @param configList The configList to set
     */
    public void setConfigList(List<TargetConfiguration> configList) {
        // A null argument becomes a fresh empty list with capacity 10, so getConfigList never
        // returns null after this call. A non-null list is stored by reference.
        if (configList == null)
        {
            this.configList = new ArrayList<TargetConfiguration>(10);
        }
        else
        {
            this.configList = configList;
        }
    }

    /**
     * Gets the version list.
     *
     * @return the version list
     */
    public List<TargetVersion> getVersionList() {
        return versionList;
    }

    /**
     * Sets the version list.
     *
     * @param versionList the new version list
     */
    public void setVersionList(List<TargetVersion> versionList) {
        // A null argument becomes a fresh empty list, keeping the invariant that versionList is
        // non-null, as it is from field initialisation. A non-null list is shared with the caller,
        // not copied.
        if (versionList == null)
        {
            this.versionList = new ArrayList<TargetVersion>(10);
        }
        else
        {
            this.versionList = versionList;
        }        
    }    
    
    /**
     * Gets the configuration detail.
     *
     * @return the configuration detail
     */
    public String getConfigDetail() {
        return configDetail;
    }

    /**
     * Sets the configuration detail.
     *
     * @param configDetail The configDetail to set
     */
    public void setConfigDetail(String configDetail) {
        this.configDetail = configDetail;
    }

    /**
     * Gets the property detail.
     *
     * @return the property detail
     */
    public String getPropertyDetail() {
        return propertyDetail;
    }

    /**
     * Sets the property detail.
     *
     * @param propertyDetail The propertyDetail to set
     */
    public void setPropertyDetail(String propertyDetail) {
        this.propertyDetail = propertyDetail;
    }
    

    /**
     * Gets the version detail.
     *
     * @return the versionDetail
     */
    public String getVersionDetail() {
        return versionDetail;
    }

    /**
     * Sets the version detail.
     *
     * @param versionDetail the versionDetail to set
     */
    public void setVersionDetail(String versionDetail) {
        this.versionDetail = versionDetail;
    }    

    /**
     * Gets the icon.
     *
     * @return the icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Sets the icon.
     *
     * @param icon the new icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Gets the suite detail.
     *
     * @return the suiteDetail
     */
    public String getSuiteDetail() {
        return suiteDetail;
    }

    /**
     * Sets the suite detail.
     *
     * @param suiteDetail The suiteDetail to set
     */
    public void setSuiteDetail(String suiteDetail) {
        this.suiteDetail = suiteDetail;
    }      
    
	/* (non-Javadoc)
	 * @see com.brideno.assemblyHub.model.AlchemyPropertyProvider#getAlchemyPropertyList()
	 */
	@SuppressWarnings("unchecked")
	public List<AlchemyProperty> getAlchemyPropertyList() {
		// This unchecked double cast returns the same list object, viewed as AlchemyProperty. It
		// is only sound while every element is also an AlchemyProperty, and writes through the
		// returned view reach propertyList directly.
		return (List<AlchemyProperty>)(List<?>)propertyList;
	}

	/* (non-Javadoc)
	 * @see com.brideno.assemblyHub.model.AlchemyPropertyProvider#setAlchemyPropertyList(java.util.List)
	 */
	@SuppressWarnings("unchecked")
	public void setAlchemyPropertyList(List<AlchemyProperty> propertyList) {
		// Stores the argument without a null check and without verifying element types. A null
		// here makes getPropertyList return null. An element that is not a TargetProperty causes
		// ClassCastException only later, when code reads it through getPropertyList.
		this.propertyList = (List<TargetProperty>)(List<?>)propertyList;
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
     * @param modifyDate the modifyDate to set
     */
    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }       
    
}
