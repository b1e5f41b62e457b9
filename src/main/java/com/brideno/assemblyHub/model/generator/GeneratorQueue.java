/*
 * Records one request in the generator queue: what was asked for (action), how far it has got
 * (step, status, actionStatus), when it was submitted and finished, and the source and binary
 * packages with their logs. Display text comes from the state. getName prefers an explicit name
 * and otherwise builds one from the action and suite name. getDescription combines actionStatus,
 * step and action into a result prefix and adds the submit and completion times. Calling
 * setActionStatus also resets completeDate to now, which in turn changes what getModifyDate and
 * getDescription report.
 */
package com.brideno.assemblyHub.model.generator;

import com.brideno.model.Model;
import com.brideno.model.SimpleDetail;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Queue entry for Assembly Generator
 */
@Model.FileProvider(category = "generation")
public class GeneratorQueue implements Model, SimpleDetail {

	/**
	 * Each instance has its own formatter, which matters because SimpleDateFormat is not safe to
	 * share across threads. The pattern gives month/day/four-digit year, the literal word at, and
	 * 24-hour time with seconds.
	 */
	private final transient SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy 'at' HH:mm:ss");

	static final long serialVersionUID = 1L;
	
	/**
	 * Each transient pointer's pointsTo value is exactly the name of one private field below, so
	 * renaming either side breaks the link.
	 */
	@FilePointer(pointsTo="sourceLog")
	public transient String _sourceLog;
	@FilePointer(pointsTo="sourcePackage")
	public transient String _sourcePackage;
	@FilePointer(pointsTo="compileLog")
	public transient String _compileLog;
	@FilePointer(pointsTo="binaryPackage")
	public transient String _binaryPackage;
	@FilePointer(pointsTo="executionLog")
	public transient String _executionLog;
	
	private int id;
	/**
	 * Byte-array and encoded-string forms of each package are separate fields, and their setters
	 * do not update each other.
	 */
	private byte sourcePackage[];
	private String sourcePackageEncoded;
	private String compileLog;
	private int action;
	private int status;
	private int symphonyId;
	private String suiteName;
	private byte binaryPackage[];
	private String binaryPackageEncoded;
	private Timestamp createDate;
	private Timestamp completeDate;
	private int actionStatus;
	private String executionLog;
	private int userId;
	private int organizationId;
	private String sourceLog;
	private int endpointId;
	private int generatorId;
	private int step;
	private String ext;
	private int sourceIntegrationId;
	private String name;
	/**
	 * Starts at 0 in every new entry.
	 */
	private int preserveFlag = 0;
	
	/**
	 * Return date this queue request changed state
	 * @return the completion date, or the epoch if none is set
	 */
	public Timestamp getModifyDate()
	{
		// Never returns null: an entry with no completion date reports the epoch, so it orders
		// before every completed entry when sorted by this value.
		if(completeDate != null)
		{
			return completeDate;
		}
		else
		{
			return new Timestamp(0);
		}
		
	}

	public Timestamp getCreateDate()
	{
		return createDate;
	}

	public short getSerializerId()
	{
		return 1603;
	}
	
	public GeneratorQueue()
	{
		
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public byte[] getSourcePackage() {
		return sourcePackage;
	}

	public void setSourcePackage(byte[] sourcePackage) {
		this.sourcePackage = sourcePackage;
	}

	public String getCompileLog() {
		return compileLog;
	}

	public void setCompileLog(String compileLog) {
		this.compileLog = compileLog;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getSymphonyId() {
		return symphonyId;
	}

	public void setSymphonyId(int symphonyId) {
		this.symphonyId = symphonyId;
	}

	public byte[] getBinaryPackage() {
		return binaryPackage;
	}

	public void setBinaryPackage(byte[] binaryPackage) {
		this.binaryPackage = binaryPackage;
	}

	public Timestamp getCompleteDate() {
		return completeDate;
	}

	/**
	 * Overwrites whatever setActionStatus stamped; calling setActionStatus afterwards replaces
	 * this value again.
	 */
	public void setCompleteDate(Timestamp completeDate) {
		this.completeDate = completeDate;
	}

	public int getActionStatus() {
		return actionStatus;
	}

	/**
	 * Sets the action status and stamps the completion date with the current time.
	 * @param actionStatus
	 */
	public void setActionStatus(int actionStatus) {
		this.actionStatus = actionStatus;
		// Each call moves completeDate forward, even if the status value is unchanged.
		this.completeDate = new Timestamp(System.currentTimeMillis());
	}

	public String getExecutionLog() {
		return executionLog;
	}

	public void setExecutionLog(String executionLog) {
		this.executionLog = executionLog;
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

	public String getSourceLog() {
		return sourceLog;
	}

	public void setSourceLog(String sourceLog) {
		this.sourceLog = sourceLog;
	}

	public int getEndpointId() {
		return endpointId;
	}

	public void setEndpointId(int endpointId) {
		this.endpointId = endpointId;
	}

	public int getGeneratorId() {
		return generatorId;
	}

	public void setGeneratorId(int generatorId) {
		this.generatorId = generatorId;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public String getSuiteName() {
		return suiteName;
	}

	public void setSuiteName(String suiteName) {
		this.suiteName = suiteName;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getSourcePackageEncoded() {
		return sourcePackageEncoded;
	}

	public void setSourcePackageEncoded(String sourcePackageEncoded) {
		this.sourcePackageEncoded = sourcePackageEncoded;
	}

	public String getBinaryPackageEncoded() {
		return binaryPackageEncoded;
	}

	public void setBinaryPackageEncoded(String binaryPackageEncoded) {
		this.binaryPackageEncoded = binaryPackageEncoded;
	}

	public int getSourceIntegrationId() {
		return sourceIntegrationId;
	}

	public void setSourceIntegrationId(int sourceIntegrationId) {
		this.sourceIntegrationId = sourceIntegrationId;
	}

	@Override
	public String getDescription() {

		StringBuilder sB = new StringBuilder();
		// An actionStatus of -1 takes precedence over reaching the last step: with action 2, step
		// 2 and actionStatus -1 the prefix is FAILED. With actionStatus 0 the same entry gives
		// SUCCEEDED. With step 1 and actionStatus 0 it gets no prefix.
		if (actionStatus == -1) {
			sB.append("FAILED - ");
		} else if (step == action) {
			sB.append("SUCCEEDED - ");
		}
		// Expects createDate to be set; the completion part is added only when completeDate is not
		// null.
		sB.append("Submitted ").append(dateFormat.format(createDate));
		if (completeDate != null) {
			sB.append(" and Completed ").append(dateFormat.format(completeDate));

		}
		return sB.toString();
	}

	/**
	 * There is no alchemy state here: both getters return 0 and both setters ignore their
	 * argument.
	 */
	@Override
	public int getAlchemyId() {
		return 0;
	}

	@Override
	public int getAlchemySeed() {
		return 0;
	}

	@Override
	public void setAlchemyId(int alchemyId) {

	}

	@Override
	public void setAlchemySeed(int alchemySeed) {

	}

	@Override
	public String getName() {
		// An explicit name always wins. Otherwise, with action 2 and suiteName S, the result is
		// "Executable request for S"; action 1 gives the source wording; any other action returns
		// suiteName alone, which may be null.
		if (name != null) {
			return name;
		} else {
			switch (action) {
			case 1:
				return "Source generation request for " + suiteName;
			case 2:
				return "Executable request for " + suiteName;
			default:
				return suiteName;
			}
		}
	}

	public String toString() {
		StringBuilder sB = new StringBuilder();

		// Uses the same action codes as getName (1 = Source, 2 = Build, anything else = Request),
		// followed by the formatted createDate.
		switch (action) {
		case 1:
			sB.append("Source: ");
			break;
		case 2:
			sB.append("Build: ");
			break;
		default:
			sB.append("Request: ");
		}
		sB.append(dateFormat.format(createDate));

		return sB.toString();
	}

	public int getPreserveFlag() {
		return preserveFlag;
	}

	public void setPreserveFlag(int preserveFlag) {
		this.preserveFlag = preserveFlag;
	}
}
