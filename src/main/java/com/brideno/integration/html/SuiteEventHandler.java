/*
 * Drives the suite lifecycle of the HTML report. BEFORE builds a SuiteEntry from the payload and
 * stores it on the serializer, which the test and step handlers then fill. FAILURE and SUCCESS set
 * its status to -1 or 1. AFTER renders the suite template against the entry, writes index.html in
 * the output folder, optionally opens it in the desktop browser and prints its path. Any
 * Throwable, including one from a status event that arrives before BEFORE, is logged and not
 * rethrown.
 */
package com.brideno.integration.html;

import com.brideno.event.Event;
import com.brideno.event.action.EventAction;
import com.brideno.event.handler.AbstractEventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.integration.html.model.SuiteEntry;
import com.brideno.model.SuitePayload;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class SuiteEventHandler extends AbstractEventHandler<SuitePayload> {
    private final EventHook eventHook;
    private final HTMLSerializer serializer;

    public SuiteEventHandler(int eventHook, HTMLSerializer serializer) {
        super(EventAction.ALL, eventHook, SuiteEvent.EVENT_TYPE);
        // Resolves the numeric hook id to the enum constant switched on below.
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.serializer = serializer;
    }

    public SuiteEventHandler(int eventHook, String eventAction, HTMLSerializer serializer) {
        super(new EventAction(eventAction), eventHook, SuiteEvent.EVENT_TYPE);
        this.eventHook = EventHook.AFTER.byId(eventHook);
        this.serializer = serializer;
    }

    @Override
    protected void _handleEvent(Event<SuitePayload> e) {
        log.warn("Processing Suite Event " + eventHook + " - " + e.getHook());
        try {
            switch (eventHook) {
                case AFTER:
                    // A TemplateException makes generateTemplate return null; getBytes then throws
                    // a NullPointerException, which the outer Throwable catch logs.
                    TemplateGenerator templateGenerator = new TemplateGenerator();
                    try {
                        String suiteData = templateGenerator.generateTemplate(serializer.getSuiteEntry(), serializer.getSuiteTemplate(), serializer.getLogBuilder());
                        File indexFile = new File(serializer.getOutputFolder(), "index.html");
                        // Strips a "./" segment (the default outputFolder) and turns backslashes
                        // into slashes; the browser is given the file URI of that path.
                        String absolutePath = indexFile.getAbsolutePath().replace("." + System.getProperty("file.separator"), "").replace("\\", "/");
                        Files.write(indexFile.toPath(), suiteData.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);

                        // Opens the browser only when launchUi parses as true and the platform
                        // supports Desktop, so headless runs skip it.
                        if (Boolean.parseBoolean(serializer.getProperty("launchUi")) && Desktop.isDesktopSupported()) {
                            try {
                                // Any failure to open the browser is ignored; index.html has
                                // already been written.
                                Desktop.getDesktop().browse(new File(absolutePath).toURI());
                            } catch (Exception ignored) {
                            }
                        }
                        // The banner goes to standard output whether or not the browser opened.
                        System.out.println();
                        System.out.println();
                        System.out.println("******************************************************************");
                        System.out.println("HTML Report written to " + indexFile.getAbsolutePath());
                    } catch (IOException ioException) {
                        // Prints the accumulated template trace with the IOException, which
                        // names the file that could not be written.
                        log.error(serializer.getLogBuilder().toString(), ioException);
                    }
                    break;
                case BEFORE:
                    SuiteEntry suiteEntry = new SuiteEntry(e.getPayload());
                    // Test and step handlers read this entry, so this event must come before any
                    // of theirs.
                    serializer.setSuiteEntry(suiteEntry);
                    break;
                case FAILURE:
                    // Throws if BEFORE never ran; the outer catch logs it.
                    serializer.getSuiteEntry().setStatus(-1);
                    break;
                case SUCCESS:
                    serializer.getSuiteEntry().setStatus(1);
                    break;
            }
        } catch (Throwable t) {
            log.error("Error notifying suite handler", t);
        }
    }

}
