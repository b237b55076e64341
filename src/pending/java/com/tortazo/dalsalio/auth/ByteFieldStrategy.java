/*
 * Defines an abstract two-way int mapping (transformInt and inverseTransformInt) with a support
 * test and a width. select picks one of three shared instances by testing bits of a sample value.
 */
package com.tortazo.dalsalio.auth;

public abstract class ByteFieldStrategy {
    public static int baseOne = 1;
    public static int modulus = 2;
    public static int checkFactor = 8;
    public static int checkResult;

    public abstract boolean isSupported(int i);

    public abstract int inverseTransformInt(int i);

    public abstract int transformInt(int i);

    public abstract int getWidth();

    public static ByteFieldStrategy select(int sample) {
        // Checks run in order. 0 gives zeroStrategy. Any bit in 63488 (bits 11–15) gives
        // highStrategy. Otherwise any bit in 1920 (bits 7–10) gives zeroStrategy. Anything else
        // gets defaultStrategy, e.g. 0x41 → default, 0x100 → zero, 0x1000 → high, and 0x10000 →
        // default.
        if (sample == 0) {
            return zeroStrategy;
        }
        if ((sample & 63488) != 0) {
            return highStrategy;
        }
        if ((sample & 1920) != 0) {
            return zeroStrategy;
        }
        return defaultStrategy;
    }

    public static int constantThirtyThree() {
        return 33;
    }

    public static final ByteFieldStrategy highStrategy;
    public static final ByteFieldStrategy defaultStrategy = new AsciiCodeUnitMapper();
    public static final ByteFieldStrategy zeroStrategy = new CodePointRangeMapper();

    static {
        int sum = checkFactor + baseOne;
        int thirtyThree = constantThirtyThree();
        // opaque predicates
        if ((baseOne + thirtyThree) * thirtyThree % modulus != 0) {
            checkFactor = constantThirtyThree();
            checkResult = constantThirtyThree();
        }
        if (sum * checkFactor % modulus != checkResult) {
            checkFactor = 6;
            checkResult = 51;
        }
        // highStrategy is a blank final, so it must be assigned in this block. The other two are
        // set by their initializers, which run earlier in textual order.
        highStrategy = new WideCodeUnitMapper();
    }
}
