/*
 * Carries the reference data a client receives on initialization: many lists of type descriptors,
 * plus print templates, user-experience settings, template categories, actions and endpoints,
 * methods, actors, providers, integrations and one version. Apart from two lookups, every method
 * is a plain accessor that assigns or returns the field directly, so unset fields are null and
 * returned lists are the same objects the setter received. getSecretsManager and hasSecretsManager
 * scan the integrations list for the same id and give matching answers.
 */
package com.brideno.assemblyHub.model.initialization;

import com.brideno.assemblyHub.model.PrintTemplate;
import com.brideno.assemblyHub.model.TypeDescriptor;
import com.brideno.assemblyHub.model.data.DataProviderImplementation;
import com.brideno.assemblyHub.model.integration.Integration;
import com.brideno.assemblyHub.model.management.Actor;
import com.brideno.assemblyHub.model.management.Version;
import com.brideno.assemblyHub.model.oa.OADescriptorMethod;
import com.brideno.assemblyHub.model.template.TemplateAction;
import com.brideno.assemblyHub.model.template.TemplateCategory;
import com.brideno.assemblyHub.model.template.TemplateEndpoint;
import com.brideno.assemblyHub.model.user.UserExperience;
import com.brideno.model.Model;

import java.util.List;

public class ClientInitialization implements Model
{
    /**
     * Each TypeDescriptor list is stored as given; the class applies no ordering, filtering or
     * deduplication to them.
     */
    private List<TypeDescriptor> style;
    private List<TypeDescriptor> variableTypes;
    private List<TypeDescriptor> visibility;
    private List<TypeDescriptor> modifiers;
    private List<TypeDescriptor> reports;
    private List<TypeDescriptor> checkpoint;
    private List<TypeDescriptor> messageTypes;
    private List<TypeDescriptor> targetTypes;
    private List<TypeDescriptor> testClassifications;
    private List<TypeDescriptor> functionClassifications;
    private List<TypeDescriptor> requirementTypes;
    private List<TypeDescriptor> requirementAttributeTypes;
    private List<PrintTemplate> print;

    /**
     * Stored and returned by reference like the descriptor lists; calling the setter replaces the
     * previous list object entirely.
     */
    private List<UserExperience> userExperience;

    private List<TemplateCategory> actionCategories;
    private List<OADescriptorMethod> methods;
    /**
     * The only single-valued field; every other field here is a list.
     */
    private Version version;
    private List<Actor> actors;

    private List<DataProviderImplementation> harmonyProviders;

    /**
     * Searched by the secrets-manager lookups below; a null list makes both report absence rather
     * than throw.
     */
    private List<Integration> integrations;

    /**
     * actionList and templateEndpoints are kept apart from actionCategories; nothing in this class
     * checks that an action belongs to a listed category.
     */
    private List<TemplateAction> actionList;
    private List<TemplateEndpoint> templateEndpoints;

    /**
     * Fixed constant supplied for the Model contract; the other models in this document return
     * 1904, 1909 and 1910, so each class has its own value.
     */
    @Override public short getSerializerId()
    {
        return 1850;
    }

    public List<TypeDescriptor> getStyle()
    {
        return style;
    }

    public void setStyle(List<TypeDescriptor> style)
    {
        this.style = style;
    }

    public List<TypeDescriptor> getVariableTypes()
    {
        return variableTypes;
    }

    public void setVariableTypes(List<TypeDescriptor> variableTypes)
    {
        this.variableTypes = variableTypes;
    }

    public List<TypeDescriptor> getVisibility()
    {
        return visibility;
    }

    public void setVisibility(List<TypeDescriptor> visibility)
    {
        this.visibility = visibility;
    }

    public List<TypeDescriptor> getModifiers()
    {
        return modifiers;
    }

    public void setModifiers(List<TypeDescriptor> modifiers)
    {
        this.modifiers = modifiers;
    }

    public List<TypeDescriptor> getReports()
    {
        return reports;
    }

    public void setReports(List<TypeDescriptor> reports)
    {
        this.reports = reports;
    }

    public List<TypeDescriptor> getCheckpoint()
    {
        return checkpoint;
    }

    public void setCheckpoint(List<TypeDescriptor> checkpoint)
    {
        this.checkpoint = checkpoint;
    }

    public List<TypeDescriptor> getMessageTypes()
    {
        return messageTypes;
    }

    public void setMessageTypes(List<TypeDescriptor> messageTypes)
    {
        this.messageTypes = messageTypes;
    }

    public List<TypeDescriptor> getTargetTypes()
    {
        return targetTypes;
    }

    public void setTargetTypes(List<TypeDescriptor> targetTypes)
    {
        this.targetTypes = targetTypes;
    }

    public List<TypeDescriptor> getFunctionClassifications()
    {
        return functionClassifications;
    }

    public void setFunctionClassifications(List<TypeDescriptor> functionClassifications)
    {
        this.functionClassifications = functionClassifications;
    }

    public List<TypeDescriptor> getRequirementTypes()
    {
        return requirementTypes;
    }

    public void setRequirementTypes(List<TypeDescriptor> requirementTypes)
    {
        this.requirementTypes = requirementTypes;
    }

    public List<TypeDescriptor> getRequirementAttributeTypes()
    {
        return requirementAttributeTypes;
    }

    public void setRequirementAttributeTypes(List<TypeDescriptor> requirementAttributeTypes)
    {
        this.requirementAttributeTypes = requirementAttributeTypes;
    }

    public List<PrintTemplate> getPrint()
    {
        return print;
    }

    public void setPrint(List<PrintTemplate> print)
    {
        this.print = print;
    }

    public List<UserExperience> getUserExperience()
    {
        return userExperience;
    }

    public void setUserExperience(List<UserExperience> userExperience)
    {
        this.userExperience = userExperience;
    }

    public List<TemplateCategory> getActionCategories()
    {
        return actionCategories;
    }

    public void setActionCategories(List<TemplateCategory> actionCategories)
    {
        this.actionCategories = actionCategories;
    }

    public List<OADescriptorMethod> getMethods()
    {
        return methods;
    }

    public void setMethods(List<OADescriptorMethod> methods)
    {
        this.methods = methods;
    }

    public List<Actor> getActors()
    {
        return actors;
    }

    public void setActors(List<Actor> actors)
    {
        this.actors = actors;
    }

    public List<DataProviderImplementation> getHarmonyProviders()
    {
        return harmonyProviders;
    }

    public void setHarmonyProviders(List<DataProviderImplementation> harmonyProviders)
    {
        this.harmonyProviders = harmonyProviders;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes what the
     * secrets-manager lookups see.
     */
    public List<Integration> getIntegrations()
    {
        return integrations;
    }

    // Integration id 7 identifies the secrets manager.
    public Integration getSecretsManager()
    {
        // A null integrations list yields null instead of a NullPointerException, so callers must
        // null-check the result.
        if(integrations == null) return null;

        // Linear scan in list order; if several entries carry id 7 the first one wins, and an
        // empty list falls through to null.
        for(Integration i : integrations)
        {
            if(i.getIntegrationId() == 7)
            {
                return i;
            }
        }
        return null;
    }

    /**
     * Repeats the scan in getSecretsManager and returns true exactly when that method would return
     * a non-null integration; if the id changes, both methods must change together.
     */
    public boolean hasSecretsManager()
    {
        // Mirrors the null guard above: no list means no secrets manager.
        if(integrations == null) return false;

        for(Integration i : integrations)
        {
            if(i.getIntegrationId() == 7)
            {
                // Stops at the first match; later entries are not examined.
                return true;
            }
        }
        return false;
    }

    public void setIntegrations(List<Integration> integrations)
    {
        this.integrations = integrations;
    }

    public List<TemplateAction> getActionList()
    {
        return actionList;
    }

    public void setActionList(List<TemplateAction> actionList)
    {
        this.actionList = actionList;
    }

    public List<TemplateEndpoint> getTemplateEndpoints()
    {
        return templateEndpoints;
    }

    public void setTemplateEndpoints(List<TemplateEndpoint> templateEndpoints)
    {
        this.templateEndpoints = templateEndpoints;
    }

    public Version getVersion()
    {
        return version;
    }

    public void setVersion(Version version)
    {
        this.version = version;
    }

    public List<TypeDescriptor> getTestClassifications()
    {
        return testClassifications;
    }

    public void setTestClassifications(List<TypeDescriptor> testClassifications)
    {
        this.testClassifications = testClassifications;
    }
}
