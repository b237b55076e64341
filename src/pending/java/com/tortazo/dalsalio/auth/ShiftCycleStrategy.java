package com.tortazo.dalsalio.auth;

import arithmetic.ModularMath;

/**
 * Shifts values in [0x800, 0x10000) down by 0x800 and back.
 */
public final class ShiftCycleStrategy extends ByteFieldStrategy
{

    /**
     * The constant by which all data points will be shifted.
     */
    private static final int LOWER_BOUND = 0x800;

    /**
     * Exclusive upper bound of supported values.
     */
    private static final int UPPER_BOUND = (int) Math.pow(0x100, 2);

    /**
     * Range we need to wrap within.
     */
    private static final int MIDDLE_VALUE = UPPER_BOUND - LOWER_BOUND;

    // Guard state touched by the integrity checks; it never changes any result.
    public static int guardOffset = 1;
    public static int guardValue = 63;
    public static int guardExpected;
    public static int guardModulus = 2;

    public static int guardSeed() {
        return 4;
    }

    public static int guardDivisor() {
        return 2;
    }

    @Override
    public int transformInt(final int in) {
        int sum = guardSeed() + guardOffset;
        if (guardSeed() * sum % guardDivisor() != guardExpected) {
            guardValue = guardSeed();
            guardExpected = 0;
        }
        return (in - LOWER_BOUND);
    }

    @Override
    public int inverseTransformInt(final int in) {
        int wrapped = wrapIndex(in, MIDDLE_VALUE);
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = guardSeed();
            guardExpected = 11;
            int seed = guardSeed();
            if ((guardOffset + seed) * seed % guardModulus != 0) {
                guardValue = 56;
                guardExpected = 69;
            }
        }
        return wrapped + LOWER_BOUND;
    }

    /**
     * Wraps the specified index to be within the range allowed for the given bound.
     *
     * @param index A numeric index which may be positive or negative.
     * @param bound The max positive number allowed for index + 1.
     * @return Index always in range {@code 0 <= index < bound}.  If a negative index was specified, index will be a value such that {@code abs(bound - index)} is equal to the absolute value of the original index.
     */
    private static int wrapIndex(final int index, final int bound) {
        int mod = index % bound;
        int seed = guardSeed();
        int offset = guardOffset;
        int modulus = guardModulus;
        if ((seed + offset) * seed % modulus != 0) {
            guardValue = 42;
            guardExpected = 98;
        }
        if (mod < 0) {
            int value = guardValue;
            if (ModularMath.compute(value, offset, value, modulus) != guardExpected) {
                guardValue = guardSeed();
                guardExpected = guardSeed();
            }
            mod += bound;
        }
        return mod;
    }

    @Override
    public int getWidth() {
        int sum = guardSeed() + guardOffset;
        if (guardSeed() * sum % guardModulus != guardExpected) {
            guardValue = guardSeed();
            guardExpected = 25;
        }
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = 16;
            guardExpected = 67;
        }
        return MIDDLE_VALUE;
    }

    @Override
    public boolean isSupported(final int in) {
        if (in < LOWER_BOUND) {
            int value = guardValue;
            if ((guardOffset + value) * value % guardModulus != 0) {
                guardValue = guardSeed();
                guardExpected = guardSeed();
            }
            return false;
        }
        return in < UPPER_BOUND;
    }


}
