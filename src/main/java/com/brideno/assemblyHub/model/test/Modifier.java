package com.brideno.assemblyHub.model.test;

import com.brideno.assemblyHub.model.AlchemyProperty;
import com.brideno.assemblyHub.model.template.TemplateVariable;
import com.brideno.model.Model;

/**
 * The Class Modifier.
 */
public class Modifier implements Model, AlchemyProperty {

    /** The Constant serialVersionUID. */
    static final long serialVersionUID = 1L;

    /**
     * The value.
     */
    private String    value;

    /**
     * The input id.
     */
    private int       inputId;

    /**
     * The template id.
     */
    private int       templateId;

    /**
     * The input name.
     */
    private String    inputName;

    /**
     * The input description.
     */
    private String    inputDescription;

    /**
     * The input data.
     */
    private String    inputData;

    /**
     * The input default
     */
    private String inputDefault;

    /**
     * The input type id.
     */
    private int       inputTypeId;

    /**
     * The input required.
     */
    private int       inputRequired; 

    /**
     * The status.
     */
    private int       status;

    /**
     * The changed.
     */
    private boolean   changed;

    /**
     * The actual value.
     */
    private String    actualValue;

    /**
     * The realized value.
     */
    private transient String    realizedValue;

    /**
     * returns this modifier as a variable.
     *
     * @return template variable
     */
    public TemplateVariable asTemplateVariable() {
        // Builds a new variable from the input fields on every call, so edits made to the result
        // never flow back into this modifier.
        final TemplateVariable tV = new TemplateVariable();
        tV.setId(inputId);
        tV.setName(inputName);
        tV.setDescription(inputDescription);
        tV.setTypeId(inputTypeId);
        tV.setRequired(inputRequired);
        tV.setData(inputData);
        // The default comes from inputDefault. The value, actualValue and realizedValue fields are
        // not copied.
        tV.setDefaultValue(inputDefault);

        return tV;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getSerializerId() {
        // Serializer id for modifiers. It must not collide with the ids of other model types, such
        // as 3000 for Target and 3204 for Song.
        return 3200;
    }

    /**
     * Checks if is changed.
     *
     * @return the changed
     */
    public boolean isChanged() {
        return changed;
    }

    /**
     * Sets the changed.
     *
     * @param changed
     *            the changed to set
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value.
     *
     * @param value
     *            The value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the input id.
     *
     * @return the input id
     */
    public int getInputId() {
        return inputId;
    }

    /**
     * Sets the input id.
     *
     * @param inputId
     *            the inputId to set
     */
    public void setInputId(int inputId) {
        this.inputId = inputId;
    }

    /**
     * Gets the template id.
     *
     * @return the template id
     */
    public int getTemplateId() {
        return templateId;
    }

    /**
     * Sets the template id.
     *
     * @param templateId
     *            the templateId to set
     */
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Gets the input name.
     *
     * @return the input name
     */
    public String getInputName() {
        return inputName;
    }

    /**
     * Sets the input name.
     *
     * @param inputName
     *            the input name
     */
    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    /**
     * Gets the input description.
     *
     * @return the input description
     */
    public String getInputDescription() {
        return inputDescription;
    }

    /**
     * Sets the input description.
     *
     * @param inputDescription
     *            the new input description
     */
    public void setInputDescription(String inputDescription) {
        this.inputDescription = inputDescription;
    }

    /**
     * Gets the input type id.
     *
     * @return the input type id
     */
    public int getInputTypeId() {
        return inputTypeId;
    }

    /**
     * Sets the input type id.
     *
     * @param inputTypeId
     *            the new input type id
     */
    public void setInputTypeId(int inputTypeId) {
        this.inputTypeId = inputTypeId;
    }

    /**
     * Gets the input required.
     *
     * @return the input required
     */
    public int getInputRequired() {
        return inputRequired;
    }

    /**
     * Sets the input required.
     *
     * @param inputRequired
     *            the new input required
     */
    public void setInputRequired(int inputRequired) {
        this.inputRequired = inputRequired;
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
     * @param status
     *            the new status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Gets the input data.
     *
     * @return the input data
     */
    public String getInputData() {
        return inputData;
    }

    /**
     * Sets the input data.
     *
     * @param inputData
     *            the new input data
     */
    public void setInputData(String inputData) {
        this.inputData = inputData;
    }

    /**
     * Gets the actual value.
     *
     * @return the actual value
     */
    public String getActualValue() {
        return actualValue;
    }

    /**
     * Sets the actual value.
     *
     * @param actualValue
     *            the new actual value
     */
    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The output omits inputDefault and realizedValue. Null fields are printed as the text
        // "null".
        return "Modifier{" + "value=" + value + ", inputId=" + inputId + ", templateId=" + templateId
                + ", inputName=" + inputName + ", inputDescription=" + inputDescription + ", inputData=" + inputData
                + ", inputTypeId=" + inputTypeId + ", inputRequired=" + inputRequired + ", status=" + status
                + ", changed=" + changed + ", actualValue=" + actualValue + '}';
    }

    /**
     * Gets the realized value.
     *
     * @return the realized value
     */
    public String getRealizedValue() {
        // The realized value is transient, so it is lost when this object goes through Java
        // serialization and reads back as null afterwards.
        return realizedValue;
    }

    /**
     * Sets the realized value.
     *
     * @param realizedValue
     *            the new realized value
     */
    public void setRealizedValue(String realizedValue) {
        this.realizedValue = realizedValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTypeId() {
        // This is an alias of getInputTypeId. It reads and writes the same field as the input type
        // accessors, so the two sets of accessors can never disagree.
        return inputTypeId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTypeId(int typeId) {
        inputTypeId = typeId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultValue() {
        // This is backed by inputDefault, which asTemplateVariable also puts into the variable's
        // default.
        return inputDefault;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDefaultValue(String defaultValue) {
        inputDefault = defaultValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // This is an alias of inputName, so setName and setInputName overwrite each other.
        return inputName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setName(String name) {
        inputName = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription() {
        // This is an alias of inputDescription, and it shares storage with getInputDescription and
        // setInputDescription.
        return inputDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDescription(String description) {
        inputDescription = description;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getData() {
        // This is an alias of inputData, and it shares storage with getInputData and setInputData.
        return inputData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setData(String data) {
        inputData = data;
    }

}
