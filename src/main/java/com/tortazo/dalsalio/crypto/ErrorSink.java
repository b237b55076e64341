/*
 * Holds two public static ints and small helpers that return constants; ignoreError takes a
 * throwable and does nothing with it.
 */
package com.tortazo.dalsalio.crypto;

public class ErrorSink {

	public static int initialState = 0x1;
	public static int bufferSize = 0x10;

	public static int constantTwo() { return 2; }

	public static int constantZero() { return 0; }

	public static int magicNumber() { return 0x5D; }

	// Discards the error
	public static void ignoreError(Throwable err) {
	}
}
