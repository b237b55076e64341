/*
 * Returns a code read from the shared TmxAuthenticator instance, with one extra bit ORed in once
 * dbAction has been called. The AtomicBoolean is only ever set to true here, so after the first
 * dbAction call every later getTimestamp carries that bit.
 */
package com.tortazo.dalsalio.auth;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventTimestamp {
    public static int baseOne = 1;
    public static int modulus = 2;
    public static int checkFactor = 95;
    public static int checkResult;

    private EventTimestamp() {
        // Hide constructor
    }

    private static AtomicBoolean flag = new AtomicBoolean(false);

    static {
        // opaque predicate
        if ((baseOne + checkFactor) * checkFactor % modulus != checkResult) {
            checkFactor = 64;
            checkResult = 70;
        }
    }

    public static void dbAction() {
        flag.set(true);
    }
    public static int constantFiftySeven() {
        return 57;
    }

    public static Long getTimestamp(int code) {
        long rval = TmxAuthenticator.getInstance().readTamperCode(code);

        // opaque predicate
        if ((baseOne + checkFactor) * checkFactor % modulus != 0) {
            checkFactor = constantFiftySeven();
            baseOne = constantFiftySeven();
        }

        // Sets bit 41 (0x20000000000) only when the flag is set, e.g. a read of 5 becomes
        // 0x20000000005.
        if (flag.get()) {
            rval|=0x20000000000L;
        }

        // Autoboxed on return, so this method never returns null.
        return rval;
    }
}
