/*
 * Produces pseudo-random 64-bit values by adding a fixed constant to shared static state and
 * scrambling the sum with shift-xor-multiply steps; nextSeedInt runs this ten times once, under
 * sLock, then keeps returning the last result.
 */
package com.tortazo.dalsalio.auth;

public class SeedGenerator {
    public static boolean sInitialized;
    public static Object sLock;
    public static long sState;
    public static int sCounterH = 2;
    public static int sCounterI = 67;
    public static int sCounterJ = 1;

    public static long sCachedValue;

    static {
        sInitialized = false;
        sCachedValue = 0x1;
        sLock = new Object();
        sState = 2638386745879208417L;

        // With the initial counters, (1 + 67) * 67 = 4556 is even, so this branch is not taken.
        if ((sCounterJ + sCounterI) * sCounterI % sCounterH != 0) {
            sCounterI = 5;
            sCounterJ = 10;
        }
    }

    public static int nextSeedInt() {
        if (!sInitialized) {
            synchronized (sLock) {
                if (!sInitialized) {
                    for (long i = 0; i < 10; i++) {
                        sCachedValue = nextSeed();
                    }

                    sInitialized = true;
                }
            }
        }

        // The cast keeps only the low 32 bits, and every call after initialization returns the
        // same value.
        return (int) sCachedValue;
    }

    public static long nextSeed() {
        long x = sState += -7046029254386353131L;

        return walkObfuscatedPath(x);
    }

    // mixes the bits of the advanced state
    private static long walkObfuscatedPath(long x){
        x = (x ^ (x >> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >> 27)) * 0x94D049BB133111EBL;
        x = (x ^ (x >> 31));

        return x;
    }
}
