/*
 * Checks that FeatureFile turns Gherkin text into a suite name, a description, an optional
 * background and one test per scenario. Each step is flattened to the form "Keyword:text". Text
 * with no Feature gives empty values, while malformed text makes the parser's ParserException
 * escape from the constructor.
 */
package com.brideno.assemblyHub.model.test.gherkin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.cucumber.gherkin.ParserException;

import java.util.List;

import org.junit.jupiter.api.Test;

class FeatureFileTest {

    @Test
    void featureBecomesSuiteWithBackgroundAndScenarios() {
        FeatureFile feature = new FeatureFile("Feature: Login\n  Users sign in.\n\n"
                + "  Background:\n    Given a user\n\n"
                + "  Scenario: ok\n    Given a user\n    When he logs in\n    Then he sees home\n\n"
                + "  Scenario: bad\n    When he types a wrong password\n    Then he sees an error\n");

        assertEquals("Login", feature.getSuiteName());
        // The description is trimmed before comparing, so surrounding whitespace from the indented
        // line is not checked.
        assertEquals("Users sign in.", feature.getSuiteDescription().trim());
        assertEquals(List.of("Given:a user"), feature.getBackground().getStepList());
        assertEquals(2, feature.getTestList().size());
        // "Given a user" appears here only because this scenario writes it out. The second
        // scenario shows that background steps are not copied into each test.
        assertEquals(List.of("Given:a user", "When:he logs in", "Then:he sees home"), feature.getTestList().get(0).getStepList());
        assertEquals(List.of("When:he types a wrong password", "Then:he sees an error"), feature.getTestList().get(1).getStepList());
    }

    @Test
    void textWithoutFeatureIsEmptyAndBadTextIsRejected() {
        // A comment-only file gives an empty name, a null background and an empty, non-null test
        // list.
        FeatureFile empty = new FeatureFile("# only a comment\n");
        assertEquals("", empty.getSuiteName());
        assertNull(empty.getBackground());
        assertTrue(empty.getTestList().isEmpty());

        // A second Feature keyword in the same text makes the parser fail.
        assertThrows(ParserException.class, () -> new FeatureFile("Feature: A\n  Scenario: s\n    Given x\nFeature: B\n"));
    }
}
