/*
 * Process-wide generator: nextLong advances a shared 64-bit state by a fixed increment under the
 * lock, then mixes a local copy with shifts and multiplies. getSeed lazily draws ten values once
 * and caches the last one.
 */
package com.landalio;

public class SplitMix64 {

    public static volatile boolean seeded = false;
    public static long cachedSeed = 1;

    public static Object lock = new Object();

    public static long seedState = 4031496524395659837L;





    public static int getSeed() {

        if (!seeded) {
            synchronized (lock) {
                if(!seeded) {
                    for (long i = 0 ; i < 10; i++) {
                        cachedSeed = nextLong();
                    }

                    seeded = true;
                }
            }
        }

        // Only the low 32 bits of the cached seed are returned.
        return (int)cachedSeed;
    }


    public static long nextLong() {
        long next;
        synchronized (lock) {
            next = SplitMix64.seedState + 0x9e3779b97f4a7c15L;
            seedState = next;
        }

        next = (next ^ (next >> 30)) * 0xbf58476d1ce4e5b9L;
        next = (next ^ (next >> 27)) * 0x94d049bb133111ebL;
        next = next ^ (next >> 31);

        return next;
    }

}
