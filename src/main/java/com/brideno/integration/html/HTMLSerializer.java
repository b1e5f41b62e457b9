/*
 * Builds an HTML test report. initialize registers a JSON transformer and creates a timestamped
 * output folder with images and src subfolders. It then loads three templates, trying the
 * integration property first, then the matching system property, then a bundled classpath
 * resource. Finally it registers suite, test and step handlers for every EventHook. Those handlers
 * share this object's templates, folders, log builder and SuiteEntry. initialize must therefore
 * run before any event, and the suite BEFORE event must come before test and step events, because
 * those handlers read getSuiteEntry() without a null check.
 */
package com.brideno.integration.html;

import com.brideno.event.hook.EventHook;
import com.brideno.integration.AbstractIntegration;
import com.brideno.integration.html.model.SuiteEntry;
import com.brideno.integration.html.transform.JSONTransformer;
import com.brideno.integration.transform.TransformerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

import org.apache.commons.cli.Option;

public class HTMLSerializer extends AbstractIntegration {
    /**
     * Root of this run's report: the configured folder plus a millisecond-timestamp subfolder, set
     * in initialize.
     */
    private File outputFolder;
    private File suiteTemplateFile;
    private File testTemplateFile;
    private File sourceTemplateFile;
    /**
     * Full template text, null until initialize; after initialize each of the three is non-null,
     * from a file or from the bundled resource.
     */
    private String suiteTemplate;
    private String testTemplate;
    private String sourceTemplate;
    private File imageFolder;
    private File sourceFolder;
    /**
     * Shared by every handler: each template rendering appends its LexiconStack trace here, and
     * the shown code never clears it.
     */
    private final StringBuilder logBuilder = new StringBuilder();
    /**
     * Null until the suite BEFORE event stores an entry through setSuiteEntry.
     */
    private SuiteEntry suiteEntry;

    public File getOutputFolder() {
        return outputFolder;
    }

    @Override
    public String getKey() {
        return "HTM";
    }

    @Override
    public Option[] getOptions() {
        // Every option takes an argument (hasArg true). launchUi is later read with
        // Boolean.parseBoolean, so any value other than "true" (any case) leaves the browser
        // closed.
        return new Option[]{
                new Option(createName("outputFolder"), true, "Specify the root output folder"),
                new Option(createName("launchUi"), true, "True to launch the UI after execution, false otherwise"),
                new Option(createName("suiteTemplate"), true, "The template used when generating the suite report"),
                new Option(createName("testTemplate"), true, "The template used when generating the test reports"),
                new Option(createName("sourceTemplate"), true, "The template used when generating the page source captures")
        };
    }

    @Override
    public void initialize() {
        TransformerFactory.instance().registerTransformer("json", new JSONTransformer());
        String folderPath = getProperty("outputFolder");
        // A missing or blank outputFolder falls back to the working directory.
        if (folderPath == null || folderPath.trim().isEmpty()) {
            folderPath = ".";
        }
        // Naming the subfolder after System.currentTimeMillis(), e.g. ./1712345678901, gives each
        // run its own folder; two runs started in the same millisecond would share one.
        outputFolder = new File(folderPath, System.currentTimeMillis() + "");
        outputFolder.mkdirs();

        // An integration property wins only when it is non-empty; an empty value falls through to
        // the system property under the createName key.
        if (getProperty("sourceTemplate") != null && !getProperty("sourceTemplate").isEmpty()) {
            sourceTemplateFile = new File(getProperty("sourceTemplate"));
        } else if (System.getProperty(createName("sourceTemplate")) != null) {
            sourceTemplateFile = new File(System.getProperty(createName("sourceTemplate")));
        }

        if (getProperty("suiteTemplate") != null && !getProperty("suiteTemplate").isEmpty()) {
            suiteTemplateFile = new File(getProperty("suiteTemplate"));
        } else if (System.getProperty(createName("suiteTemplate")) != null) {
            suiteTemplateFile = new File(System.getProperty(createName("suiteTemplate")));
        }

        if (getProperty("testTemplate") != null && !getProperty("testTemplate").isEmpty()) {
            testTemplateFile = new File(getProperty("testTemplate"));
        } else if (System.getProperty(createName("testTemplate")) != null) {
            testTemplateFile = new File(System.getProperty(createName("testTemplate")));
        }

        // A configured path is read only if the file exists. Scanner with the "\A" delimiter
        // returns the whole stream as a single token. An empty file makes next() throw
        // NoSuchElementException, which this catch does not handle.
        if (sourceTemplateFile != null && sourceTemplateFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(sourceTemplateFile)) {
                sourceTemplate = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                log.error("Could not locate suite template file at [" + sourceTemplateFile.getAbsolutePath() + "]");
                // On an IOException while reading, the bundled classpath template replaces the
                // configured one.
                sourceTemplate = new Scanner(HTMLSerializer.class.getResourceAsStream("/template/source.html"), "UTF-8").useDelimiter("\\A").next();
            }
        }

        // Covers both cases where the file step left the template unset: no path configured, or a
        // path that does not exist.
        if (getSourceTemplate() == null) {
            sourceTemplate = new Scanner(HTMLSerializer.class.getResourceAsStream("/template/source.html"), "UTF-8").useDelimiter("\\A").next();
        }

        if (suiteTemplateFile != null && suiteTemplateFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(suiteTemplateFile)) {
                suiteTemplate = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                log.error("Could not locate suite template file at [" + suiteTemplateFile.getAbsolutePath() + "]");
                suiteTemplate = new Scanner(HTMLSerializer.class.getResourceAsStream("/template/suite.html"), "UTF-8").useDelimiter("\\A").next();
            }
        }

        if (suiteTemplate == null) {
            suiteTemplate = new Scanner(HTMLSerializer.class.getResourceAsStream("/template/suite.html"), "UTF-8").useDelimiter("\\A").next();
        }

        if (testTemplateFile != null && testTemplateFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(testTemplateFile)) {
                testTemplate = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                log.error("Could not locate suite template file at [" + testTemplateFile.getAbsolutePath() + "]");
                testTemplate = new Scanner(HTMLSerializer.class.getResourceAsStream("/template/test.html"), "UTF-8").useDelimiter("\\A").next();
            }
        }

        if (testTemplate == null) {
            testTemplate = new Scanner(HTMLSerializer.class.getResourceAsStream("/template/test.html"), "UTF-8").useDelimiter("\\A").next();
        }

        // StepEventHandler writes <stepId>.png here and links it as "../images/..."; renaming this
        // folder changes those links, because the URI is built from getName().
        imageFolder = new File(outputFolder, "images");
        imageFolder.mkdirs();
        // Holds each step's pretty-printed page source and its viewer page, linked as
        // "../src/...".
        sourceFolder = new File(outputFolder, "src");
        sourceFolder.mkdirs();

        // One handler of each kind is registered per hook; each handler branches on its own hook.
        // Each takes only its own event type (suite, test or step).
        for (EventHook eventHook : EventHook.values()) {
            addHandler(new SuiteEventHandler(eventHook.getId(), this));
            addHandler(new TestEventHandler(eventHook.getId(), this));
            addHandler(new StepEventHandler(eventHook.getId(), this));
        }
    }

    @Override
    public String getName() {
        return "HTML Serializer";
    }

    @Override
    public String getDescription() {
        return "Creates a user friendly HTML report";
    }

    public File getImageFolder() {
        return imageFolder;
    }

    public File getSourceFolder() {
        return sourceFolder;
    }

    public String getSuiteTemplate() {
        return suiteTemplate;
    }

    public String getTestTemplate() {
        return testTemplate;
    }

    /**
     * Returns the live shared builder, so appends made by any handler show up in later error logs.
     */
    public StringBuilder getLogBuilder() {
        return logBuilder;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public SuiteEntry getSuiteEntry() {
        return suiteEntry;
    }

    /**
     * Called on suite BEFORE; a second BEFORE replaces the entry and every test and step gathered
     * so far.
     */
    public void setSuiteEntry(SuiteEntry suiteEntry) {
        this.suiteEntry = suiteEntry;
    }

}
