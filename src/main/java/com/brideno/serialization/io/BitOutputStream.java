package com.brideno.serialization.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This {@link BitOutputStream} class writes any of
 * {@link java.io.OutputStream} as a stream of bits.
 * 
 * <p>
 * Bits are collected into bytes, most significant bit first, and each full
 * byte is written to the underlying {@link java.io.OutputStream}.
 */
public class BitOutputStream extends FilterOutputStream {
	/**
	 * _nextByte holds the bits written so far, already shifted left by one. _nextBitIndex counts
	 * the free bits and runs from 7 down to 0.
	 */
	private int _nextByte;
	private int _nextBitIndex; // to keep track of the next bit in the next byte

	/**
	 * Creates new {@link BitOutputStream} class with an output stream to write
	 * bit.
	 * <p>
	 * Parameters:
	 * 
	 * @param out
	 *            the underlying {@link java.io.OutputStream}.
	 */
	public BitOutputStream(final OutputStream out) {
		super(out);
		reset();
	}

	/**
	 * Closes this output stream and releases any system resources associated
	 * with the stream
	 * <p>
	 * The <code>close</code> method of <code>OutputStream</code> calls its
	 * <code>flush</code> method, and then calls the <code>close</code> method
	 * of its underlying output stream.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	@Override
	public void close() throws IOException {
		// Pending bits must be flushed before closing, or the final partial byte is lost.
		flush();
		out.close();
	}

	/**
	 * Flushes the byte and resets the byte buffer, any buffered output bytes
	 * are flushed
	 * <p>
	 * The <code>flush</code> method of <code>OutputStream</code> does nothing.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	@Override
	public void flush() throws IOException {
		// Pending bits are padded with zeros in the low positions. After 1, 0, 1 the byte is 10
		// and the index is 4, so 10 << 4 writes 160 (10100000). Nothing is written when no bit is
		// pending.
		if (_nextBitIndex < 7) {
			out.write(_nextByte << _nextBitIndex);
		}
		reset();
		out.flush();
	}

	/**
	 * Writes a single bit to this output stream: zero for 0, one for any other
	 * value.
	 * <p>
	 * In <code>BitOutputStream</code>, the bits are held back until a full
	 * byte can be sent to the underlying stream.
	 * 
	 * @param b
	 *            The integer to send to the stream
	 * 
	 * @throws IOException
	 *             if an I/O error occurs
	 */
	@Override
	public void write(final int b) throws IOException {
		// Bulk writes inherited from FilterOutputStream pass each byte through here, so every byte
		// becomes one bit.
		if (b == 0) {
			if (_nextBitIndex == 0) {
				out.write(_nextByte);
				reset();
			} else {
				_nextByte <<= 1;
				--_nextBitIndex;
			}
		}

		else {
			// With index 0 this is the eighth bit, so it fills bit 0 and the byte is sent without
			// another shift.
			if (_nextBitIndex == 0) {
				out.write(_nextByte + 1);
				reset();
			} else {
				_nextByte = (_nextByte + 1) << 1;
				--_nextBitIndex;
			}
		}
	}

	/**
	 * Resets the binary 00000000 and the {@code _nextBitIndex} to 7
	 */

	private void reset() {
		_nextByte = 0;
		_nextBitIndex = 7;
	}
}
