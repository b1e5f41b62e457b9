/*
 * Holds one step of a test: the template implementation and action it runs, its modifier and
 * function-variable lists, pause settings, failure handling, verification data and a nested list
 * of child steps. Setting a template action or a template implementation also fills derived
 * fields: the display text, or the version, id, status and style id. Call those setters after any
 * direct setter of the same fields if the template's values must win. Change detection walks the
 * whole step tree. The template objects, the owning Song and the selection flag are transient, so
 * standard Java serialization leaves them out.
 */
package com.brideno.assemblyHub.model.test;

import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.assemblyHub.model.HasFunctionVariables;
import com.brideno.assemblyHub.model.template.TemplateAction;
import com.brideno.assemblyHub.model.template.TemplateImplementation;
import com.brideno.model.AlchemyIDContainer;
import com.brideno.model.Identifiable;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class Staff extends ChangeDetectionModel implements Identifiable, HasFunctionVariables{
	
	static final long serialVersionUID = 1L;
	
	/**
	 * alchemyId and alchemySeed back the overridden Alchemy getters and setters further down.
	 */
	private int templateImplId, checkpointId, alchemyId, alchemySeed;
	private List<AlchemyIDContainer> integrationList;
	private int pauseBefore = 0, waitFor = 0, pauseAfter = 0;
	private String output;
	/**
	 * The step's own modifiers live in variableList but are exposed as
	 * getModifierList/setModifierList; functionVariables is the separate list returned through
	 * HasFunctionVariables.
	 */
	private List<Modifier> variableList = new ArrayList<>(10), functionVariables = new ArrayList<>(10);
	private int status, actionId, parentId;
	/**
	 * Child steps, exposed as getStaffList; isChanged descends into them recursively.
	 */
	private List<Staff> stepList = new ArrayList<>(10);
	/**
	 * The t-prefixed fields mirror the template implementation: setTemplateImplementation
	 * overwrites tversion, tstatus and tstyleId (and templateImplId), but never tdescription.
	 */
	private int endpointId, templateId;
	private int tversion;
	private String tdescription;
	private int tstyleId, tstatus;
	private int verifiedBy;
	private Timestamp verifiedOn;
	private String sourceCode;
	
	/**
	 * Transient, so after standard deserialization these hold null, 0 or false until set again.
	 */
	private transient TemplateImplementation _templateImplementation;
	private transient TemplateAction templateAction;
	private transient Song test;
	private transient int generatorFileVersion;
	private transient boolean selected = false;
	
	private int onFailure;
	private String comment;
	private boolean breakpoint;
	
	private String requirements;
	
	private boolean invertResult;
	
	/**
	 * Derived text filled by setTemplateAction; setActionDisplay can overwrite it directly.
	 */
	private String actionDisplay;
	
	@Override
	public String toString(){
		// Prints only three fields; variableList appears through the list's own toString, which
		// calls each Modifier's toString.
		return "Staff{" +
				"templateImplId=" + templateImplId +
				", variableList=" + variableList +
				", actionId=" + actionId +
				'}';
	}

	@Override
	public short getSerializerId() {
		// Fixed serializer id for this type, distinct from the 3202 used by Symphony.
		return 3201;
	}
	
	@Override
	public boolean isChanged(){
		// changed comes from ChangeDetectionModel. If it is false, anyMatch asks each child in
		// order and stops at the first changed one. With children B and C where only B changed, C
		// is never asked, and a change anywhere deeper in the tree still bubbles up.
		if (changed) return true;
		return stepList.stream().anyMatch(s -> s.isChanged());
	}

	public int getTemplateImplId(){
		return templateImplId;
	}

	public void setTemplateImplId(int templateImplId) {
		this.templateImplId = templateImplId;
	}
	
	public int getCheckpointId(){
		return checkpointId;
	}

	public void setCheckpointId(int checkpointId) {
		this.checkpointId = checkpointId;
	}
	
	public void setIntegrationList(List<AlchemyIDContainer> integrationList){
		this.integrationList = integrationList;
	}
	public List<AlchemyIDContainer> getIntegrationList(){
		return integrationList;
	}

	public List<Modifier> getModifierList(){
		return variableList;
	}
	public void setModifierList(List<Modifier> modifierList){
		this.variableList = modifierList;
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

	public int getTemplateId() {
		return templateId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	public int getTversion() {
		return tversion;
	}

	public void setTversion(int tversion) {
		this.tversion = tversion;
	}

	public String getTdescription() {
		return tdescription;
	}

	public void setTdescription(String tdescription) {
		this.tdescription = tdescription;
	}

	public int getTstyleId() {
		return tstyleId;
	}

	public void setTstyleId(int tstyleId) {
		this.tstyleId = tstyleId;
	}

	public int getTstatus() {
		return tstatus;
	}

	public void setTstatus(int tstatus) {
		this.tstatus = tstatus;
	}

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns the live list, so edits through it change this step's children directly.
	 */
	public List<Staff> getStaffList() {
		return stepList;
	}
	
	public void setStaffList(List<Staff> staffList){
		this.stepList = staffList;
	}

	public int getVerifiedBy() {
		return verifiedBy;
	}

	public void setVerifiedBy(int verifiedBy) {
		this.verifiedBy = verifiedBy;
	}

	public Timestamp getVerifiedOn() {
		return verifiedOn;
	}

	public void setVerifiedOn(Timestamp verifiedOn) {
		this.verifiedOn = verifiedOn;
	}
	
	public TemplateAction getTemplateAction(){
		return templateAction;
	}

	public void setTemplateAction(TemplateAction templateAction){
		this.templateAction = templateAction;
		// A null action gives the permission message as display text; otherwise the action's
		// natural-language text is copied in. getActionDisplay keeps this text even if the action
		// is replaced later by other means.
		if (templateAction == null) actionDisplay = "You do not have permission to use this action!";
		else actionDisplay = templateAction.getNaturalLanguage();
	}

	public int getOnFailure() {
		return onFailure;
	}

	public void setOnFailure(int onFailure) {
		this.onFailure = onFailure;
	}

	public Song getTest(){
		return test;
	}
	
	public void setTest(Song test){
		this.test = test;
	}

	public TemplateImplementation getTemplateImplementation() {
		return _templateImplementation;
	}

	public void setTemplateImplementation(TemplateImplementation _templateImplementation) {
		this._templateImplementation = _templateImplementation;
		// Passing null clears only the transient reference; the copied version, id, status and
		// style id keep their previous values. For example, after setting an implementation with
		// version 4, setting null still leaves tversion at 4.
		if (_templateImplementation != null){
			this.tversion = _templateImplementation.getVersion();
			this.templateImplId = _templateImplementation.getId();
			this.tstatus = _templateImplementation.getStatus();
			this.tstyleId = _templateImplementation.getStyleId();
		}
	}

	public String getRequirements() {
		return requirements;
	}

	public void setRequirements(String requirements) {
		this.requirements = requirements;
	}

	public int getGeneratorFileVersion() {
		return generatorFileVersion;
	}

	public void setGeneratorFileVersion(int generatorFileVersion) {
		this.generatorFileVersion = generatorFileVersion;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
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
		// The name comes from the template action, so setTemplateAction must have stored a
		// non-null action first.
		return getTemplateAction().getName();
	}

	@Override
	public int getUserId(){
		// Always reports 0; a step carries no owning user of its own.
		return 0;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isBreakpoint() {
		return breakpoint;
	}

	public void setBreakpoint(boolean breakpoint) {
		this.breakpoint = breakpoint;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isInvertResult() {
		return invertResult;
	}

	public void setInvertResult(boolean invertResult) {
		this.invertResult = invertResult;
	}

	public int getPauseBefore() {
		return pauseBefore;
	}

	public void setPauseBefore(int pauseBefore) {
		this.pauseBefore = pauseBefore;
	}

	public int getWaitFor() {
		return waitFor;
	}

	public void setWaitFor(int waitFor) {
		this.waitFor = waitFor;
	}

	public int getPauseAfter() {
		return pauseAfter;
	}

	public void setPauseAfter(int pauseAfter) {
		this.pauseAfter = pauseAfter;
	}

	@Override
	public int getId(){
		// Always reports 0, so every step shares the same Identifiable id; tell steps apart by
		// other fields such as templateImplId or actionId.
		return 0;
	}

	public String getActionDisplay() {
		return actionDisplay;
	}

	public void setActionDisplay(String actionDisplay) {
		this.actionDisplay = actionDisplay;
	}

	@Override
	public List<Modifier> getFunctionVariables() {
		// Returns the live list used for HasFunctionVariables, separate from the modifier list.
		return functionVariables;
	}

	public void setFunctionVariables(List<Modifier> functionVariables) {
		this.functionVariables = functionVariables;
	}

}
