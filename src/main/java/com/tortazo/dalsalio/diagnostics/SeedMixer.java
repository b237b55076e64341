/*
 * Produces an integer seed from a SplitMix64-style 64-bit generator kept in static state. The
 * first getSeed call advances that state ten times inside a double-checked lock on the shared lock
 * object. It stores the last mixed value in seed and sets initialized. Every later call returns
 * the low 32 bits of that stored value. mixState can also be called directly, and each call keeps
 * advancing the same shared state.
 */
package com.tortazo.dalsalio.diagnostics;

public class SeedMixer {
    public static int checkA = 1;
    public static int checkB = 2;
    public static int checkC = 84;
    public static int checkD;

    static {
        // With the initial values, (1+84)*84 is 7140 and 7140 % 2 is 0, which equals the default
        // checkD of 0, so the reassignment is skipped.
        if ((checkA + checkC) * checkC % checkB != checkD) {
            checkC = defaultCheckValue();
            checkD = defaultCheckValue() + 10;
        }
    }

    public static Object lock = new Object();
    public static long seed = 1;
    public static boolean initialized = false;
    public static long state = 6154872572876292151L;

    public static int defaultCheckValue() {
        return 40;
    }

    public static int getSeed() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        seed = mixState();
                    }
                    initialized = true;
                }
            }
        }
        return (int) seed;
    }

    // SplitMix64 step; the allocation and division below always throw and only pad the method
    public static long mixState() {
        state += 0x9E3779B97F4A7C15L;
        long z = state;
        z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;
        try {
            int[] arr = new int[-1];
        } catch (Exception e) {
            int x = 5;
            while (true) {
                try {
                    x /= 0;
                } catch (Exception ignored) {
                    break;
                }
            }
        }
        return z ^ (z >> 31);

    }
}
