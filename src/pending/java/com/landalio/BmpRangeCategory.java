/*
 * Category for 0x800 through 0xFFFF: offsets count up from 0x800, and fromOffset wraps any int
 * back into that range using a modulus of 0xF800, the size of the range.
 */
package com.landalio;

public final class BmpRangeCategory extends CharRangeCategory {
    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int SURROGATE_MASK = 0xF800;
    private static final int BMP_LOCAL_OFFSET = 0x0800;

    private static int floorMod(int x, int y) {
        int mod = x % y;
        // shift a negative remainder up by the divisor
        return mod < 0 ? mod + y : mod;
    }

    @Override
    public boolean contains(int c) {
        return c >= BMP_LOCAL_OFFSET && c < SUPPLEMENTARY_START;
    }

    @Override
    public int toOffset(int c) {
        return c - BMP_LOCAL_OFFSET;
    }

    @Override
    public int fromOffset(int offset) {
        // Example: offset -1 gives floorMod 0xF7FF, plus 0x800 makes 0xFFFF, while offset 0xF800
        // wraps to 0x800.
        return floorMod(offset, SURROGATE_MASK)+BMP_LOCAL_OFFSET;
    }

    @Override
    public int getMask() {
        return SURROGATE_MASK;
    }
}
