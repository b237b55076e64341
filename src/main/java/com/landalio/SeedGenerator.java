package com.landalio;

public class SeedGenerator {
    public static boolean initialized;
    public static long cachedValue = 2L;
    public static Object lock = new Object();

    public static long stateA;
    public static long stateB;

    public static int oneValue = 1;
    public static int twoValue = 2;
    public static int threeValue;
    public static int tenValue = 10;

    public static int getEleven() {
        return 11;
    }

    static {
        stateA = 7710956201062413914L;
        stateB = -2861232259581180276L;

        int val1 = getEleven();
        int val2 = val1 + oneValue;
        int val3 = val1 * val2;

        if (val3 % twoValue != 0) {
            tenValue = 0x5a;
            threeValue = 3;
        }
    }

    // Advances the generator ten times on first use and caches the last output.
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = advanceState();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedValue;
    }

    public static long advanceState() {
        long tempA = stateA;
        long tempB = stateB;

        stateA = tempB;
        long shifted = tempA ^ (tempA << 23);
        stateB = (tempB >> 5) ^ (shifted ^ tempB) ^ (shifted >> 18);

        return tempA + tempB;
    }
}
