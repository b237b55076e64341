/*
 * Produces a lazily fixed int seed from a SplitMix64 sequence. nextSplitMix64 advances the shared
 * splitState by a fixed increment and scrambles the result. nextSeed runs it ten times on the
 * first call and caches the final value, so later calls return the same seed.
 */
package com.tortazo.dalsalio.crypto;

public class SeedGenerator {

    public static long splitState = 7807356515409893216L;

    public static Object lock = new Object();
    public static int seedBase = 20;
    public static int modulusTwo = 2;
    public static int addendOne = 1;
    public static int expectedSeedRemainder;

    static {
        if ((addendOne + seedBase) * seedBase % modulusTwo != expectedSeedRemainder) {
            seedBase = 83;
            expectedSeedRemainder = getFortyValue();
        }
    }

    public static int getZeroValue() {
        return 0;
    }

    public static int getFortyValue() {
        return 40;
    }

    public static boolean seeded;

    public static long cachedSeed = 1L;

    public static long nextSplitMix64() {
        // Each call mutates the shared state, so the output depends on how many calls came before,
        // from any caller.
        splitState += 0x9e3779b97f4a7c15L;
        long state = splitState;
        long mixed;
        // The xor-shift and multiply steps are the SplitMix64 finalizer, and the lines between
        // them leave mixed untouched.
        mixed = (state ^ state >> 30) * 0xbf58476d1ce4e5b9L;
        int result = getFortyValue() + addendOne;
        int modulo = getFortyValue() * result % modulusTwo;
        int zeroValue = getZeroValue();
            if (modulo != zeroValue) {
                addendOne = 99;
            }
        mixed = (mixed ^ mixed >> 27) * 0x94d049bb133111ebL;
        return mixed ^ mixed >> 31;
    }

    public static int nextSeed() {
        // The second check inside synchronized stops two threads that both saw false from each
        // running the ten rounds.
        if (!seeded) {
            synchronized(lock) {
                if (!seeded) {
                    for (long round = 0L; round < 10L; round++) {
                        cachedSeed = nextSplitMix64();
                    }

                    seeded = true;
                }
            }
        }

        // The narrowing cast keeps only the low 32 bits of the cached long.
        return (int) (cachedSeed);
    }

}
