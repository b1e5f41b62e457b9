/*
 * Runs a made-up suite through the console and HTML report handlers, joined in one event chain so
 * that both integrations see the same stream of events. Events go in nesting order: first the
 * suite's BEFORE; then, for each test, the test's BEFORE, then each step's BEFORE and SUCCESS or
 * FAILURE, then the test's SUCCESS or FAILURE; and last the suite's result and AFTER. Each payload
 * object is reused from its BEFORE event to its result event, so values set in between travel only
 * with the result event.
 */
import com.brideno.event.chain.EventChain;
import com.brideno.event.handler.EventHandler;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.StepEvent;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.event.spi.TestEvent;
import com.brideno.integration.console.ExecutionConsole;
import com.brideno.integration.html.HTMLSerializer;
import com.brideno.model.StepPayload;
import com.brideno.model.SuitePayload;
import com.brideno.model.TestPayload;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Does a test runner's part: drives the console and HTML report integrations through one event
 * chain for a suite of two tests with two steps each, where the first test passes and the second
 * fails.
 */
public class ReportExample {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void main(String[] args) {
        // The console integration sends System.out into its capture once progress starts.
        PrintStream console = System.out;

        // Properties are set on each integration before initialize is called. Here console colour
        // is switched off, and the HTML output folder is the first argument, or target/report when
        // no argument is given.
        ExecutionConsole executionConsole = new ExecutionConsole();
        executionConsole.setProperty("color", "false");
        executionConsole.initialize();
        HTMLSerializer htmlSerializer = new HTMLSerializer();
        htmlSerializer.setProperty("outputFolder", args.length > 0 ? args[0] : "target/report");
        htmlSerializer.initialize();

        // The console handlers go first in the combined list, followed by the HTML handlers, and
        // the chain is built from that one list.
        List<EventHandler> handlers = new ArrayList<>(executionConsole.getHandlers());
        handlers.addAll(htmlSerializer.getHandlers());
        EventChain chain = new EventChain(handlers);

        // The suite payload announces two tests and one target, and setTotalTests(2) matches the
        // length of the tests array used below.
        SuitePayload suite = new SuitePayload();
        suite.setSuiteDetail("{\"name\":\"Shop\"}");
        suite.setTestList(List.of("Login test", "Checkout"));
        suite.setTargetList(List.of("Home"));
        suite.setTotalTests(2);
        suite.setOtherValue("threadCount", 1);
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.BEFORE.getId()));

        // suitePassed is ANDed with each test result, so a single failing test makes the final
        // suite event FAILURE. Here test 1 passes (testId == 1) and test 2 fails.
        boolean suitePassed = true;
        String[] tests = {"Login test", "Checkout"};
        for (int testId = 1; testId <= tests.length; testId++) {
            boolean testPassed = testId == 1;
            suitePassed &= testPassed;
            TestPayload test = new TestPayload();
            test.setTestExecutionIdentifier(testId);
            // Builds the detail JSON by concatenation. For testId 2 it gives
            // {"name":"Checkout","description":"Test 2 of the shop"}, which is valid JSON because
            // the names contain no quotes.
            test.setTestDetail("{\"name\":\"" + tests[testId - 1] + "\",\"description\":\"Test " + testId + " of the shop\"}");
            test.setTargetDetail("{\"name\":\"Home\"}");
            test.setRouterDetail("{\"name\":\"main\"}");
            chain.handle(new TestEvent(test, tests[testId - 1], EventHook.BEFORE.getId()));
            for (int step = 1; step <= 2; step++) {
                StepPayload stepPayload = new StepPayload();
                stepPayload.setTestExecutionId(testId);
                // Step ids are testId * 10 + step, so test 2 step 1 gets 21. They stay distinct
                // while each test has fewer than ten steps.
                stepPayload.setStepId(testId * 10 + step);
                stepPayload.setStepDetail("{\"output\":\"step " + step + "\"}");
                chain.handle(new StepEvent(stepPayload, "step", EventHook.BEFORE.getId()));
                // In a failing test only the second step fails. For test 2, step 1 gives false ||
                // true, and step 2 gives false || false.
                boolean stepPassed = testPassed || step == 1;
                stepPayload.setMessage(stepPassed ? "done" : "Total was 0 instead of 5");
                stepPayload.setScreenShot(("screenshot of step " + stepPayload.getStepId()).getBytes(StandardCharsets.UTF_8));
                stepPayload.setSource("<html><body><p>Page at step " + stepPayload.getStepId() + "</p></body></html>");
                chain.handle(new StepEvent(stepPayload, "step", (stepPassed ? EventHook.SUCCESS : EventHook.FAILURE).getId()));
            }
            test.setMessage(testPassed ? "passed" : "Total was 0 instead of 5");
            chain.handle(new TestEvent(test, tests[testId - 1], (testPassed ? EventHook.SUCCESS : EventHook.FAILURE).getId()));
        }

        // The suite's result event is sent first, and AFTER follows whether the suite passed or
        // failed.
        chain.handle(new SuiteEvent(suite, "Shop", (suitePassed ? EventHook.SUCCESS : EventHook.FAILURE).getId()));
        chain.handle(new SuiteEvent(suite, "Shop", EventHook.AFTER.getId()));
        // Prints through the stream saved before initialize, so this text goes to the real
        // standard output and not into the console integration's capture.
        console.println();
        // Resolves index.html inside the serializer's output folder to an absolute path, for
        // example target/report/index.html under the working directory when no argument is given.
        console.println("Report written to " + new File(htmlSerializer.getOutputFolder(), "index.html").getAbsolutePath());
    }
}
