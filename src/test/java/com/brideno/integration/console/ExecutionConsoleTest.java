/*
 * Feeds one-test suites to ExecutionConsole's handlers while System.out writes into a byte buffer,
 * then checks the printed banner, progress bars and end-of-suite summary. runSuite raises suite,
 * test and step BEFORE events and prints a line as if from the test. It then closes step, test and
 * suite with the given result hook and waits for a new end marker before slicing out the latest
 * summary. Both runs share one chain and one buffer, so the slice is taken from the last markers
 * only.
 */
package com.brideno.integration.console;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brideno.event.chain.EventChain;
import com.brideno.event.hook.EventHook;
import com.brideno.event.spi.StepEvent;
import com.brideno.event.spi.SuiteEvent;
import com.brideno.event.spi.TestEvent;
import com.brideno.model.StepPayload;
import com.brideno.model.SuitePayload;
import com.brideno.model.TestPayload;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ExecutionConsoleTest {

    private static final String END = "** End Suite Output";

    /**
     * Collects everything the console prints across both runs of the test.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    private String runSuite(EventChain chain, int testId, EventHook result) throws InterruptedException {
        SuitePayload suite = new SuitePayload();
        suite.setSuiteDetail("{\"name\":\"S\"}");
        suite.setTestList(List.of("Login"));
        suite.setTargetList(List.of("Home"));
        suite.setTotalTests(1);
        suite.setOtherValue("threadCount", 2);
        suite.setOtherValue("cliMap", Map.of("env", "qa"));
        chain.handle(new SuiteEvent(suite, "S", EventHook.BEFORE.getId()));
        TestPayload test = new TestPayload();
        test.setTestExecutionIdentifier(testId);
        test.setTestDetail("{\"name\":\"Login\"}");
        test.setRouterDetail("{\"name\":\"main\"}");
        test.setTargetDetail("{\"name\":\"Home\"}");
        chain.handle(new TestEvent(test, "Login", EventHook.BEFORE.getId()));
        StepPayload step = new StepPayload();
        step.setTestExecutionId(testId);
        chain.handle(new StepEvent(step, "step", EventHook.BEFORE.getId()));
        // Printed between the step's BEFORE and result events; the summary must repeat it as
        // captured output.
        System.out.println("printed by test " + testId);
        chain.handle(new StepEvent(step, "step", result.getId()));
        chain.handle(new TestEvent(test, "Login", result.getId()));
        chain.handle(new SuiteEvent(suite, "S", result.getId()));
        // The summary comes from the progress thread, which notices the end within about 500 ms.
        int summaries = endCount();
        // Polls up to 100 times at 50 ms each, about 5 seconds, then slices whatever text is
        // there.
        for (int i = 0; i < 100 && endCount() == summaries; i++) {
            Thread.sleep(50);
        }
        String output = console.toString();
        // Starting 60 characters before the begin marker takes in the result line, such as
        // "Completed Successfully", that the assertions expect just before it.
        return output.substring(output.lastIndexOf("** Begin Suite Output") - 60, output.lastIndexOf(END));
    }

    private int endCount() {
        // A limit of -1 keeps trailing empty pieces, so the count is always one more than the
        // number of markers, even when the text ends with one: "x END y END" gives 3.
        return console.toString().split(Pattern.quote(END), -1).length;
    }

    @Test
    void showsBannerProgressAndSummaryWithCapturedOutput() throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        // The console keeps the System.out it finds when first used, so this capture must come
        // first.
        System.setOut(new PrintStream(console, true));
        try {
            ExecutionConsole executionConsole = new ExecutionConsole();
            executionConsole.initialize();
            EventChain chain = new EventChain(executionConsole.getHandlers());

            String passed = runSuite(chain, 1, EventHook.SUCCESS);
            String text = console.toString();
            assertTrue(text.contains("* Parallel Threads: 1\n* \n* Command Line Paramters \n* env: qa\n* \n* 1 Test(s)\n* Login\n"
                    + "* \n* 1 Execution Target(s)\n* Home\n* \n* \n* Executing 1 Test\n"), text);
            // The bar stands at half while the only test is at step 1 and none has finished.
            assertTrue(text.contains(" 50% [============>             ] 0/1 - Login(Step 1)"), text);
            assertTrue(text.contains(" 100% [=========================>] 1/1 - Completed: Login"), text);
            assertTrue(passed.contains("Completed Successfully\n** Begin Suite Output"), passed);
            assertTrue(passed.contains("printed by test 1\n"), passed);

            // The same chain runs a second suite, and only the slice from the last markers is
            // checked.
            String failed = runSuite(chain, 2, EventHook.FAILURE);
            assertTrue(failed.contains("Completed with FAILURES\n** Begin Suite Output"), failed);
            assertTrue(failed.contains("printed by test 2\n"), failed);
        } finally {
            // Both streams are put back so later tests print normally.
            System.setOut(out);
            System.setErr(err);
        }
    }
}
