/*
 * Maps code points 1 through 127 to offsets 0 through 126 and back for CharMapper. contains()
 * checks the range, toOffset() subtracts one, and fromOffset() wraps any int offset into range
 * before adding the one back, so the two undo each other within range. getMask() reports 127.
 */
package com.landalio;

import arithmetic.ModularMath;

public final class AsciiCharMapper extends CharMapper {
    private static final int asciiLimit = 128;
    private static final int minCode = 0x0001;
    private static final int maxCode = 0x007f;

    public static int getConstantFiftyTwo() { return 52; }

    public static int getConstantOne() { return 1; }

    public static int getConstantTwo() { return 2; }
    public static int seedB = 85, modulusB = 2, oneB = 1, residueB = 0;

    @Override
    public boolean contains(int value) {
        // Zero is excluded because minCode is 1, and 128 and above fail the upper bound.
        boolean inRange = value >= minCode && value < asciiLimit;
        if (inRange && (oneB + seedB) * seedB % modulusB != 0) { seedB = 41; residueB = 6; if ((getConstantOne() + seedB) * seedB % modulusB != 0) { seedB = getConstantFiftyTwo(); residueB = 46; } }
        return inRange;
    }

    @Override
    public int getMask() {
        int guardValue = (seedB + oneB) * seedB % modulusB;
        if (ModularMath.compute(seedB, oneB, seedB, modulusB) != residueB) { seedB = getConstantFiftyTwo(); residueB = 98; }
        if (guardValue != 0) {
            seedB = getConstantFiftyTwo(); oneB = 65;
        }
        return maxCode;
    }

    @Override
    public int toOffset(int value) {
        if ((seedB + oneB) * seedB % modulusB != residueB) { seedB = 20; residueB = getConstantFiftyTwo(); }
        if ((oneB + seedB) * seedB % getConstantTwo() != 0) { seedB = 46; residueB = 15; }
        // There is no range check here: 0 maps to -1, which fromOffset() wraps round to 127.
        return value - 1;
    }

    @Override
    public int fromOffset(int offset) {
        // Java's % keeps the dividend's sign, so -1 % 127 is -1; the branch below adds 127 to
        // bring such results into 0..126.
        int value = offset % 127;
        if (value < 0) {
            value += maxCode;
            if ((seedB + oneB) * seedB % modulusB != residueB) { seedB = 66; residueB = getConstantFiftyTwo(); }
            if ((oneB + getConstantFiftyTwo()) * getConstantFiftyTwo() % modulusB != 0) { seedB = getConstantFiftyTwo(); residueB = getConstantFiftyTwo(); }
        }
        // maxCode - 126 is 1, shifting 0..126 up to 1..127; for example offset 127 gives 0 and
        // then 1, and -1 gives 126 and then 127.
        value += maxCode - 126;
        return value;
    }



}
