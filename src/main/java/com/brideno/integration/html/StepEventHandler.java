/*
 * Tracks the steps of the current suite's tests and exports their captured artifacts. BEFORE adds
 * a step to its test. FAILURE and SUCCESS copy the message, the Base64-encoded screenshot and the
 * page source into the existing step and set status -1 or 1. After every hook, processStep writes
 * any screenshot and source to the serializer's folders, swaps the inline data for relative URIs,
 * and recurses into child steps. The test is found by the payload's test execution id, so a step
 * whose test was never added by TestEventHandler is logged and dropped.
 */
package com.brideno.integration.html;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.StepEvent;
import com.brideno.integration.html.model.StepEntry;
import com.brideno.integration.html.model.TestEntry;
import com.brideno.model.StepPayload;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class StepEventHandler extends AbstractEventHandler<StepPayload> {
    private final EventHook eventHook;
    private final HTMLSerializer serializer;

    public StepEventHandler(int eventHook, HTMLSerializer serializer) {
        // Only step events reach this handler.
        super(EventAction.ALL, eventHook, StepEvent.EVENT_TYPE);
        // Resolves the numeric hook id to its enum constant, which _handleEvent switches on.
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.serializer = serializer;
    }

    /**
     * Same as above but limited to one named action instead of EventAction.ALL.
     */
    public StepEventHandler(int eventHook, String eventAction, HTMLSerializer serializer) {
        super(new EventAction(eventAction), eventHook, StepEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.serializer = serializer;
    }

    @Override
    protected void _handleEvent(Event<StepPayload> e) {

        // Needs the suite BEFORE event to have run; with no SuiteEntry this throws, and this
        // method has no catch.
        TestEntry testEntry = serializer.getSuiteEntry().getTest(e.getPayload().getTestExecutionId());
        if (testEntry == null) {
            log.error("Could not locate a test with ID " + e.getPayload().getTestExecutionId());
            return;
        }

        switch (eventHook) {
            case AFTER:
                // AFTER changes no fields but still reaches processStep below.
                break;
            case BEFORE:
                // Creates the entry that FAILURE and SUCCESS later look up by step id; without a
                // prior BEFORE they only log.
                testEntry.addStep(new StepEntry(e.getPayload()));
                break;
            case FAILURE: {
                StepEntry stepEntry = testEntry.getStep(e.getPayload().getStepId());
                if (stepEntry != null) {
                    stepEntry.setMessage(e.getPayload().getMessage());
                    if (e.getPayload().getScreenShot() != null) {
                        // Raw screenshot bytes become Base64 text (pure ASCII, so the default
                        // charset is harmless); processStep decodes them back to bytes straight
                        // away.
                        stepEntry.setScreenShot(new String(Base64.getEncoder().encode(e.getPayload().getScreenShot()), Charset.defaultCharset()));
                    }
                    stepEntry.setSource(e.getPayload().getSource());
                    // -1 marks failure and 1 success, the same codes the suite and test entries
                    // use.
                    stepEntry.setStatus(-1);
                } else {
                    log.error("Could not locate step with id " + e.getPayload().getStepId());
                }
                break;
            }
            case SUCCESS: {
                StepEntry stepEntry = testEntry.getStep(e.getPayload().getStepId());
                if (stepEntry != null) {
                    stepEntry.setMessage(e.getPayload().getMessage());
                    if (e.getPayload().getScreenShot() != null) {
                        stepEntry.setScreenShot(new String(Base64.getEncoder().encode(e.getPayload().getScreenShot()), Charset.defaultCharset()));
                    }
                    stepEntry.setSource(e.getPayload().getSource());
                    stepEntry.setStatus(1);
                } else {
                    log.error("Could not locate step with id " + e.getPayload().getStepId());
                }
                break;
            }
        }
        // Process the step
        StepEntry currentStep = testEntry.getStep(e.getPayload().getStepId());
        if (currentStep != null) {
            processStep(currentStep);
        }
    }

    /**
     * Root object for the source viewer template; the template reads its public fields.
     */
    private static class SourceContainer {
        public String name;
        public String htmlData;

        public SourceContainer(String name, String htmlData) {
            this.name = name;
            this.htmlData = htmlData;
        }

    }

    /**
     * Exports one step and, recursively, its children; each step's files are keyed by its own step
     * id.
     */
    private void processStep(StepEntry currentStep) {
        if (currentStep.getScreenShot() != null && !currentStep.getScreenShot().isEmpty()) {
            try {
                // For example, step 42 becomes images/42.png with URI "../images/42.png", which
                // resolves from pages one folder below the output root, where test pages are
                // written.
                File imageFile = new File(serializer.getImageFolder(), currentStep.getStepId() + ".png");
                Files.write(imageFile.toPath(), Base64.getDecoder().decode(currentStep.getScreenShot()), StandardOpenOption.CREATE);
                // Dropping the Base64 text keeps it out of the rendered model and prevents a
                // second write on a later pass.
                currentStep.setScreenShot(null);
                currentStep.setScreenShotURI("../" + serializer.getImageFolder().getName() + "/" + imageFile.getName());
            } catch (IOException e) {
                log.error("Error writing image", e);
            }
        }

        if (currentStep.getSource() != null && !currentStep.getSource().isEmpty()) {
            try {
                // Beautify HTML
                Document document = Jsoup.parse(currentStep.getSource());
                document.outputSettings().indentAmount(2);
                document.outputSettings().charset("UTF-8");
                document.outputSettings().prettyPrint(true);

                // Write the HTML to a file
                File sourceFile = new File(serializer.getSourceFolder(), currentStep.getStepId() + ".html");
                // The page is written pretty-printed in UTF-8, the charset its output settings
                // declare.
                Files.write(sourceFile.toPath(), document.outerHtml().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                // Source is cleared only after the pretty-printed file is written; an IOException
                // leaves it set, so the next pass retries.
                currentStep.setSource(null);

                // Generate the viewer page showing the escaped source
                sourceFile = new File(serializer.getSourceFolder(), currentStep.getStepId() + "-viewer.html");
                TemplateGenerator templateGenerator = new TemplateGenerator();
                // Escaping '&' before '<' prevents the "&lt;" produced by the second replace from
                // being escaped again. The viewer template receives a SourceContainer exposing
                // name (the step id) and htmlData.
                String testData = templateGenerator.generateTemplate(new SourceContainer(currentStep.getStepId() + "", document.outerHtml().replaceAll("&", "&amp;").replaceAll("<", "&lt;")), serializer.getSourceTemplate(), serializer.getLogBuilder());

                // Write the file
                Files.write(sourceFile.toPath(), testData.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                // The step links to the escaped viewer page, not to the raw source file written
                // above.
                currentStep.setSourceURI("../" + serializer.getSourceFolder().getName() + "/" + sourceFile.getName());
            } catch (IOException e) {
                log.error("Error writing source file", e);
            }
        }

        // Recursion covers nested steps of any depth.
        if (currentStep.getStepList() != null) {
            currentStep.getStepList().forEach(this::processStep);
        }

    }
}
