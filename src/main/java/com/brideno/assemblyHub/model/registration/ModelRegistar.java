/*
 * Registers a fixed list of model classes with the registry returned by
 * ModelRegistration.instance(), in one static pass. registerModels calls registerModel once per
 * class, passing the Class object rather than an instance. The calls are grouped by the package
 * each class is imported from, starting with the base model package and ending with the user
 * package. The class keeps no state of its own; all effect lies in what the registry does with
 * each class. Adding a model means importing it here and adding one more registerModel line.
 */
package com.brideno.assemblyHub.model.registration;

import com.brideno.assemblyHub.model.AdapterDefinition;
import com.brideno.assemblyHub.model.ChangeDetectionModel;
import com.brideno.assemblyHub.model.Confidence;
import com.brideno.assemblyHub.model.DeviceApplication;
import com.brideno.assemblyHub.model.IDKeyWrapper;
import com.brideno.assemblyHub.model.KeepAliveSpecification;
import com.brideno.assemblyHub.model.KeyWrapper;
import com.brideno.assemblyHub.model.KeyWrapperCollection;
import com.brideno.assemblyHub.model.License;
import com.brideno.assemblyHub.model.LicenseComponent;
import com.brideno.assemblyHub.model.LocalUser;
import com.brideno.assemblyHub.model.PrintTemplate;
import com.brideno.assemblyHub.model.TypeDescriptor;
import com.brideno.assemblyHub.model.data.DataField;
import com.brideno.assemblyHub.model.data.DataProviderImplementation;
import com.brideno.assemblyHub.model.data.DataProviderProperty;
import com.brideno.assemblyHub.model.data.DataSource;
import com.brideno.assemblyHub.model.data.DataTable;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTarget;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargetRouter;
import com.brideno.assemblyHub.model.executionTarget.ExecutionTargets;
import com.brideno.assemblyHub.model.executionTarget.SupportedProperty;
import com.brideno.assemblyHub.model.executionTarget.SupportedRouter;
import com.brideno.assemblyHub.model.generator.CompilePacket;
import com.brideno.assemblyHub.model.generator.GeneratorDefinition;
import com.brideno.assemblyHub.model.generator.GeneratorFile;
import com.brideno.assemblyHub.model.generator.GeneratorFolder;
import com.brideno.assemblyHub.model.generator.GeneratorQueue;
import com.brideno.assemblyHub.model.generator.GeneratorTemplate;
import com.brideno.assemblyHub.model.insight.AnalyticsISuite;
import com.brideno.assemblyHub.model.insight.AnalyticsITest;
import com.brideno.assemblyHub.model.insight.AnalyticsITestExecution;
import com.brideno.assemblyHub.model.insight.InsightSession;
import com.brideno.assemblyHub.model.insight.InsightStep;
import com.brideno.assemblyHub.model.insight.InsightSuite;
import com.brideno.assemblyHub.model.insight.InsightSuiteExecution;
import com.brideno.assemblyHub.model.insight.InsightTest;
import com.brideno.assemblyHub.model.insight.InsightTestExecution;
import com.brideno.assemblyHub.model.insight.SuiteCommand;
import com.brideno.assemblyHub.model.insight.TestCommand;
import com.brideno.assemblyHub.model.integration.Integration;
import com.brideno.assemblyHub.model.integration.IntegrationProperty;
import com.brideno.assemblyHub.model.management.Actor;
import com.brideno.assemblyHub.model.management.Feature;
import com.brideno.assemblyHub.model.management.Version;
import com.brideno.assemblyHub.model.news.News;
import com.brideno.assemblyHub.model.oa.OACollection;
import com.brideno.assemblyHub.model.oa.OAContext;
import com.brideno.assemblyHub.model.oa.OADescriptor;
import com.brideno.assemblyHub.model.oa.OADescriptorMethod;
import com.brideno.assemblyHub.model.oa.TagContainer;
import com.brideno.assemblyHub.model.releaseNotes.ReleaseNote;
import com.brideno.assemblyHub.model.target.Target;
import com.brideno.assemblyHub.model.target.TargetConfiguration;
import com.brideno.assemblyHub.model.target.TargetProperty;
import com.brideno.assemblyHub.model.target.TargetVersion;
import com.brideno.assemblyHub.model.template.TemplateAction;
import com.brideno.assemblyHub.model.template.TemplateCategory;
import com.brideno.assemblyHub.model.template.TemplateEndpoint;
import com.brideno.assemblyHub.model.template.TemplateEndpointStyle;
import com.brideno.assemblyHub.model.template.TemplateImplementation;
import com.brideno.assemblyHub.model.template.TemplateImplementationVariables;
import com.brideno.assemblyHub.model.template.TemplateVariable;
import com.brideno.assemblyHub.model.test.Modifier;
import com.brideno.assemblyHub.model.test.Song;
import com.brideno.assemblyHub.model.test.Staff;
import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.assemblyHub.model.test.SynchronizationPoint;
import com.brideno.assemblyHub.model.test.gherkin.FeatureFile;
import com.brideno.assemblyHub.model.test.gherkin.FeatureScenario;
import com.brideno.assemblyHub.model.user.SessionAudit;
import com.brideno.assemblyHub.model.user.SessionUsage;
import com.brideno.assemblyHub.model.user.UserExperience;
import com.brideno.assemblyHub.model.user.UserUsage;
import com.brideno.model.registration.ModelRegistration;

/**
 * Only a static method is declared, so callers never need an instance, though the default
 * constructor is still public.
 */
public class ModelRegistar {

	/**
	 * Runs 75 registerModel calls top to bottom with no checks or branching. If any call throws,
	 * the exception propagates and each class after it stays unregistered, leaving the registry
	 * partly filled.
	 */
	public static void registerModels() {
		
		// Each call fetches the registry through instance() afresh instead of holding it in a
		// local. Passing a class literal loads the class without running its static initializers;
		// those run only if registerModel triggers them. This first group holds the classes
		// imported straight from the base model package.
		ModelRegistration.instance().registerModel(AdapterDefinition.class);
		ModelRegistration.instance().registerModel(ChangeDetectionModel.class);
		ModelRegistration.instance().registerModel(Confidence.class);
		ModelRegistration.instance().registerModel(DeviceApplication.class);
		ModelRegistration.instance().registerModel(IDKeyWrapper.class);
		ModelRegistration.instance().registerModel(KeepAliveSpecification.class);
		ModelRegistration.instance().registerModel(KeyWrapper.class);
		ModelRegistration.instance().registerModel(KeyWrapperCollection.class);
		ModelRegistration.instance().registerModel(License.class);
		ModelRegistration.instance().registerModel(LicenseComponent.class);
		ModelRegistration.instance().registerModel(LocalUser.class);
		ModelRegistration.instance().registerModel(PrintTemplate.class);
		ModelRegistration.instance().registerModel(TypeDescriptor.class);
		
		// Execution target classes, registered ahead of the generator and data groups although the
		// imports list data first; the calls, not the imports, fix the order.
		ModelRegistration.instance().registerModel(ExecutionTarget.class);
		ModelRegistration.instance().registerModel(ExecutionTargets.class);
		ModelRegistration.instance().registerModel(ExecutionTargetRouter.class);
		ModelRegistration.instance().registerModel(ExecutionTargets.class);
		ModelRegistration.instance().registerModel(SupportedRouter.class);
		ModelRegistration.instance().registerModel(SupportedProperty.class);
		
		// Generator classes except CompilePacket, which shares their package but is registered on
		// its own further down.
		ModelRegistration.instance().registerModel(GeneratorDefinition.class);
		ModelRegistration.instance().registerModel(GeneratorFile.class);
		ModelRegistration.instance().registerModel(GeneratorFolder.class);
		ModelRegistration.instance().registerModel(GeneratorQueue.class);
		ModelRegistration.instance().registerModel(GeneratorTemplate.class);
		
		ModelRegistration.instance().registerModel(DataSource.class);
		ModelRegistration.instance().registerModel(DataField.class);
		ModelRegistration.instance().registerModel(DataProviderImplementation.class);
		ModelRegistration.instance().registerModel(DataProviderProperty.class);
		ModelRegistration.instance().registerModel(DataTable.class);
		
		// Eleven classes from the insight package, analytics types and the SuiteCommand and
		// TestCommand types among them.
		ModelRegistration.instance().registerModel(AnalyticsISuite.class);
		ModelRegistration.instance().registerModel(AnalyticsITest.class);
		ModelRegistration.instance().registerModel(AnalyticsITestExecution.class);
		ModelRegistration.instance().registerModel(InsightSession.class);
		ModelRegistration.instance().registerModel(InsightStep.class);
		ModelRegistration.instance().registerModel(InsightSuite.class);
		ModelRegistration.instance().registerModel(InsightSuiteExecution.class);
		ModelRegistration.instance().registerModel(InsightTest.class);
		ModelRegistration.instance().registerModel(InsightTestExecution.class);
		ModelRegistration.instance().registerModel(SuiteCommand.class);
		ModelRegistration.instance().registerModel(TestCommand.class);
		
		// Integration, whose getSerializerId returns 2000, goes in with its property class.
		// IntegrationDetail, which Integration delegates its descriptive fields to, is not passed
		// here.
		ModelRegistration.instance().registerModel(Integration.class);
		ModelRegistration.instance().registerModel(IntegrationProperty.class);
		
		// Feature here is the management class; the gherkin FeatureFile and FeatureScenario are
		// separate classes registered near the end.
		ModelRegistration.instance().registerModel(Actor.class);
		ModelRegistration.instance().registerModel(Feature.class);
		ModelRegistration.instance().registerModel(Version.class);
		
		// CompilePacket comes from the generator package but stands alone between the management
		// and news groups.
		ModelRegistration.instance().registerModel(CompilePacket.class);
		
		// News, whose getSerializerId returns 2400, is the one class imported from the news
		// package.
		ModelRegistration.instance().registerModel(News.class);
		
		// Five classes from the oa package, TagContainer among them even though its name lacks the
		// OA prefix.
		ModelRegistration.instance().registerModel(OACollection.class);
		ModelRegistration.instance().registerModel(OAContext.class);
		ModelRegistration.instance().registerModel(OADescriptor.class);
		ModelRegistration.instance().registerModel(OADescriptorMethod.class);
		ModelRegistration.instance().registerModel(TagContainer.class);
		
		ModelRegistration.instance().registerModel(ReleaseNote.class);
		
		// The target itself plus its configuration, property and version types.
		ModelRegistration.instance().registerModel(Target.class);
		ModelRegistration.instance().registerModel(TargetConfiguration.class);
		ModelRegistration.instance().registerModel(TargetProperty.class);
		ModelRegistration.instance().registerModel(TargetVersion.class);
		
		// Seven template classes covering actions, categories, endpoints and their styles,
		// implementations with their variables, and plain variables.
		ModelRegistration.instance().registerModel(TemplateAction.class);
		ModelRegistration.instance().registerModel(TemplateCategory.class);
		ModelRegistration.instance().registerModel(TemplateEndpoint.class);
		ModelRegistration.instance().registerModel(TemplateEndpointStyle.class);
		ModelRegistration.instance().registerModel(TemplateImplementation.class);
		ModelRegistration.instance().registerModel(TemplateImplementationVariables.class);
		ModelRegistration.instance().registerModel(TemplateVariable.class);
		
		// Classes from the test package; the gherkin feature classes from its test.gherkin
		// subpackage follow as their own group.
		ModelRegistration.instance().registerModel(Modifier.class);
		ModelRegistration.instance().registerModel(Song.class);
		ModelRegistration.instance().registerModel(Staff.class);
		ModelRegistration.instance().registerModel(Symphony.class);
		ModelRegistration.instance().registerModel(SynchronizationPoint.class);
		
		ModelRegistration.instance().registerModel(FeatureFile.class);
		ModelRegistration.instance().registerModel(FeatureScenario.class);

		// The user package closes the pass with session and usage classes, UserExperience among
		// them; registerModels returns after the last of these.
		ModelRegistration.instance().registerModel(SessionAudit.class);
		ModelRegistration.instance().registerModel(SessionUsage.class);
		ModelRegistration.instance().registerModel(UserExperience.class);
		ModelRegistration.instance().registerModel(UserUsage.class);
	}
}
