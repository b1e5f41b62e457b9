/*
 * Holds one integration record: its own ids and owner fields, a status and change flag, a style
 * and a type, alchemy values and timestamps. The descriptive fields are not stored here but read
 * and written through a separate IntegrationDetail object: name, description, package, artifact,
 * version, class name, component key and property list. Methods marked @Override satisfy the Model
 * and SimpleDetail interfaces it implements, and the rest are plain accessors. Every delegating
 * accessor goes through getIntegrationDetail(), so setIntegrationDetail swaps all of those values
 * at once.
 */
package com.brideno.assemblyHub.model.integration;

import com.brideno.model.Model;
import com.brideno.model.SimpleDetail;

import java.sql.Timestamp;
import java.util.List;

public class Integration implements Model, SimpleDetail {

	static final long serialVersionUID = 1L;

	/**
	 * The three ways an integration can be attached. integrationStyle stays null until
	 * setIntegrationStyle is called, so readers must allow for no style.
	 */
	public static enum INTEGRATION_STYLE {

		DEFINITION,
		ORGANIZATION,
		SUITE;

	}

	private int id;
	/**
	 * Created eagerly so the delegating getters and setters work on a fresh instance. If
	 * setIntegrationDetail is given null, each of them, and toString, throws NullPointerException.
	 */
	private IntegrationDetail integrationDetail = new IntegrationDetail();
	/**
	 * Kept apart from id; nothing in this class links or copies the two.
	 */
	private int integrationId;
	
	private int status;
	private String detail;
	
	/**
	 * No setter in this class touches this flag, so callers that edit fields must call
	 * setChanged(true) themselves.
	 */
	private boolean changed;
	private int userId;
	private int organizationId;
	private int suiteId;
	private String oDetail;
	
	private INTEGRATION_STYLE integrationStyle;
	/**
	 * A plain int with no link to integrationStyle; any value is accepted.
	 */
	private int integrationType;
	
	private int alchemyId;
	private int alchemySeed;
	
	private String referenceSuiteName;
	private int referenceSuiteID;
	/**
	 * The same java.sql.Timestamp as the imported type. Both start null and change only through
	 * their setters.
	 */
	private java.sql.Timestamp createDate, modifyDate;
	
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
	public short getSerializerId() {
		// A fixed value returned for every instance, whatever the field state; News in this
		// document returns 2400 instead.
		return 2000;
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
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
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
	public String getName() {
		// Read from integrationDetail at call time, so the result follows whichever detail object
		// is currently set.
		return getIntegrationDetail().getName();
	}

	@Override
	public void setName(String name) {
		getIntegrationDetail().setName(name);
	}

	@Override
	public String getDescription() {
		return getIntegrationDetail().getDescription();
	}

	public void setDescription(String description) {
		getIntegrationDetail().setDescription(description);
	}

	public String getPackageName() {
		return getIntegrationDetail().getPackageName();
	}

	public void setPackageName(String packageName) {
		getIntegrationDetail().setPackageName(packageName);
	}

	public String getArtifactName() {
		return getIntegrationDetail().getArtifactName();
	}

	public void setArtifactName(String artifactName) {
		getIntegrationDetail().setArtifactName(artifactName);
	}

	public String getModuleVersion() {
		// The module version is stored as the detail's version field, so getModuleVersion and
		// getIntegrationDetail().getVersion() are one value.
		return getIntegrationDetail().getVersion();
	}

	public void setModuleVersion(String version) {
		getIntegrationDetail().setVersion(version);
	}

	public String getClassName() {
		return getIntegrationDetail().getClassName();
	}

	public void setClassName(String className) {
		getIntegrationDetail().setClassName(className);
	}

	public String getComponentKey() {
		return getIntegrationDetail().getComponentKey();
	}

	public void setComponentKey(String componentKey) {
		getIntegrationDetail().setComponentKey(componentKey);
	}

	@Override
	public int getUserId() {
		return userId;
	}
	
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	@Override
	public int getOrganizationId() {
		return organizationId;
	}
	
	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	public List<IntegrationProperty> getPropertyList() {
		// Returns whatever list the current detail holds; setPropertyList stores into that same
		// detail.
		return getIntegrationDetail().getPropertyList();
	} 
	
	public void setPropertyList(List<IntegrationProperty> propertyList) {
		 getIntegrationDetail().setPropertyList(propertyList);
	}
	
	public INTEGRATION_STYLE getIntegrationStyle() {
		return integrationStyle;
	}

	public void setIntegrationStyle(INTEGRATION_STYLE integrationStyle) {
		this.integrationStyle = integrationStyle;
	}

	public int getIntegrationType() {
		return integrationType;
	}

	public void setIntegrationType(int integrationType) {
		this.integrationType = integrationType;
	}

	public IntegrationDetail getIntegrationDetail() {
		return integrationDetail;
	}

	public void setIntegrationDetail(IntegrationDetail integrationDetail) {
		this.integrationDetail = integrationDetail;
	}

	public int getIntegrationId() {
		return integrationId;
	}

	public void setIntegrationId(int integrationId) {
		this.integrationId = integrationId;
	}

	public int getSuiteId() {
		return suiteId;
	}

	public void setSuiteId(int suiteId) {
		this.suiteId = suiteId;
	}

	public String getODetail() {
		return oDetail;
	}

	public void setODetail(String oDetail) {
		this.oDetail = oDetail;
	}

	@Override
	public String toString() {
		// Shows only the name taken from the detail, so it returns null when no name has been set.
		return getName();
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
