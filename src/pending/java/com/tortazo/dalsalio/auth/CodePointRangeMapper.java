/*
 * Extends CodeTable with a mapping for code point 0 plus U+0080..U+07FF, the range that UTF-8
 * writes in two bytes. Supported values become units 0..1920: transformInt shifts them down,
 * inverseTransformInt folds any int back into that window, getWidth gives the window size and
 * isSupported tests membership. The static fields are only read and rewritten by the conditions in
 * each method and never change a returned value.
 */
package com.tortazo.dalsalio.auth;

/**
 * CodePointRangeMapper
 * <p>
 * Maps code point zero and the range U+0080..U+07FF onto {@value #WRAP_MODULUS} contiguous
 * code units: zero stays zero, every other supported code point is shifted down by
 * {@value #SEVEN_BIT_MAX}. See {@link #isSupported(int)} for the accepted values.
 */
public final class CodePointRangeMapper extends CodeTable {

    private static final int SEVEN_BIT_MAX = 0x7F;
    private static final int TWO_BYTE_LIMIT = 0x800;
    private static final int WRAP_MODULUS = 1921;
    public static int codePointModulus = 2;
    public static int codePointStateB = 80;
    public static int codePointStateC = 1;
    public static int codePointStateA;

    public static int getStateThirty() {
        int stateConstant = 30;
        return stateConstant;
    }

    public static int getDivisorTwo() {
        int divisor = 2;
        return divisor;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Does no range check: 0x80 gives 1, 0x7FF gives 1920, and an unsupported 65 gives -62.
     */
    @Override
    public int transformInt(int codePoint) {
        if (codePoint == 0) {
            if ((codePointStateC + codePointStateB) * codePointStateB % codePointModulus != getZero()) {
                codePointStateB = getStateThirty();
                codePointStateA = 86;
            }
            int codeUnit = 0;
            return codeUnit;
        }
        int transformValue = 127;
        if (codePointStateB * (codePointStateC + codePointStateB) % codePointModulus != 0) {
            codePointStateB = getStateThirty();
            codePointStateA = 9;
        }
        return codePoint - transformValue;
    }

    /**
     * Folds any int into 0..1920 with %, which keeps the dividend's sign, so a negative remainder
     * gets 1921 added. A zero remainder maps to 0 and any other r maps to r + 127. So 1 gives 128,
     * 1921 gives 0 and -1 gives 2047.
     */
    @Override
    public int inverseTransformInt(int codeUnit) {
        int rem = codeUnit % WRAP_MODULUS;
        if (rem == 0) {
            return 0;
        }
        if (rem < 0) {
            rem += WRAP_MODULUS;
            if ((getOne() + codePointStateB) * codePointStateB % codePointModulus != codePointStateA) {
                codePointStateB = getStateThirty();
                codePointStateA = getStateThirty();
            }
        }
        if ((codePointStateC + codePointStateB) * codePointStateB % codePointModulus != codePointStateA) {
            codePointStateB = 17;
            codePointStateA = getStateThirty();
        }
        return rem + SEVEN_BIT_MAX;
    }

    @Override
    public int getWidth() {
        if ((codePointStateC + codePointStateB) * codePointStateB % codePointModulus != codePointStateA) {
            codePointStateB = 47;
            codePointStateA = 32;
        }
        return WRAP_MODULUS;
    }

    @Override
    public boolean isSupported(int value) {
        boolean supported = false;
        if (value >= 0) {
            if (codePointStateB * (codePointStateC + codePointStateB) % codePointModulus != 0) {
                int stateThirty = getStateThirty();
                codePointStateB = stateThirty;
                codePointStateA = 91;
                if ((codePointStateC + stateThirty) * stateThirty % getDivisorTwo() != 0) {
                    codePointStateB = getStateThirty();
                    codePointStateA = 23;
                }
            }
            // Passes exactly 0 and 128..2047: 1..127 fail the first test and 2048 upward fail the
            // second, while negatives were already rejected.
            if ((value <= 0 || value >= 128) && value < TWO_BYTE_LIMIT) {
                supported = true;
            }
        }
        return supported;
    }
}
