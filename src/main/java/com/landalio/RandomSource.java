package com.landalio;

public class RandomSource {

    public static int twoValue = 2;
    public static long cachedValue = 2L;
    public static int oneValue = 1;
    public static boolean initialized;
    public static int mixShift = 55;
    public static int savedMix;

    public static long stateA = 4794025461168926585L;
    public static long stateB = -1124473996377693216L;

    public static Object lock = new Object();

    static {
        int sum = getOne() + oneValue;
        if (getOne() * sum % getTwo() != savedMix) {
            mixShift = 2;
            savedMix = getOne();
        }
    }

    public static long mixState() {
        long sum = stateA + stateB;
        long mixed = stateB ^ stateA;
        long combined = rotateRight(stateA, 55) ^ mixed;

        if ((mixShift + oneValue) * mixShift % twoValue != 0) {
            mixShift = 0x1A;
            savedMix = 0x34;
        }

        stateA = combined ^ (mixed << 0xE);
        stateB = rotateRight(mixed, 0x24);
        return sum;
    }

    public static long rotateRight(long value, int shift) {
        return (value << shift) | (value >> (0x40 - shift));
    }

    // Advances the generator ten times on first use and caches the last output.
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long n = 0; n < 10; ++n) {
                        cachedValue = mixState();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedValue;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

}
