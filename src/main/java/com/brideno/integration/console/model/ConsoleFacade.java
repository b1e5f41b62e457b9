/*
 * Renders a live console progress display for one running test suite, as a process-wide singleton.
 * setSuiteEntry prints a banner describing the suite and starts a background thread that calls
 * printProgress every half second. The first render replaces System.out and System.err with the
 * ConsoleFilter, so later suite output is collected there. completeSuite records the outcome and
 * stops the loop, after which the thread prints a success or failure line followed by the filter's
 * collected text between markers. Renders are skipped until setLastUpdate has supplied a value.
 */
package com.brideno.integration.console.model;

import com.brideno.integration.console.ConsoleFilter;

import java.util.Collections;

public class ConsoleFacade {

	/**
	 * Polling thread created by setSuiteEntry; it finishes by itself once completeSuite clears
	 * threadRunning.
	 */
	private Thread updateThread;

	public static final String ANSI_RESET = "\u001B[0m";
	public static final String ANSI_BLACK = "\u001B[30m";
	public static final String ANSI_RED = "\u001B[31m";
	public static final String ANSI_GREEN = "\u001B[32m";
	public static final String ANSI_YELLOW = "\u001B[33m";
	public static final String ANSI_BLUE = "\u001B[34m";
	public static final String ANSI_PURPLE = "\u001B[35m";
	public static final String ANSI_CYAN = "\u001B[36m";
	public static final String ANSI_WHITE = "\u001B[37m";

	private String lastUpdate = null;
	private volatile boolean threadRunning = false;
	private boolean initialized = false;
	private boolean allowColor = true;

	/**
	 * Outcome passed to completeSuite; the closing message treats 1 as success and every other
	 * value as failure.
	 */
	private volatile int status = 0;

	private final ConsoleFilter out = new ConsoleFilter();

	private static final ConsoleFacade singleton = new ConsoleFacade();

	private SuiteEntry suiteEntry;

	public static final ConsoleFacade instance() {
		return singleton;
	}

	private ConsoleFacade() {

	}

	public SuiteEntry getSuiteEntry() {
		return suiteEntry;
	}

	/**
	 * Spinner position, cycling from 1 to 4 so each frame shows the next of the four characters.
	 */
	private int initializingCounter = 1;

	@Override
	public String toString() {
		StringBuilder sB = new StringBuilder();
		sB.append("\r\n\r\nOutput:\r\n");
		sB.append(out.toString()).append("\r\n");
		return sB.toString();
	}

	/**
	 * Synchronized because the polling thread and any outside caller of this public method may
	 * render at once, and the spinner counter and the one-time stream swap must not interleave.
	 */
	public synchronized void printProgress() {
		if (lastUpdate == null) {
			return;
		}
		// The swap is made once; after it, writes to System.out and System.err go to the filter
		// instead of the terminal.
		if (!initialized) {
			System.setErr(out);
			System.setOut(out);
			initialized = true;
		}
		try {
			// Running tests count as half done: with 10 total, 3 completed and 2 running,
			// (3*2+2)*100/(10*2) gives 40. A total of zero throws here, and the catch below drops
			// that frame.
			int percent = (suiteEntry.getCompletedTests().size() * 2 + suiteEntry.getRunningTests().size()) * 100
					/ (suiteEntry.getTotalTests() * 2);
			StringBuilder sB = new StringBuilder(80);
			// The carriage return moves back to the start of the line, so each frame overwrites
			// the previous one instead of scrolling.
			sB.append('\r');

			if (isAllowColor()) {
				sB.append(ANSI_PURPLE);
			}
			// Post-increment picks this frame's character; case 4 resets the counter so the next
			// frame starts again at 1.
			switch (initializingCounter++) {
			case 1:
				sB.append("-");
				break;
			case 2:
				sB.append("/");
				break;
			case 3:
				sB.append("|");
				break;
			case 4:
				sB.append("\\");
				initializingCounter = 1;
				break;
			}

			if (isAllowColor()) {
				sB.append(ANSI_RESET);
			}
			sB.append(String.format(" %d%%", percent));
			if (isAllowColor()) {
				sB.append(ANSI_YELLOW);
			}
			// The bar is 25 cells plus an arrow: percent/4 equals signs, then the remainder of the
			// 25 cells as spaces. At 40 percent this gives 10 '=', '>' and 15 spaces; at 100
			// percent it gives 25 '=' and no padding.
			sB.append(" [").append(String.join("", Collections.nCopies((percent / 4), "="))).append('>')
					.append(String.join("", Collections.nCopies(25 - (percent / 4), " "))).append("] ");

			if (isAllowColor()) {
				sB.append(ANSI_RESET);
			}
			sB.append(suiteEntry.getCompletedTests().size()).append("/").append(suiteEntry.getTotalTests());
			sB.append(" - ");
			if (isAllowColor()) {
				sB.append(ANSI_CYAN);
			}
			String nameAppend ;
			if(lastUpdate == null) {
				nameAppend = "Initializing";
			} else {
				nameAppend = lastUpdate;
				// Names longer than 25 characters are cut. Padding to 30 columns clears what a
				// longer earlier name left behind, since the carriage return does not erase the
				// line.
				if (nameAppend.length() > 25) {
					nameAppend = nameAppend.substring(0, 25);
				}
			}
			sB.append(nameAppend).append(String.join("", Collections.nCopies(30 - nameAppend.length(), " ")));
			
			if (isAllowColor()) {
				sB.append(ANSI_RESET);
			}

			// If building the frame fails, for example because no suite entry is set, the catch
			// below discards that frame silently.
			out.printDirect(sB.toString());
		} catch (Throwable e) {}
	}

	/**
	 * Stores the suite, prints its banner, then starts a render thread that runs until
	 * completeSuite.
	 */
	public void setSuiteEntry(SuiteEntry suiteEntry) {
		this.suiteEntry = suiteEntry;
		System.out.println(
				"*****************************************************************************************************************");
		if (isAllowColor()) {
			// The figure shown is the smaller of the configured thread count and the total number
			// of tests.
			System.out.println("* Maximum Parallel Threads: " + ANSI_GREEN + ((suiteEntry.getThreadCount() < suiteEntry.getTotalTests()) ? suiteEntry.getThreadCount() : suiteEntry.getTotalTests()) + ANSI_RESET);
			if (suiteEntry.getCliMap() != null && !suiteEntry.getCliMap().isEmpty()) {
				System.out.println("* ");
				System.out.println("* Command Line Paramters ");
				suiteEntry.getCliMap().forEach((name, value) -> {
					System.out.println("* " + ANSI_CYAN + name + ": " + ANSI_YELLOW + value + ANSI_RESET);
				});
			}		
		} else {
			System.out.println("* Parallel Threads: " + ((suiteEntry.getThreadCount() < suiteEntry.getTotalTests()) ? suiteEntry.getThreadCount() : suiteEntry.getTotalTests()));
			if (suiteEntry.getCliMap() != null && !suiteEntry.getCliMap().isEmpty()) {
				System.out.println("* ");
				System.out.println("* Command Line Paramters ");
				suiteEntry.getCliMap().forEach((name, value) -> {
					System.out.println("* " + name + ": " + value);
				});
			}		
		}
		System.out.println("* ");
		if (isAllowColor()) {
			System.out.println("* " + ANSI_GREEN + suiteEntry.getTestList().size() + ANSI_RESET + " Test(s)");
		} else {
			System.out.println("* " + suiteEntry.getTestList().size() + " Test(s)");
		}

		suiteEntry.getTestList().forEach(test -> {
			if (isAllowColor()) {
				System.out.println("* " + ANSI_CYAN + test + ANSI_RESET);
			} else {
				System.out.println("* " + test);
			}
		});
		System.out.println("* ");
		if (isAllowColor()) {
			System.out.println("* " + ANSI_GREEN + suiteEntry.getTargetList().size() + ANSI_RESET + " Execution Target(s)");
		} else {
			System.out.println("* " + suiteEntry.getTargetList().size() + " Execution Target(s)");
		}
		
		suiteEntry.getTargetList().forEach(target -> {
			if (isAllowColor()) {
				System.out.println("* " + ANSI_YELLOW + target + ANSI_RESET);
			} else {
				System.out.println("* " + target);
			}
		});
		System.out.println("* ");
		System.out.println("* ");
		if (isAllowColor()) {
			if (suiteEntry.getTotalTests() == 1) {
				System.out.println("* Executing " + ANSI_GREEN + suiteEntry.getTotalTests() + ANSI_RESET + " Test ");
			} else {
				System.out.println("* Executing " + ANSI_GREEN + suiteEntry.getTotalTests() + ANSI_RESET + " Total Test Combinations");
			}
		} else {
			if (suiteEntry.getTotalTests() == 1) {
				System.out.println("* Executing " + suiteEntry.getTotalTests() + " Test");
			} else {
				System.out.println("* Executing " + suiteEntry.getTotalTests() + " Total Test Combinations");
			}
		}
		System.out.println("*");
		System.out.println(
				"*****************************************************************************************************************");
		System.out.println(" ");
		System.out.println(" ");
		threadRunning = true;
		updateThread = new Thread(() -> {
			// threadRunning and status are volatile, so this loop sees the writes made by
			// completeSuite.
			while (threadRunning) {
				try {
					// Interrupts are ignored, so only completeSuite ends the loop. The flag is
					// checked only after each sleep-and-render, so one more frame may appear after
					// completion.
					Thread.sleep(500);
					printProgress();
				} catch (InterruptedException e) {
					//do nothing
				}
			}
			out.printlnDirect("");
			out.printlnDirect("");
			if (status != 1) {
				if(isAllowColor()) {
					out.printlnDirect( ANSI_RED + "Completed with FAILURES" + ANSI_RESET);
				} else {
					out.printlnDirect( "Completed with FAILURES");
				}
			} else {
				if(isAllowColor()) {
					out.printlnDirect( ANSI_GREEN + "Completed Successfully" + ANSI_RESET);
				} else {
					out.printlnDirect( "Completed Successfully");
				}
			}
			out.printlnDirect("** Begin Suite Output  *********************************************************");
			// Writes the text the filter has collected, placed between the begin and end markers.
			out.printDirect(out.toString());
			out.printlnDirect("** End Suite Output  ***********************************************************");
		});

		updateThread.start();
	}

	/**
	 * Only signals the thread; this returns before the closing summary is printed.
	 */
	public void completeSuite(int status) {
		this.status = status;
		threadRunning = false;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public boolean isAllowColor() {
		return allowColor;
	}

	public void setAllowColor(boolean allowColor) {
		this.allowColor = allowColor;
	}
	
}
