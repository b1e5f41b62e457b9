/*
 * Represents a suite that owns Song entries, execution targets, OACollection entries, data
 * sources, integrations, endpoints, implementations, data providers, synchronization points and
 * nested child suites, along with ownership, sharing, review and verification metadata. Two
 * lookups walk this structure: symphonyFor finds which suite holds a given detail, searching only
 * this suite and its direct children. getDescriptor resolves a four-part dotted path to an
 * OADescriptor and recurses through child suites at any depth. getEndpoint and getEndpointStyle
 * resolve the stored endpoint ids against endpointList. Custom deserialization rebuilds the
 * transient implementation list, while the encryption key and root-suite flag come back unset.
 */
package com.brideno.assemblyHub.model.test;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.assemblyHub.model.ImageProvider;
import com.brideno.assemblyHub.model.data.DataProviderImplementation;
import com.brideno.assemblyHub.model.data.DataSource;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargets;
import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.assemblyHub.model.integration.Integration;
import com.brideno.assemblyHub.model.oa.OACollection;
import com.brideno.assemblyHub.model.oa.OAContext;
import com.brideno.assemblyHub.model.oa.OADescriptor;
import com.brideno.assemblyHub.model.target.Target;
import com.brideno.assemblyHub.model.template.TemplateEndpoint;
import com.brideno.assemblyHub.model.template.TemplateImplementation;
import com.brideno.model.ComponentACL;
import com.brideno.model.Model;
import com.brideno.model.Reviewable;
import com.brideno.model.Securable;
import com.brideno.model.SimpleDetail;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Symphony extends ChangeDetectionModel implements Model, SimpleDetail, Securable, Reviewable, ImageProvider {
	
	static final long serialVersionUID = 1L;

	private String image;
	
	/**
	 * Suite id, also matched against the first part of a numeric descriptor path in getDescriptor.
	 */
	private int id = 0;
	private String name;
	private String description;
	private int userId, userConfidence;
	private int organizationId, organizationConfidence;
	private int status;
	/**
	 * endpointId and endpointStyleId hold only ids; getEndpoint and getEndpointStyle turn them
	 * into objects by scanning endpointList.
	 */
	private int endpointId;
	private int endpointStyleId;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private int targetId, targetConfigurationId;
	private int targetVersionId;
	private int reviewFlag;
	
	/**
	 * Boxed so that an unset ACL or publish value stays null instead of reading as 0.
	 */
	private Integer userACL, orgACL, publicACL;
	private int shareCount;
	private Integer orgPublished, publicPublished;
	private Integer verifiedBy;
	private Timestamp verifiedAt;
	
	private List<ComponentACL> acls = new ArrayList<>(10);
	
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
		return acls;
	}

	private int importTests;
	private int importFunctions;
	private int importSites;
	private int importTargets;
	private int importData;
	
	private String suiteColor;
	
	/**
	 * Several lists are exposed under different names: testList through getSongList/setSongList,
	 * suiteList through getSymphonyList/setSymphonyList, and harmonyList holds DataSource entries.
	 */
	private List<Song> testList = new ArrayList<>(10);
	private List<ExecutionTargets> conductorList = new ArrayList<>(10);
	private List<OACollection> barList = new ArrayList<>(10);
	private List<Symphony> suiteList = new ArrayList<>(10); 
	private List<Integration> integrationList = new ArrayList<>(10);
	private List<TemplateEndpoint> endpointList = new ArrayList<>(10);
	private List<DataSource> harmonyList = new ArrayList<>(10);
	private List<DataProviderImplementation> providerList = new ArrayList<>(5);
	private List<SynchronizationPoint> pointList = new ArrayList<>(5);

    /**
     * Returns the suite that holds s, or null if neither this suite nor any direct child holds it.
     * parentSymphony is null for the top-level call and non-null when a parent is asking.
     */
    public Symphony symphonyFor(SimpleDetail s, Symphony parentSymphony) {
        // Each branch uses List.contains or equals, so matching follows each type's equals method,
        // not object identity unless equals is left at its default.
        if (s instanceof Song) {
            if (testList.contains(s)) return this;
        } else if (s instanceof ExecutionTargets) {
            if (conductorList.contains(s)) return this;
        } else if (s instanceof OACollection) {
            if (barList.contains(s)) return this;
        } else if (s instanceof DataSource) {
            if (harmonyList.contains(s)) return this;
        } else if (s instanceof Integration) {
            if (integrationList.contains(s)) return this;
        } else if (s instanceof Symphony) {
            // A suite counts as holding itself, so asking for this suite returns this suite.
            if (equals(s)) return this;
        }

        // Test for children symphonies provided this is not being called by a child
        if (parentSymphony == null) {
            // Children are called with this as their parent, so they check only their own lists
            // and do not search their children. A detail held only by a grandchild suite therefore
            // yields null from the top.
            for (Symphony childSymphony : getSymphonyList()) {
                Symphony holder = childSymphony.symphonyFor(s, this);
                if (holder != null) return holder;
            }
        }

        return null;
    }

	private int version;
	private int lockUserId;
	/**
	 * Transient: the key is not serialized and is null after deserialization until set again.
	 */
	private transient String encryptionKey;
    private String pre, post;
    private int testDisplay;
    private String tagNames;

    private Target target;
    
    /**
     * implementationList is transient and rebuilt empty in readObject; implList, by contrast, is
     * serialized with the suite.
     */
    private transient List<TemplateImplementation> implementationList = new ArrayList<>(10);
	private transient boolean rootSuite;

    private List<TemplateImplementation> implList = new ArrayList<>(10);
    
    private int alchemyId;
    private int alchemySeed;
    	
	private String referenceSuiteName;
	private int referenceSuiteID;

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
	
	/**
	 * The fields are read from the stream, then the transient implementation list is rebuilt
	 * empty, since deserializing would otherwise leave it null.
	 */
	private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException {
		if (aInputStream != null) {
			aInputStream.defaultReadObject();
			implementationList = new ArrayList<>(10);
		}
	}

	@Override
	public short getSerializerId() {
		return 3202;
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

    /**
     * Lowercases the path and splits it on dots. A name that itself contains a dot therefore
     * cannot be addressed, because it would yield more than four parts and be rejected.
     */
    public OADescriptor getDescriptor(String descriptorSpecification, String testName, String suiteName, int stepIndex) {
        return getDescriptor(descriptorSpecification.toLowerCase().split("\\."), testName, suiteName, stepIndex);
    }

	/**
	 * Resolves a path of suite, collection, context and element, each given either all by name
	 * (first part prefixed with @) or all by numeric id. The step index, test name and suite name
	 * serve only the error message, which shows the step as stepIndex + 1. An array whose length
	 * is not exactly 4 throws IllegalArgumentException.
	 */
	public OADescriptor getDescriptor(String[] descriptorSpecification, String testName, String suiteName, int stepIndex) {
		if (descriptorSpecification.length != 4) {
			throw new IllegalArgumentException("Element specifications must be formatted as [suite id/name].[collection id/name].[context id/name].[element id/name] "
                    + "in step " + (stepIndex + 1) + " of " + testName + " in " + suiteName);
		}
		// Name form: "@Main.Login.Page.Submit" becomes ["@main", "login", "page", "submit"]; the @
		// is stripped and each part is compared case-insensitively, so "Main" still matches the
		// suite name.
		if (descriptorSpecification[0].startsWith("@")) {
            if (descriptorSpecification[0].substring(1).equalsIgnoreCase(name)) {
                // Only the first collection with a matching name is searched, and within it only
                // the first matching context. If the element is missing there, the inner breaks
                // end this suite's search, and any later collections or contexts with the same
                // name are not tried.
                for (OACollection oA : barList) {
                    if (descriptorSpecification[1].equalsIgnoreCase(oA.getName())) {
                        for (OAContext oC : oA.getContextList()) {
                            if (descriptorSpecification[2].equalsIgnoreCase(oC.getName())) {
                                for (OADescriptor oD : oC.getDescriptorList()) {
                                    if (descriptorSpecification[3].equalsIgnoreCase(oD.getName())) {
                                        // The owning collection's encryption key is written into
                                        // the returned descriptor, so the shared descriptor object
                                        // keeps that key after the call.
                                        oD.setEncryptionKey(oA.getEncryptionKey());
                                        return oD;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
		} else {
            // Numeric form: every part is passed to Integer.parseInt, so a non-numeric part such
            // as "12.x.4.5" throws NumberFormatException instead of falling through to child
            // suites.
            if (Integer.parseInt(descriptorSpecification[0]) == id) {
                for (OACollection oA : barList) {
                    if (Integer.parseInt(descriptorSpecification[1]) == oA.getId()) {
                        for (OAContext oC : oA.getContextList()) {
                            if (Integer.parseInt(descriptorSpecification[2]) == oC.getId()) {
                                for (OADescriptor oD : oC.getDescriptorList()) {
                                    if (Integer.parseInt(descriptorSpecification[3]) == oD.getId()) {
                                        oD.setEncryptionKey(oA.getEncryptionKey());
                                        return oD;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
		// Runs whether or not this suite matched. A path such as "@Child.Login.Page.Submit" fails
		// the name check here and is then found inside the child suite named Child, at any depth
		// of nesting.
		for (Symphony s : suiteList) {
			OADescriptor oD = s.getDescriptor(descriptorSpecification, testName, suiteName, stepIndex);
			if (oD != null) {
				return oD;
			}
		}
		// Null means neither this suite nor any nested suite holds the descriptor.
		return null;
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
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
	}

	public int getEndpointId() {
		return endpointId;
	}

	/**
	 * Linear scan of endpointList for the entry whose id equals endpointId; returns null if none
	 * matches, including when the list is empty.
	 */
	public TemplateEndpoint getEndpoint() {
		for (TemplateEndpoint tE : endpointList) {
			if (tE.getId() == getEndpointId()) return tE;
		}
		return null;
	}

	/**
	 * Both ids must match: an endpoint with id endpointId whose style list contains an entry with
	 * id endpointStyleId. Otherwise the result is null.
	 */
	public GeneratorDefinition getEndpointStyle() {
		for (TemplateEndpoint tE : endpointList) {
			if (tE.getId() == getEndpointId()) {
				for (GeneratorDefinition gD : tE.getStyleList()) {
					if (gD.getId() == endpointStyleId) return gD;
				}
			}
		}
		return null;
	}

	public void setEndpointId(int endpointId) {
		this.endpointId = endpointId;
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

	public List<Song> getSongList() {
		return testList;
	}

	public void setSongList(List<Song> songList) {
		this.testList = songList;
	}

	public List<ExecutionTargets> getConductorList() {
		return conductorList;
	}

	public void setConductorList(List<ExecutionTargets> conductorList) {
		this.conductorList = conductorList;
	}

	public List<OACollection> getBarList() {
		return barList;
	}

	public void setBarList(List<OACollection> barList) {
		this.barList = barList;
	}

	public List<Symphony> getSymphonyList() {
		return suiteList;
	}

    public void setSymphonyList(List<Symphony> symphonyList) {
		this.suiteList = symphonyList;
	}

	public int getEndpointStyleId() {
		return endpointStyleId;
	}

	public void setEndpointStyleId(int endpointStyleId) {
		this.endpointStyleId = endpointStyleId;
	}

	public String getEncryptionKey() {
		return encryptionKey;
	}

	public void setEncryptionKey(String encryptionKey) {
		this.encryptionKey = encryptionKey;
	}

	public List<Integration> getIntegrationList(){
		return integrationList;
	}
	
	/**
	 * Builds a new filtered list, so adding to or removing from the result does not change
	 * integrationList.
	 */
	public List<Integration> getIntegrationList(int integrationType){
		return integrationList.stream().filter(t -> t.getIntegrationType() == integrationType).collect(Collectors.toList());
	}
	
	public void setIntegrationList(List<Integration> integrationList){
		this.integrationList = integrationList;
	}

	public List<DataSource> getHarmonyList(){
		return harmonyList;
	}
	
	public void setHarmonyList(List<DataSource> harmonyList){
		this.harmonyList = harmonyList;
	}

	public String getPre() {
		return pre;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public int getTestDisplay() {
		return testDisplay;
	}

	public void setTestDisplay(int testDisplay) {
		this.testDisplay = testDisplay;
	}

	public String getTagNames() {
		return tagNames;
	}

	public void setTagNames(String tagNames) {
		this.tagNames = tagNames;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public int getTargetConfigurationId() {
		return targetConfigurationId;
	}

	public void setTargetConfigurationId(int targetConfigurationId) {
		this.targetConfigurationId = targetConfigurationId;
	}

	public Target getTarget() {
		return target;
	}

	public void setTarget(Target target) {
		this.target = target;
	}

	public List<TemplateImplementation> getImplementationList() {
		return implementationList;
	}

	public void setImplementationList(List<TemplateImplementation> implementationList) {
		this.implementationList = implementationList;
	}

	public boolean isRootSuite() {
		return rootSuite;
	}

	public void setRootSuite(boolean rootSuite) {
		this.rootSuite = rootSuite;
	}

	public String getWho() {
		return who;
	}

	public void setWho(String who) {
		this.who = who;
	}

	public String getValidation() {
		return validation;
	}

	public void setValidation(String validation) {
		this.validation = validation;
	}

	public int getTargetVersionId() {
		return targetVersionId;
	}

	public void setTargetVersionId(int targetVersionId) {
		this.targetVersionId = targetVersionId;
	}

	public List<TemplateEndpoint> getEndpointList() {
		return endpointList;
	}

	public void setEndpointList(List<TemplateEndpoint> endpointList) {
		this.endpointList = endpointList;
	}

	public List<TemplateImplementation> getImplList() {
		return implList;
	}

	public void setImplList(List<TemplateImplementation> implList) {
		this.implList = implList;
	}

	public List<DataProviderImplementation> getProviderList() {
		return providerList;
	}

	public void setProviderList(List<DataProviderImplementation> providerList) {
		this.providerList = providerList;
	}

	public List<SynchronizationPoint> getPointList() {
		return pointList;
	}

	public void setPointList(List<SynchronizationPoint> pointList) {
		this.pointList = pointList;
	}
	
	@Override
	public String toString(){
		// Returns the bare suite name, which is null until setName is called.
		return name;
	}

	public int getImportTests() {
		return importTests;
	}

	public void setImportTests(int importTests) {
		this.importTests = importTests;
	}

	public int getImportFunctions() {
		return importFunctions;
	}

	public void setImportFunctions(int importFunctions) {
		this.importFunctions = importFunctions;
	}

	public int getImportSites() {
		return importSites;
	}

	public void setImportSites(int importSites) {
		this.importSites = importSites;
	}

	public int getImportTargets() {
		return importTargets;
	}

	public void setImportTargets(int importTargets) {
		this.importTargets = importTargets;
	}

	public int getImportData() {
		return importData;
	}

	public void setImportData(int importData) {
		this.importData = importData;
	}

	public String getSuiteColor() {
		return suiteColor;
	}

	public void setSuiteColor(String suiteColor) {
		this.suiteColor = suiteColor;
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
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

    /**
     * who and validation are declared here, at the end of the class, but back getWho/setWho and
     * getValidation/setValidation above; Java allows a field to be used before its declaration
     * inside methods.
     */
    private String who, validation;
}
