package com.brideno.assemblyHub.model.test.gherkin;

import com.brideno.model.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One scenario or background of a feature file: its name, description and steps, each step held
 * as "keyword:text".
 */
public class FeatureScenario implements Model {
    static final long serialVersionUID = 1L;

    private String testName;
    private String description;
    /**
     * Each entry is keyword and text joined by a colon, e.g. "Given:the cart is empty".
     */
    private List<String> stepList = new ArrayList<String>(10);

    /**
     * Id 3301 tells this model apart; keep it unique among models.
     */
    @Override
    public short getSerializerId() {
        return 3301;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getStepList() {
        return stepList;
    }

    public void setStepList(List<String> stepList) {
        this.stepList = stepList;
    }
}
