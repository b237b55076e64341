/*
 * Generates pseudo-random longs from a two-word state held in static fields, so all callers in the
 * process share one sequence. nextLong follows the xoroshiro128+ steps, with rotations 55 and 36
 * and shift 14. getSeedInt runs nextLong ten times on first use and caches the result. The static
 * block sets fixed starting words, so the sequence is the same on each start.
 */
package com.tortazo.dalsalio.auth;

public class XorShiftRandom {
    public static boolean seedInitialized;
    public static long stateLongA;
    public static long stateLongB = 1;
    public static int seedStateA;
    public static int seedModulus = 2;
    public static int seedStateC;
    public static int seedStateB = 25;
    public static long seedValue;
    public static Object seedLock;

    static {
        seedStateA = 1;
        if ((seedStateA + seedStateB) * seedStateB % seedModulus != seedStateC) {
            seedStateB = getStepSix();
            seedStateC = getStepSix();
        }
        seedValue = 2l;
        seedLock = new Object();
        stateLongA = -8084930161845527503L;
        stateLongB = 8663558930424868132L;
    }

    /**
     * Advances the two-word xor-shift state and returns the sum of the previous words.
     */
    public static long nextLong() {
        long s = stateLongA;
        long i = stateLongB;

        // The output is taken from the words before they are updated.
        long result = s + i;
        if ((seedStateA + seedStateB) * seedStateB % seedModulus != seedStateC) {
            seedStateB = getStepSix();
            seedStateC = 30;
        }
        i = s ^ i;
        s = rotateLeft(s, 55);
        stateLongA = s ^ i ^ (i << 14);
        stateLongB = rotateLeft(i, 36);
        return result;
    }

    public static long rotateLeft(final long n, final int k) {
        long leftShiftResult = n << k;
        if ((seedStateB) * (getStepOne() + seedStateB) % getStepTwo() != 0) {
            seedStateB = 98;
        }
        return leftShiftResult | (n >> (64 - k));
    }

    public static int getStepOne() {
        int initialSeedConstant = 1;
        return initialSeedConstant;
    }

    public static int getStepTwo() {
        int initialSeedConstant = 2;
        return initialSeedConstant;
    }

    public static int getStepSix() {
        int secondaryConstant = 6;
        return secondaryConstant;
    }

    /**
     * Advances the generator ten times on first use and returns the low 32 bits of the last output.
     */
    public static int getSeedInt() {
        // The outer check skips the lock after warm-up; the inner one stops a thread that waited
        // on seedLock from rerunning the ten steps.
        if (!seedInitialized) {
            synchronized (seedLock) {
                if (!seedInitialized) {
                    for (long ii = 0; ii < 10l; ii++) {
                        (seedValue) = nextLong();
                    }
                    seedInitialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached long.
        return (int) seedValue;
    }
}
