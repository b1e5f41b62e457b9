/*
 * Records the tests of the current suite and writes one HTML page per finished test. Each event
 * looks up its TestEntry by execution identifier in the serializer's SuiteEntry and creates one if
 * none exists. BEFORE adds the entry to the suite; FAILURE and SUCCESS set status and message and
 * write the page; any other hook writes only while the status is still 0. writeFile renders the
 * test template into outputFolder/<action>/<target>_<router>.html and records a relative URL on
 * the entry.
 */
package com.brideno.integration.html;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.TestEvent;
import com.brideno.integration.html.model.TestEntry;
import com.brideno.model.TestPayload;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class TestEventHandler extends AbstractEventHandler<TestPayload> {
    private final EventHook eventHook;
    private final HTMLSerializer serializer;

    public TestEventHandler(int eventHook, HTMLSerializer serializer) {
        super(EventAction.ALL, eventHook, TestEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.serializer = serializer;
    }

    public TestEventHandler(int eventHook, String eventAction, HTMLSerializer serializer) {
        super(new EventAction(eventAction), eventHook, TestEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.serializer = serializer;
    }

    @Override
    protected void _handleEvent(Event<TestPayload> e) {
        // Runs outside the try block, so a missing SuiteEntry (no suite BEFORE yet) throws out of
        // this handler.
        TestEntry testEntry = serializer.getSuiteEntry().getTest(e.getPayload().getTestExecutionIdentifier());
        if (testEntry == null) {
            // A newly created entry joins the suite only on BEFORE; on other hooks it is written
            // to disk but not added.
            testEntry = new TestEntry(e.getPayload());
            log.warn("Creating new TEST entry for " + e.getAction() + " as " + testEntry.getExecutionIdentifier());
        }

        log.info("Processing Test Event " + eventHook + " - " + e.getHook() + " for " + e.getAction() + " as " + testEntry.getExecutionIdentifier());

        try {
            switch (eventHook) {
                case BEFORE:
                    log.atInfo().log(serializer.toString());
                    serializer.getSuiteEntry().addTest(testEntry);
                    break;
                case FAILURE:
                    testEntry.setStatus(-1);
                    testEntry.setMessage(e.getPayload().getMessage());
                    writeFile(testEntry, e.getAction());
                    break;
                case SUCCESS:
                    testEntry.setStatus(1);
                    testEntry.setMessage(e.getPayload().getMessage());
                    writeFile(testEntry, e.getAction());
                    break;
                default:
                    // Status 0 means neither success nor failure was recorded; for example, an
                    // AFTER after SUCCESS (status 1) writes nothing more.
                    if (testEntry.getStatus() == 0) {
                        log.warn("Handling UNKNOWN Test State");
                        testEntry.setMessage(e.getPayload().getMessage());
                        writeFile(testEntry, e.getAction());
                    }
            }
        } catch (Throwable t) {
            log.error("Error notifying event handler", t);
        }
    }

    private void writeFile(TestEntry testEntry, String name) {
        // Names must start with a Java identifier character, e.g. action "1login" becomes
        // "A_1login". An empty name throws here, and the caller's Throwable catch logs it.
        if (!Character.isJavaIdentifierStart(name.charAt(0))) {
            name = "A_" + name;
        }
        testEntry.setTestName(name);
        // Each non-word character becomes "_", e.g. "my test" gives folder "my_test".
        String folderName = name.replaceAll("\\W", "_");
        String targetName = testEntry.getTargetName();
        String routerName = testEntry.getRouterName();
        if (!Character.isJavaIdentifierStart(targetName.charAt(0))) {
            targetName = "A_" + targetName;
        }
        if (!Character.isJavaIdentifierStart(routerName.charAt(0))) {
            routerName = "A_" + routerName;
        }
        // For example, target "home" and router "9x" give "home_A_9x". Tests sharing the action,
        // target and router map to the same file, and TRUNCATE_EXISTING keeps only the last one.
        String fileName = (targetName + "_" + routerName).replaceAll("\\W", "_");
        File testFile = new File(new File(serializer.getOutputFolder(), folderName), fileName + ".html");
        log.warn("Writing Test " + testFile.getAbsolutePath());
        testFile.getParentFile().mkdirs();
        TemplateGenerator templateGenerator = new TemplateGenerator();
        try {
            // A null template result from a TemplateException fails on getBytes with a
            // NullPointerException, which this catch does not handle; the caller's catch logs it.
            String testData = templateGenerator.generateTemplate(testEntry, serializer.getTestTemplate(), serializer.getLogBuilder());
            Files.write(testFile.toPath(), testData.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // The URL is relative to the output root and uses the platform separator, e.g.
            // "./login/home_main.html" on Unix.
            testEntry.setTestUrl("." + System.getProperty("file.separator") + folderName + System.getProperty("file.separator") + testFile.getName());
            // Runs only after the page has been written.
            testEntry.clear();
        } catch (IOException ioException) {
            log.error("Failed to generate file [" + testFile.getAbsolutePath() + "]");
        }
    }

}
