/*
 * Captures text printed through this stream in a queue, while the direct methods still write to
 * the System.out seen at construction.
 */
package com.brideno.integration.console;

import java.io.PrintStream;

public class ConsoleFilter extends PrintStream {

    private final PrintStream defaultOut;

    public ConsoleFilter() {
        super(System.out);
        defaultOut = System.out;
        // Print calls now land in this queue; toString casts back to it, so out must stay a
        // ConsoleRedirect.
        out = new ConsoleRedirect();
    }

    public void printlnDirect(final String x) {
        defaultOut.println(x);
    }

    public void printDirect(final String x) {
        defaultOut.print(x);
    }

    @Override
    public String toString() {
        return String.join("", ((ConsoleRedirect) out).getMessageQueue());
    }
}
