package com.tortazo.dalsalio.diagnostics;

public class XorShiftRandom {
    public static int divisor = 2;
    public static int addend = 1;
    public static int counter;
    public static int expectedRemainder;
    public static boolean initialized;
    public static long cachedSeed;
    public static int index;
    public static Object lock;
    public static long state0;
    public static long state1;
    public static long state2;
    public static long state3;
    public static long state4;
    public static long state5;
    public static long state6;
    public static long state7;
    public static long state8;
    public static long state9;
    public static long state10;
    public static long state11;
    public static long state12;
    public static long state13;
    public static long state14;
    public static long state15;

    static {
        XorShiftRandom.counter = 3;
        state2 = 2L;
        state3 = 3L;
        state1 = 1L;
        state6 = 6L;
        state4 = 4L;
        state5 = 5L;
        int current = XorShiftRandom.counter;
        if ((addend + current) * current % divisor != 0) {
            XorShiftRandom.counter = getThirtyOne();
            expectedRemainder = 49;
        }
        initialized = false;
        cachedSeed = 16L;
        index = 0;
        lock = new Object();
        state0 = -984801480043380713L;
        state1 = -1276048285380303152L;
        state2 = 3898972706017428691L;
        state3 = 297968412209046541L;
        state4 = -9154130284363823628L;
        state5 = 1628618252768318260L;
        state6 = 7513035485732299401L;
        state7 = -3959768022451354871L;
        state8 = 8411130386325078901L;
        state9 = -3841690282044022971L;
        state10 = -505841247734490234L;
        state11 = 9106157711297970381L;
        state12 = -4905043525204421434L;
        state13 = 1229816156599602471L;
        state14 = 7079780281823149841L;
        state15 = -7396491946315802327L;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getThirtyOne() {
        return 31;
    }

    public static int nextInt() {
        if (!initialized) {
            Object lock = XorShiftRandom.lock;
            synchronized (lock) {
                if (!initialized) {
                    for (long j = 0L; j < 10L; j += 1L) {
                        cachedSeed = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        return (int) cachedSeed;
    }

    public static void setState(int i, long j) {
        switch (i) {
            case 0:
                state0 = j;
                break;
            case 1:
                state1 = j;
                break;
            case 2:
                state2 = j;
                break;
            case 3:
                state3 = j;
                break;
            case 4:
                state4 = j;
                break;
            case 5:
                state5 = j;
                break;
            case 6:
                state6 = j;
                break;
            case 7:
                state7 = j;
                break;
            case 8:
                state8 = j;
                break;
            case 9:
                {
                    state9 = j;
                    // Each loop throws at once; the handlers update the counter in turn.
                    int dividend = 4;
                    try {
                        while (true) {
                            dividend /= 0;
                        }
                    } catch (Exception e) {
                        counter = getThirtyOne();
                        try {
                            while (true) {
                                int[] array = new int[-1];
                            }
                        } catch (Exception e1) {
                            counter = 59;
                            try {
                                while (true) {
                                    int[] array = new int[-1];
                                }
                            } catch (Exception e2) {
                                counter = 79;
                                break;
                            }
                        }
                    }
                }
            case 10:
                state10 = j;
                break;
            case 11:
                state11 = j;
                break;
            case 12:
                state12 = j;
                break;
            case 13:
                state13 = j;
                break;
            case 14:
                state14 = j;
                break;
            case 15:
                state15 = j;
                break;
            default:
                break;
        }
    }

    public static long getState(int i) {
        switch (i) {
            case 0:
                return state0;
            case 1:
                return state1;
            case 2:
                return state2;
            case 3:
                return state3;
            case 4:
                return state4;
            case 5:
                return state5;
            case 6:
                return state6;
            case 7:
                return state7;
            case 8:
                return state8;
            case 9:
                return state9;
            case 10:
                return state10;
            case 11:
                return state11;
            case 12:
                return state12;
            case 13:
                {
                    long value = XorShiftRandom.state13;
                    int current = XorShiftRandom.counter;
                    if ((getOneValue() + current) * XorShiftRandom.counter % divisor != expectedRemainder) {
                        XorShiftRandom.counter = getThirtyOne();
                        expectedRemainder = getThirtyOne();
                    }
                    return value;
                }
            case 14:
                return state14;
            case 15:
                return state15;
            default:
                return 0L;
        }
    }

    public static long nextLong() {
        long current = getState(index);
        long next = getState(index = (index + 1) & 0xf);
        long mixed = next ^ next << 31;
        setState(index, current >> 30 ^ (mixed >> 11 ^ (mixed ^ current)));
        long result = getState(index) * 1181783497276652981L;
        int currentCounter = XorShiftRandom.counter;
        if ((addend + currentCounter) * currentCounter % divisor != expectedRemainder) {
            XorShiftRandom.counter = 81;
            expectedRemainder = 83;
        }
        return result;
    }
}
