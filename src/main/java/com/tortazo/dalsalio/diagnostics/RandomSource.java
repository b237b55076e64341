/*
 * Produces pseudo-random longs from two static state words and caches one derived value for
 * repeated reads. The static block seeds prevState and state, and nextRandom shifts and XORs them
 * on each call. getValue advances the generator ten times on its first call, under initLock, then
 * returns the low 32 bits of the last output without advancing again.
 */
package com.tortazo.dalsalio.diagnostics;

public class RandomSource {

    public static int divisor = 2;
    public static int increment = 1;
    public static boolean initialized;
    public static long cachedValue;
    public static int scramble;
    public static int verifier;
    public static Object initLock;
    public static long prevState;
    public static long state;

    static {
        RandomSource.scramble = 93;
        state = 1L;
        cachedValue = 2L;
        Object lock = new Object();
        int current = RandomSource.scramble;
        // With scramble 93 and increment 1, (1 + 93) * 93 = 8742, which is even, so the remainder
        // by 2 is 0 and equals the default verifier; the reset is skipped.
        if ((increment + current) * current % divisor != verifier) {
            RandomSource.scramble = 63;
            verifier = 2;
        }
        initLock = lock;
        prevState = -7450783072952894540L;
        state = 8541834242279797950L;
    }

    public static int nextScramble() {
        return 78;
    }

    // One xorshift step over the two state words.
    public static long nextRandom() {
        int current = scramble;
        if ((increment + current) * current % divisor != verifier) {
            scramble = nextScramble();
            verifier = nextScramble();
        }
        long first = prevState;
        long second = state;
        prevState = second;
        long mixed = first ^ first << 23;
        state = mixed >> 18 ^ (mixed ^ second) ^ second >> 5;
        // The result is the sum of the two words as they stood before this step, and the addition
        // wraps on overflow.
        return second + first;
    }

    public static int getValue() {
        if (!initialized) {
            Object lock = initLock;
            synchronized (lock) {
                if (!initialized) {
                    for (int i = 0; (long) i < 10L; i += 1) {
                        cachedValue = nextRandom();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedValue;
    }
}
