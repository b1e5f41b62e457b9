/*
 * Holds a generator definition: its identity, ownership, version and state numbers, pattern
 * strings, and the folders, global files and process steps it is built from. It also carries ACL
 * and publish/verify values, which are only read here. Most members are plain field access, and
 * the list getters hand back the stored list itself rather than a copy. It reports serializer id
 * 1600, so it is told apart from the queue (1603) and file (1601) models.
 */
package com.brideno.assemblyHub.model.generator;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.model.ComponentACL;
import com.brideno.model.Identifiable;
import com.brideno.model.Model;
import com.brideno.model.Promotable;
import com.brideno.model.Reviewable;
import com.brideno.model.Securable;
import com.brideno.model.SimpleDetail;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Data model class of the GeneratorDefinition bean
 */
public class GeneratorDefinition extends ChangeDetectionModel implements Model, Identifiable, SimpleDetail, Securable, Promotable, Reviewable {

	/**
	 * Kept at 1 so copies serialized by an earlier build of this class still deserialize after
	 * compatible changes.
	 */
	static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String description;
	private Timestamp createDate;
	private int userId;
	private int organizationId;
	private int lockUserId;
	private int version;
	private int status;
	private int endpointId;
	private int visibilityId;
	private int reviewFlag;
	/**
	 * The list fields start as empty ArrayLists with room for 10, so a new instance never returns
	 * null from their getters unless a setter stores null.
	 */
	private List<String> versionList = new ArrayList<String>(10);
	private String repeatPattern = null;
	/**
	 * The field and its accessors share this exact spelling, so renaming one without the others
	 * breaks code that calls getReplacePatter or setReplacePatter.
	 */
	private String replacePatter = null;
	private String logicPattern = null;
	private String recursePattern = null;
	/**
	 * The three detail strings are stored separately from folderList, globalList and processList,
	 * and nothing here keeps a string and its list in step.
	 */
	private String folderDetail;
	private String globalFileDetail;
	private String processDetail;
	private List<GeneratorFolder> folderList = new ArrayList<GeneratorFolder>(10);
	private List<GeneratorFile> globalList = new ArrayList<GeneratorFile>(10);
	private List<String> processList = new ArrayList<String>(10);
	/**
	 * Marked transient, so standard Java serialization leaves it out; a copy rebuilt that way has
	 * null here until setGenerationRoot is called again.
	 */
	private transient File generationRoot = null;
	private int alchemySeed;
	private int alchemyId;
	/**
	 * The three ACL values are Integers with getters but no setters in this class, so any may be
	 * null and callers must unbox them with care.
	 */
	private Integer userACL;
	private Integer orgACL;
	private Integer publicACL;
	private Timestamp modifyDate;
	/**
	 * Returned as is by getACLs, so callers that change the returned list change this definition's
	 * ACLs.
	 */
	private List<ComponentACL> acls = new ArrayList<ComponentACL>(10);
	/**
	 * Publish and verify values are read-only here and may be null.
	 */
	private Integer orgPublished;
	private Integer publicPublished;
	private Integer verifiedBy;
	private Timestamp verifiedAt;

	public Timestamp getVerifiedAt() {
		return verifiedAt;
	}

	public Integer getVerifiedBy() {
		return verifiedBy;
	}

	public Integer getOrgPublished() {
		return orgPublished;
	}

	public Integer getPublicPublished() {
		return publicPublished;
	}

	public List<ComponentACL> getACLs() {
		return acls;
	}

	/**
	 * Returns just the name, so a definition with no name prints as "null" when concatenated.
	 */
	public String toString() {
		return name;
	}

	@Override
	public short getSerializerId() {
		return 1600;
	}
	
	/**
	 * Leaves every scalar field at its Java default and the lists empty.
	 */
	public GeneratorDefinition()
	{
		
	}

	public Integer getUserACL() {
		return userACL;
	}
	
	public Integer getOrgACL() {
		return orgACL;
	}
	
	public Integer getPublicACL() {
		return publicACL;
	}

	public List<String> getVersionList() {
		return versionList;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes the caller makes to
	 * that list show up here.
	 */
	public void setVersionList(List<String> versionList) {
		this.versionList = versionList;
	}

	public String getRepeatPattern() {
		return repeatPattern;
	}

	public void setRepeatPattern(String repeatPattern) {
		this.repeatPattern = repeatPattern;
	}

	public String getReplacePatter() {
		return replacePatter;
	}

	public void setReplacePatter(String replacePatter) {
		this.replacePatter = replacePatter;
	}

	public String getLogicPattern() {
		return logicPattern;
	}

	public void setLogicPattern(String logicPattern) {
		this.logicPattern = logicPattern;
	}

	public List<GeneratorFolder> getFolderList() {
		return folderList;
	}

	public void setFolderList(List<GeneratorFolder> folderList) {
		this.folderList = folderList;
	}

	public String getRecursePattern() {
		return recursePattern;
	}

	public void setRecursePattern(String recursePattern) {
		this.recursePattern = recursePattern;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getEndpointId() {
		return endpointId;
	}

	public void setEndpointId(int endpointId) {
		this.endpointId = endpointId;
	}

	public int getLockUserId() {
		return lockUserId;
	}

	public void setLockUserId(int lockUserId) {
		this.lockUserId = lockUserId;
	}

	public List<GeneratorFile> getGlobalList() {
		return globalList;
	}

	public void setGlobalList(List<GeneratorFile> globalList) {
		this.globalList = globalList;
	}

	public File getGenerationRoot() {
		return generationRoot;
	}

	/**
	 * Nothing in this class sets it except this setter.
	 */
	public void setGenerationRoot(File generationRoot) {
		this.generationRoot = generationRoot;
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
	public int getAlchemyId() {
		return alchemyId;
	}

	@Override
	public void setAlchemyId(int alchemyId) {
		this.alchemyId = alchemyId;
	}

	public String getFolderDetail() {
		return folderDetail;
	}

	public void setFolderDetail(String folderDetail) {
		this.folderDetail = folderDetail;
	}

	public String getGlobalFileDetail() {
		return globalFileDetail;
	}

	public void setGlobalFileDetail(String globalFileDetail) {
		this.globalFileDetail = globalFileDetail;
	}

	public String getProcessDetail() {
		return processDetail;
	}

	public void setProcessDetail(String processDetail) {
		this.processDetail = processDetail;
	}

	public List<String> getProcessList() {
		return processList;
	}

	public void setProcessList(List<String> processList) {
		this.processList = processList;
	}

	@Override
	public int getVisibilityId() {
		return visibilityId;
	}

	@Override
	public void setVisibilityId(int visibilityId) {
		this.visibilityId = visibilityId;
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
	public Timestamp getModifyDate() {
		return modifyDate;
	}
	
	public void setModifyDate(Timestamp modifyDate)
	{
		this.modifyDate = modifyDate;
	}


}
