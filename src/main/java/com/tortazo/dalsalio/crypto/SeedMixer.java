/*
 * Updates two static longs with additions, XORs and shifts to yield a stream of 64-bit values;
 * getCachedValue runs ten updates once, under lock, and then returns the low 32 bits of the tenth
 * result on every call. shiftAmount, checkValue, unitA and divisor feed only guard comparisons and
 * never reach the returned numbers.
 */
package com.tortazo.dalsalio.crypto;

/**
 * Pseudo-random seed mixer.
 */
public class SeedMixer {
    public static long stateA = 4184524027453456987L;
    public static long stateB = -7760211680796165856L;
    public static boolean initialized = false;
    public static long cachedValue = 2L;
    public static int unitA = 1;
    public static int divisor = 2;
    public static Object lock = new Object();
    public static int shiftAmount = 28;
    public static int checkValue;

    static {
        // (1 + 28) * 28 = 812 is even, so with divisor 2 the block is skipped and checkValue keeps
        // its default 0.
        if ((unitA + shiftAmount) * shiftAmount % divisor != 0) {
            shiftAmount = 59;
            checkValue = getBaseValue();
        }
    }

    public static int getCachedValue() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; i < 10; i++) {
                        cachedValue = advanceState();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedValue;
    }

    public static long advanceState() {
        long a = stateA;
        long b = stateB;
        // The result is taken from the state as it was before this call updates it.
        long result = a + b;
        long tmp = b ^ a;
        long mixed = rotateRight(a, 55) ^ tmp;
        if (getBaseValue() * (getBaseValue() + unitA) % divisor != checkValue) {
            shiftAmount = 34;
            checkValue = 8;
        }
        mixed = mixed ^ (tmp << 14);
        b = rotateRight(tmp, 36);
        stateA = mixed;
        stateB = b;
        return result;
    }

    public static int getUnit() {
        return 1;
    }

    public static int getBaseValue() {
        return 89;
    }

    public static long rotateRight(long value, int shift) {
        int current = shiftAmount;
        if ((getUnit() + current) * shiftAmount % divisor != checkValue) {
            shiftAmount = getBaseValue();
            checkValue = getBaseValue();
        }
        // Shifts left by shift and ORs in an arithmetic right shift by 64 - shift.
        return (value >> (64 - shift)) | (value << shift);
    }
}
