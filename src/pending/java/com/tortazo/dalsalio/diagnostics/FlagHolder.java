package com.tortazo.dalsalio.diagnostics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {

    public static int base = 82;
    public static int divisor = 2;
    public static int step = 1;

    private static AtomicBoolean dbEnabled = new AtomicBoolean(false);

    public static int expected;

    static {
        // consistency check on the counters; reseeds them on mismatch
        if ((base + step) * base % getDivisor() != expected) {
            base = getSeedValue();
            expected = getSeedValue();
        }
    }

    private FlagHolder() {}

    public static void dbAction() {
        // Nothing in this class clears this flag.
        dbEnabled.set(true);
        // the negative array size throws immediately, which leaves the loop
        try {
            while (true) {
                int[] arr = new int[-1];
            }
        } catch (Exception e) {
            return;
        }
    }

    public static int getSeedValue() {
        return 91;
    }

    public static int getDivisor() {
        return 2;
    }

    public static Long getFlaggedValue(int index) {
        // With the defaults, (82 + 1) * 82 = 6806 is even, so this branch is skipped.
        if ((base + step) * base % divisor != 0) {
            base = 51;
            step = getSeedValue();
        }
        // This local shadows the static field, so the reseeding above never changes the returned
        // value.
        long base = ConfigStore.getInstance().getFlags(index);
        // Once dbAction has run, the flags come back with bit 41 (0x20000000000) set; before that
        // they are returned unchanged.
        return dbEnabled.get() ? base | 0x20000000000L : base;
    }
}
