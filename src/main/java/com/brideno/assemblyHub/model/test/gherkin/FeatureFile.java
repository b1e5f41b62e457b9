/*
 * Turns Gherkin feature text into a serializable model: the constructor runs the cucumber Gherkin
 * parser, copies the feature name and description, then walks each feature child in document order
 * through parseChild. Scenarios become FeatureScenario entries in testList, at most one background
 * is kept, and rule children are flattened into the same list. Each step is stored as its trimmed
 * keyword, a colon and its text. The no-argument constructor skips parsing and leaves the fields
 * to the setters.
 */
package com.brideno.assemblyHub.model.test.gherkin;

import com.brideno.model.Model;

import io.cucumber.gherkin.GherkinDocumentBuilder;
import io.cucumber.gherkin.Parser;
import io.cucumber.messages.IdGenerator;
import io.cucumber.messages.Messages;

import java.util.ArrayList;
import java.util.List;

public class FeatureFile implements Model {
    static final long serialVersionUID = 1L;

    @Override
    public short getSerializerId() {
        return 3300;
    }

    private String suiteName;
    private String suiteDescription;
    private FeatureScenario background;

    /**
     * Initial capacity only; the list grows as scenarios are added, and getTestList hands out this
     * live list, so callers' changes show up here.
     */
    private List<FeatureScenario> testList = new ArrayList<FeatureScenario>(10);

    public FeatureFile() {
        // Allow non-argument constructor
    }

    public FeatureFile(String featureSpec) {
        IdGenerator idGenerator = new IdGenerator.UUID();
        GherkinDocumentBuilder documentBuilder = new GherkinDocumentBuilder(idGenerator);
        Parser<Messages.GherkinDocument.Builder> parser = new Parser<Messages.GherkinDocument.Builder>(documentBuilder);
        // Malformed Gherkin makes the parser throw here, so the constructor fails and no partly
        // filled model is returned.
        Messages.GherkinDocument gherkinDocument = parser.parse(featureSpec).build();

        this.suiteName = gherkinDocument.getFeature().getName();
        this.suiteDescription = gherkinDocument.getFeature().getDescription();

        for (Messages.GherkinDocument.Feature.FeatureChild child : gherkinDocument.getFeature().getChildrenList()) {
            parseChild(child);
        }
    }

    private void parseChild(Messages.GherkinDocument.Feature.FeatureChild child) {
        // The null check keeps only the first background met; a later background child fails this
        // test and matches neither other branch, so it is dropped.
        if (child.hasBackground() && this.getBackground() == null) {
            Messages.GherkinDocument.Feature.Background background = child.getBackground();

            this.setBackground(new FeatureScenario());
            this.getBackground().setTestName(background.getName());
            this.getBackground().setDescription(background.getDescription());

            // Keyword and text are joined with a colon after trimming the keyword, e.g. keyword
            // "Given " and text "a user" give "Given:a user".
            for (Messages.GherkinDocument.Feature.Step step : background.getStepsList())
                this.getBackground().getStepList().add(step.getKeyword().trim() + ":" + step.getText());

        } else if (child.hasScenario()) {
            Messages.GherkinDocument.Feature.Scenario scenario = child.getScenario();

            FeatureScenario newTest = new FeatureScenario();
            newTest.setTestName(scenario.getName());
            newTest.setDescription(scenario.getDescription());

            for (Messages.GherkinDocument.Feature.Step step : scenario.getStepsList())
                newTest.getStepList().add(step.getKeyword().trim() + ":" + step.getText());

            // Scenarios are appended in the order the parser lists them, so testList keeps
            // document order.
            this.getTestList().add(newTest);

        } else if (child.hasRule()) {
            // A rule's children go to the RuleChild overload, which has no rule branch, so the
            // rule itself is not recorded and its scenarios join the flat testList.
            for (Messages.GherkinDocument.Feature.FeatureChild.RuleChild ruleChild : child.getRule()
                    .getChildrenList())
                parseChild(ruleChild);
        }
    }

    private void parseChild(Messages.GherkinDocument.Feature.FeatureChild.RuleChild child) {
        // Same first-background rule as at feature level: a rule background counts only if no
        // background was set before it.
        if (child.hasBackground() && this.getBackground() == null) {
            Messages.GherkinDocument.Feature.Background background = child.getBackground();

            this.setBackground(new FeatureScenario());
            this.getBackground().setTestName(background.getName());
            this.getBackground().setDescription(background.getDescription());

            for (Messages.GherkinDocument.Feature.Step step : background.getStepsList())
                this.getBackground().getStepList().add(step.getKeyword().trim() + ":" + step.getText());

        } else if (child.hasScenario()) {
            Messages.GherkinDocument.Feature.Scenario scenario = child.getScenario();

            FeatureScenario newTest = new FeatureScenario();
            newTest.setTestName(scenario.getName());
            newTest.setDescription(scenario.getDescription());

            for (Messages.GherkinDocument.Feature.Step step : scenario.getStepsList())
                newTest.getStepList().add(step.getKeyword().trim() + ":" + step.getText());

            this.getTestList().add(newTest);
        }
    }

    public String getSuiteName() {
        return suiteName;
    }

    public void setSuiteName(String suiteName) {
        this.suiteName = suiteName;
    }

    public String getSuiteDescription() {
        return suiteDescription;
    }

    public void setSuiteDescription(String suiteDescription) {
        this.suiteDescription = suiteDescription;
    }

    public FeatureScenario getBackground() {
        return background;
    }

    public void setBackground(FeatureScenario background) {
        this.background = background;
    }

    public List<FeatureScenario> getTestList() {
        return testList;
    }

    public void setTestList(List<FeatureScenario> testList) {
        this.testList = testList;
    }
}
