/*
 * Holds shared static int fields, a sink that discards any throwable it is given, and a method
 * that returns a fixed 75.
 */
package com.tortazo.dalsalio.diagnostics;

public class ErrorHandler {

    public static int divisor = 2;
    public static int scramble = 44;
    public static int increment = 1;

    public static void ignoreError(Throwable t) {}

    public static int nextScramble() {
        return 75;
    }
}
