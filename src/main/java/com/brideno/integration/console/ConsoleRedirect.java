/*
 * An output stream that keeps each write call as its own string in an unbounded queue, decoding
 * bytes with the platform default charset; the bytes are written nowhere else.
 */
package com.brideno.integration.console;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConsoleRedirect extends OutputStream {
    private final BlockingQueue<String> messageQueue = new LinkedBlockingQueue<>();

    @Override
    public void write(final int b) throws IOException {
        // A single byte becomes a one-byte string; only the low eight bits of b are kept.
        getMessageQueue().add(new String(new byte[] { (byte) b }, Charset.defaultCharset()));
    }

    @Override
    public void write(final byte[] b) throws IOException {
        getMessageQueue().add(new String(b, Charset.defaultCharset()));
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        getMessageQueue().add(new String(b, off, len, Charset.defaultCharset()));
    }

    public BlockingQueue<String> getMessageQueue() {
        return messageQueue;
    }
}
