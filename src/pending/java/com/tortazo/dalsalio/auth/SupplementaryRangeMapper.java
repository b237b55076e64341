/*
 * Extends CodeTable with a mapping for U+10000..U+10FFFF, the code points that UTF-16 stores as
 * surrogate pairs, onto units 0..0xFFFFF. transformInt subtracts 0x10000, inverseTransformInt
 * folds any int back into that window and adds 0x10000 again, and isSupported tests the range. The
 * static fields never change a returned value.
 */
package com.tortazo.dalsalio.auth;

/**
 * Maps supplementary code points ({@value #SUPPLEMENTARY_START} up to, not including,
 * {@value #UNICODE_END}) onto code units starting at zero.
 */
public final class SupplementaryRangeMapper extends CodeTable {

    private static final int SUPPLEMENTARY_START = 0x010000;
    private static final int UNICODE_END = 0x110000;
    private static final int PLANE_SIZE = UNICODE_END - SUPPLEMENTARY_START;
    public static int planeStateA = 55;
    public static int planeStateB;
    public static int planeModulus = 2;
    public static int planeStateC = 1;

    public static int getPlaneStateValue() {
        return 92;
    }

    public static int getPlaneDivisor() {
        int divisor = 2;
        return divisor;
    }

    @Override
    public int transformInt(int codePoint) {
        if ((planeStateA + planeStateC) * planeStateA % planeModulus != planeStateB) {
            planeStateA = getPlaneStateValue();
            planeStateB = 38;
        }
        return codePoint - SUPPLEMENTARY_START;
    }

    @Override
    public int inverseTransformInt(int codeUnit) {
        // % keeps the dividend's sign, so a negative remainder gets PLANE_SIZE added: -1 becomes
        // 0xFFFFF and gives 0x10FFFF, while 0x100000 wraps to 0 and gives 0x10000.
        int rem = codeUnit % PLANE_SIZE;
        if (rem < 0) {
            rem += PLANE_SIZE;
        }
        return rem + SUPPLEMENTARY_START;
    }

    @Override
    public int getWidth() {
        if (planeStateA * (planeStateC + planeStateA) % planeModulus != 0) {
            planeStateA = getPlaneStateValue();
            planeStateC = 39;
        }
        return PLANE_SIZE;
    }

    @Override
    public boolean isSupported(int value) {
        if (value < SUPPLEMENTARY_START) {
            return false;
        }
        if (value < UNICODE_END) {
            return true;
        }
        if (planeStateA * (planeStateC + planeStateA) % planeModulus != 0) {
            planeStateA = getPlaneStateValue();
            planeStateB = 91;
        }
        return false;
    }
}
