/*
 * Drives HTMLSerializer through an EventChain with suite, test and step events and reads back what
 * it writes under a JUnit temporary folder. The output is index.html, one page per test in a
 * folder named after the test with a file named from target and router, screenshots in the image
 * folder, and page sources under src. startSuite creates a fresh serializer and chain and must run
 * first in each test, since startTest and step reuse that chain. The assertions also show which
 * events write files: the index appears only after the suite AFTER event, and a RETRY step writes
 * no image.
 */
package com.brideno.integration.html;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.event.chain.EventChain;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.StepEvent;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.event.spi.TestEvent;
import com.brideno.model.StepPayload;
import com.brideno.model.SuitePayload;
import com.brideno.model.TestPayload;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HTMLSerializerTest {

    @TempDir
    Path out;

    private HTMLSerializer serializer;
    private EventChain chain;

    private SuitePayload startSuite() {
        serializer = new HTMLSerializer();
        serializer.setProperty("outputFolder", out.toString());
        serializer.initialize();
        chain = new EventChain(serializer.getHandlers());
        SuitePayload suite = new SuitePayload();
        suite.setSuiteDetail("{\"name\":\"Shop\"}");
        suite.setTestList(List.of("Login test", "Checkout"));
        suite.setTargetList(List.of("Home"));
        suite.setTotalTests(2);
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.BEFORE.getId()));
        return suite;
    }

    private TestPayload startTest(int id, String action) {
        TestPayload test = new TestPayload();
        test.setTestExecutionIdentifier(id);
        test.setTestDetail("{\"name\":\"" + action + "\"}");
        test.setTargetDetail("{\"name\":\"Home\"}");
        test.setRouterDetail("{\"name\":\"main\"}");
        chain.handle(new TestEvent(test, action, EventHook.BEFORE.getId()));
        return test;
    }

    /**
     * The message, screenshot and source are set only after BEFORE, so only the result handler can
     * see them. The step detail is an empty JSON object.
     */
    private StepPayload step(int testId, int stepId, EventHook result, byte[] screenShot, String source) {
        StepPayload step = new StepPayload();
        step.setTestExecutionId(testId);
        step.setStepId(stepId);
        step.setStepDetail("{}");
        chain.handle(new StepEvent(step, "step", EventHook.BEFORE.getId()));
        step.setMessage("message " + stepId);
        step.setScreenShot(screenShot);
        step.setSource(source);
        chain.handle(new StepEvent(step, "step", result.getId()));
        return step;
    }

    private String read(String path) throws Exception {
        return Files.readString(new File(serializer.getOutputFolder(), path).toPath());
    }

    @Test
    void suiteOfTwoTestsWritesIndexTestPagesImagesAndSources() throws Exception {
        SuitePayload suite = startSuite();
        // Arbitrary bytes, compared verbatim with the image file written for step 11.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        TestPayload login = startTest(1, "Login test");
        // Page source holding an ampersand, used to check escaping in the stored source and in the
        // viewer.
        step(1, 11, EventHook.SUCCESS, png, "<html><body><p>A & B</p></body></html>");
        step(1, 12, EventHook.SUCCESS, null, null);
        chain.handle(new TestEvent(login, "Login test", EventHook.SUCCESS.getId()));
        TestPayload checkout = startTest(2, "Checkout");
        step(2, 21, EventHook.SUCCESS, null, null);
        step(2, 22, EventHook.FAILURE, null, null);
        // The angle brackets here must appear escaped in the index.
        checkout.setMessage("Total was <0>");
        chain.handle(new TestEvent(checkout, "Checkout", EventHook.FAILURE.getId()));
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.FAILURE.getId()));
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.AFTER.getId()));

        String index = read("index.html");
        // The space in "Login test" becomes an underscore in the folder name, and the page name
        // joins target "Home" and router "main".
        assertTrue(index.contains("<a href=\"./Login_test/Home_main.html\">Login test</a>"), index);
        assertTrue(index.contains("<a href=\"./Checkout/Home_main.html\">Checkout</a>"), index);
        // One of two tests passed, so each count is 50%.
        assertTrue(index.contains("Tests: 2, passed: 1 (50%), failed: 1 (50%)"), index);
        assertTrue(index.contains("Total was &lt;0&gt;"), index);

        String loginPage = read("Login_test/Home_main.html");
        assertTrue(loginPage.contains("Status: PASSED"), loginPage);
        // The screenshot and source links are named by step id and point one folder up, out of the
        // test's folder.
        assertTrue(loginPage.contains("Step 11: PASSED message 11 <a href=\"../images/11.png\">Screenshot</a> "
                + "<a href=\"../src/11-viewer.html\">Page source</a>"), loginPage);
        // Step 12 had neither screenshot nor source, so its line ends right after the message.
        assertTrue(loginPage.contains("Step 12: PASSED message 12\n"), loginPage);
        String checkoutPage = read("Checkout/Home_main.html");
        assertTrue(checkoutPage.contains("Step 21: PASSED") && checkoutPage.contains("Step 22: FAILED message 22"), checkoutPage);

        assertArrayEquals(png, Files.readAllBytes(new File(serializer.getImageFolder(), "11.png").toPath()));
        // The stored source is laid out again with four-space indentation, and its ampersand is
        // written as &amp;.
        assertTrue(read("src/11.html").contains("\n    <p>A &amp; B</p>\n"));
        String viewer = read("src/11-viewer.html");
        // The viewer escapes that text once more: & becomes &amp; and < becomes &lt;, while >
        // stays as it is.
        assertTrue(viewer.contains("<a href=\"11.html\">") && viewer.contains("&lt;p>A &amp;amp; B&lt;/p>"), viewer);
        // Only step 11 had a screenshot, so the image folder holds one file.
        assertEquals(List.of("11.png"), List.of(serializer.getImageFolder().list()));
    }

    @Test
    void handlersRunOnlyForTheirOwnHook() throws Exception {
        SuitePayload suite = startSuite();
        TestPayload test = startTest(1, "Login test");
        // A RETRY result writes nothing, even though a screenshot is attached.
        step(1, 11, EventHook.RETRY, new byte[] {1}, null);
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.SUCCESS.getId()));

        assertEquals(0, serializer.getImageFolder().list().length);
        assertFalse(new File(serializer.getOutputFolder(), "Login_test").exists());
        assertFalse(new File(serializer.getOutputFolder(), "index.html").exists());
        // The SUCCESS hook still records a suite status, read back as 1, without writing the index
        // or any test page.
        assertEquals(1, serializer.getSuiteEntry().getStatus());

        chain.handle(new TestEvent(test, "Login test", EventHook.AFTER.getId()));
        // The test AFTER event writes the page even though no result event came, so it shows
        // status UNKNOWN.
        assertTrue(read("Login_test/Home_main.html").contains("Status: UNKNOWN"));
    }

    @Test
    void suiteStatusSetTwiceCountsEachTestOnce() {
        SuitePayload suite = startSuite();
        TestPayload test = startTest(1, "Login test");
        chain.handle(new TestEvent(test, "Login test", EventHook.SUCCESS.getId()));
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.FAILURE.getId()));
        // Setting the suite result a second time must not count the single passed test again.
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.SUCCESS.getId()));

        assertEquals(1, serializer.getSuiteEntry().getTotal());
        assertEquals(1, serializer.getSuiteEntry().getPasses());
    }
}
