/*
 * Records one executed step: ids of the related test, step and suite executions and a parent,
 * status, start and stop times, a message, screenshot bytes, source text, free-form fields, and
 * implementation and action details. Steps nest through stepList, which starts empty, so a step
 * can hold child steps and form a tree. truncate caps the message length and is separate from the
 * setters.
 */
package com.brideno.assemblyHub.model.insight;

import com.brideno.model.Model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks the class with category "insight"; its fields tagged FilePointer refer by name to the
 * fields they point to.
 */
@Model.FileProvider(category = "insight")
public class InsightStep implements Model
{
    /**
     * Java serialization reads this static final long whatever its access level, so
     * package-private access still fixes the stream version.
     */
    static final long serialVersionUID = 1;

    private int id;
    private int testExecutionId;
    private int stepExecutionId;
    private int suiteExecutionId;
    private int parentId;
    private int status;
    private Timestamp startTime;
    private Timestamp stopTime;
    private String message;
    /**
     * Being transient, this string is left out of standard Java serialization; pointsTo names the
     * screenShot field, so renaming that field requires updating the string.
     */
    @FilePointer(pointsTo = "screenShot") public transient String _screenShot;
    private byte[] screenShot;
    private int imageDataId;
    private int sourceId;
    /**
     * Same pairing as _screenShot, here for the source field.
     */
    @FilePointer(pointsTo = "source") public transient String _source;
    private String source;
    private String freeFormat;
    private String freeText;
    private int implementationId;
    private int implementationVersion;
    private String actionName;
    private int actionId;

    /**
     * Starts as an empty ArrayList with room for 10, so getStepList returns a usable list unless
     * setStepList was given null.
     */
    private List<InsightStep> stepList = new ArrayList<>(10);

    @Override public short getSerializerId()
    {
        return 1904;
    }

    public int getId() {return id;}

    public void setId(int id) {this.id = id;}

    public int getTestExecutionId() {return testExecutionId;}

    public void setTestExecutionId(int testExecutionId) {this.testExecutionId = testExecutionId;}

    public int getStepExecutionId() {return stepExecutionId;}

    public void setStepExecutionId(int stepExecutionId) {this.stepExecutionId = stepExecutionId;}

    public int getSuiteExecutionId() {return suiteExecutionId;}

    public void setSuiteExecutionId(int suiteExecutionId) {this.suiteExecutionId = suiteExecutionId;}

    public int getParentId() {return parentId;}

    public void setParentId(int parentId) {this.parentId = parentId;}

    public int getStatus() {return status;}

    public void setStatus(int status) {this.status = status;}

    public Timestamp getStartTime() {return startTime;}

    public void setStartTime(Timestamp startTime) {this.startTime = startTime;}

    public Timestamp getStopTime() {return stopTime;}

    public void setStopTime(Timestamp stopTime) {this.stopTime = stopTime;}

    public String getMessage() {return message;}

    public void setMessage(String message) {this.message = message;}

    /**
     * Accessor names differ from the field: image data is read from and written to screenShot.
     */
    public byte[] getImageData()
    {
        return screenShot;
    }

    public void setImageData(byte[] screenShot)
    {
        this.screenShot = screenShot;
    }

    public int getImageDataId()
    {
        return imageDataId;
    }

    public void setImageDataId(int imageDataId)
    {
        this.imageDataId = imageDataId;
    }

    public int getSourceId()
    {
        return sourceId;
    }

    public void setSourceId(int sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getFreeFormat()
    {
        return freeFormat;
    }

    public void setFreeFormat(String freeFormat)
    {
        this.freeFormat = freeFormat;
    }

    public String getFreeText()
    {
        return freeText;
    }

    public void setFreeText(String freeText)
    {
        this.freeText = freeText;
    }

    public int getImplementationId()
    {
        return implementationId;
    }

    public void setImplementationId(int implementationId)
    {
        this.implementationId = implementationId;
    }

    public int getImplementationVersion()
    {
        return implementationVersion;
    }

    public void setImplementationVersion(int implementationVersion)
    {
        this.implementationVersion = implementationVersion;
    }

    public String getActionName()
    {
        return actionName;
    }

    public void setActionName(String actionName)
    {
        this.actionName = actionName;
    }

    public int getActionId()
    {
        return actionId;
    }

    public void setActionId(int actionId)
    {
        this.actionId = actionId;
    }

    public List<InsightStep> getStepList()
    {
        return stepList;
    }

    public void setStepList(List<InsightStep> stepList)
    {
        this.stepList = stepList;
    }

    /**
     * Only the message is shortened; other string fields are left as they are.
     */
    public void truncate()
    {
        // A null message or one of at most 2048 characters is left untouched; a 2048-character
        // message stays 2048 long.
        if(message != null && message.length() > 2048)
        {
            // A longer message keeps its first 2047 characters, so a 3000-character message
            // becomes 2047, one below the threshold checked above.
            message = message.substring(0, 2047);
        }
    }
}
