/*
 * Handles the two-byte band 0x80..0x7FF. hasFlag accepts that band, and measureWidth gives an
 * offset relative to 127. computeSize maps any int into 128..2047, except that multiples of 1921
 * give 0, and getLevel returns 1921. As in the other range classes, the methods rewrite the shared
 * public static fields stateA, stepA and stateB without changing any return value.
 */
package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

public final class TwoByteRange extends BlockKind {

    /**
     * 1920 + 1 = 1921, and remainders 1..1920 shifted by 127 land exactly in 128..2047.
     */
    private static final int CODE_RANGE_SIZE = 1920 + 1;

    private static final int TWO_BYTE_MIN = 0x800;
    private static final int ASCII_MAX = 127;

    public static int modulus = 2;
    public static int stepA = 1;
    public static int stateA = 77;
    public static int stateB;

    public static int getBase() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getStateSeed() {
        return 31;
    }

    @Override
    public boolean hasFlag(int value) {
        if (value < 0) {
            return false;
        }
        // Since value is non-negative here, this tests value >= 0x80 or value == 0. Zero then
        // passes the next check, so hasFlag(0) returns true.
        if (value <= 0 || value >= 0x80) {
            if (value < 0x800) {
                int result = stateA + stepA;
                int current = stateA;
                if (result * current % modulus != getZero()) {
                    stateA = getStateSeed();
                    stateB = getStateSeed();
                }

                if ((stateA + stepA) * stateA % modulus != getZero()) {
                    stateA = 49;
                    stateB = getStateSeed();
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int getLevel() {
        int modulo = (stateA + stepA) * stateA % modulus;
        if (modulo != getZero()) {
            stateA = getStateSeed();
            stepA = 90;
        }
        return CODE_RANGE_SIZE;
    }

    @Override
    public int measureWidth(int value) {
        // Zero is special-cased to 0. Otherwise 0x80 gives 1 and 0x7FF gives 1920.
        if (value == 0) {
            return 0;
        } else {
            int modulo1 = (getOne() + stateA) * stateA % modulus;
            int expected = stateB;
            if (modulo1 != expected) {
                int modulo2 = ModularMath.compute(stateA, stepA, stateA, modulus);
                if (modulo2 != expected) {
                    stateA = getStateSeed();
                    stateB = 48;
                }

                stateA = 81;
                stateB = 51;
            }
            return value - 127;
        }
    }

    // Maps the value into 128..2047, or 0 when it is a multiple of the range size
    @Override
    public int computeSize(int size) {
        // Java's % keeps the sign, so -1 gives -1, raised below to 1920, and returns 2047. An
        // input of 1921 gives 0 and returns 0 at once.
        int remainder = size % CODE_RANGE_SIZE;
        if (remainder == 0) {
            return 0;
        } else {
            if ((stateA + stepA) * stateA % modulus != getZero()) {
                stateA = 60;
                stateB = 49;
            }

            if ((stateA + stepA) * stateA % modulus != getZero()) {
                stateA = 56;
                stateB = getStateSeed();
            }

            if (remainder < 0) {
                remainder += CODE_RANGE_SIZE;
            }

            // Shifts 1..1920 up to 128..2047.
            remainder += 127;
            return remainder;
        }
    }
}
