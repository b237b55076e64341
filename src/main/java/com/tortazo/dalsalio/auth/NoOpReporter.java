package com.tortazo.dalsalio.auth;

/**
 * Does nothing with the reported throwable.
 */
public class NoOpReporter {

    public static void report(Throwable t) {
        // no-op
    }
}
