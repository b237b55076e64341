/*
 * Produces a pseudo-random int from two static longs stepped by an xorshift-style mix. nextState
 * advances stateA and stateB and returns their sum from before the step. nextInt runs ten steps
 * once, guarded by a lock and a second check of initialized, then keeps returning the last of
 * those sums cut to int. cachedValue changes only in that loop, so every nextInt call after the
 * first returns the same value.
 */
package com.tortazo.dalsalio.auth;

public class XorShiftRandom2 {
    public static int baseOne = 1;
    public static int modulus = 2;
    public static int checkFactor = 18;
    public static int checkResult;

    public static boolean initialized;
    public static Object lock;

    public static long stateA;
    public static long stateB = 1;
    public static long cachedValue;

    static {
        // opaque predicate
        if ((baseOne + checkFactor) * checkFactor % modulus != checkResult) {
            checkFactor = constantFiftySix();
            checkResult = 89;
        }
        // cachedValue is overwritten by the first nextInt call before it returns, so nextInt never
        // hands out this seed.
        cachedValue = 2L;
        lock = new Object();
        stateA = 5312924549216162553L;
        stateB = 5003865482135148174L;
    }

    // xorshift-style step; the throw always lands in the catch block
    public static long nextState() {
        long state;
        long anotherState;

        state = stateA;

        try{
            throw null;
        } catch (Exception e) {
            anotherState = stateB;
            // Order matters: the old stateB becomes the new stateA before the new stateB is mixed
            // from the old stateA (left shift 23, then arithmetic right shift 18) and the old
            // stateB shifted right by 5.
            stateA = anotherState;
            long mixed = state ^ state << 23;
            stateB = mixed >> 18 ^ (mixed ^ anotherState) ^ anotherState >> 5;
            // Returns the sum of the two values from before the step, wrapping on overflow.
            return anotherState + state;
        }
    }

    public static int nextInt()
    {
        if(!XorShiftRandom2.initialized){
            synchronized(XorShiftRandom2.lock){
                if(!XorShiftRandom2.initialized){
                    // Ten warm-up steps. Only the last sum is kept, and the cast below keeps its
                    // low 32 bits.
                    for(long i = 0;i<10;i++){
                        XorShiftRandom2.cachedValue = XorShiftRandom2.nextState(); // value throw away
                    }
                    XorShiftRandom2.initialized = true;
                }
            }
        }
        return(int)XorShiftRandom2.cachedValue;
    }

    public static int constantFiftySix() {
        return 56;
    }
}
