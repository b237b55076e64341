/*
 * Character category for printable ASCII, 0x20 through 0x7E; each offset equals the value itself,
 * and the mask is 0x7F.
 */
package com.landalio;

public final class AsciiCategory extends CharRangeCategory {
    private static final int PRINTABLE_ASCII_START = 0x20;
    private static final int PRINTABLE_ASCII_END = 0x7F;
    private static final int VALUE_MASK = 0x7F;

    @Override
    public boolean contains(int value) {
        // 0x7F itself is excluded by the strict upper bound.
        return value >= PRINTABLE_ASCII_START && value < PRINTABLE_ASCII_END;
    }

    @Override
    public int toOffset(int value) {
        return value;
    }

    @Override
    public int getMask() {
        return VALUE_MASK;
    }

    public int fromOffset(int offset) {
        return offset;
    }
}
