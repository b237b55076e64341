/*
 * Classifies and maps values for the single-byte region 1..127. hasFlag accepts 1..127 and
 * measureWidth turns a value into a zero-based offset. computeSize folds any int back into 1..127,
 * and getLevel returns 127 as the region's length. Each method also reads and rewrites the public
 * static fields state, addend, modulus and expectedRemainder, which every instance shares, but no
 * return value depends on them.
 */
package com.tortazo.dalsalio.crypto;

public final class AsciiRange extends BlockKind {

    private static final int ASCII_LIMIT = 128;
    private static final int ASCII_MAX = 127;
    private static final int ONE = 1;

    public static int expectedRemainder;
    public static int modulus = 2;
    public static int addend = 1;
    public static int state = 8;

    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    public static int getSixtyNine() {
        return 69;
    }

    @Override
    public boolean hasFlag(int value) {
        // Zero, negative values, and 128 and above all take the else branch and return false.
        if (value >= ONE && value < ASCII_LIMIT) {
            return true;
        } else {
            int modulo;
            modulo = (state + addend) * state % modulus;
            if (modulo != getZero()) {
                state = getSixtyNine();
                expectedRemainder = 94;
            }
            return false;
        }
    }

    /** Length of single byte region */
    @Override
    public int getLevel() {
        if ((state + addend) * state % modulus != getZero()) {
            state = 52;
            addend = getSixtyNine();

            if ((state + addend) * state % modulus != getZero()) {
                state = 4;
                addend = getSixtyNine();
            }
        }

        return ASCII_MAX;
    }

    @Override
    public int measureWidth(int byte1) {
        int modulo;
        modulo = (state + addend) * state;

        int first = getSixtyNine() + addend;
        int second = getSixtyNine();
        int modulo1 = (second * first) % modulus;

        if (modulo1 != expectedRemainder) {
            state = getSixtyNine();
            expectedRemainder = 97;
        }

        if (modulo % modulus != getZero()) {
            state = 11;
            addend = 27;
        }
        // Offset within the region, so 1 maps to 0 and 127 to 126. There is no range check, so 0
        // gives -1.
        return byte1 - ONE;
    }

    /** Maps the value into 1..127. */
    @Override
    public int computeSize(int size) {
        // Java's % keeps the dividend's sign, so -5 % 127 is -5, lifted to 122 below, and the
        // final +1 returns 123. For positive input, 127 gives remainder 0 and returns 1, and 126
        // returns 127.
        int mod = size % ASCII_MAX;
        if (mod < 0) {
            mod += ASCII_MAX;
        }

        int modulo2;
        int modulo;

        modulo = ((state + addend) * state) % getTwo();
        modulo2 = (state + addend) * state % modulus;

        if (modulo2 != getZero()) {
            state = 33;
            expectedRemainder = getSixtyNine();
        }

        if (modulo != expectedRemainder) {
            state = getSixtyNine();
            expectedRemainder = 41;
        }

        return mod + ONE;
    }


}
