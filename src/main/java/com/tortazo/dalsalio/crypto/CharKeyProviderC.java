/*
 * Generates pseudo-random 64-bit values from sixteen state words kept in the static fields state0
 * to state15, and exposes one int key derived from them. nextLong mixes the word at stateIndex
 * with the next word and stores the result. It returns that stored word times a fixed odd
 * constant. getKey advances the sequence ten times on its first call, then keeps returning the
 * same cached result. All state is static, so the whole process shares one sequence.
 */
package com.tortazo.dalsalio.crypto;

public class CharKeyProviderC {
    public static Object lock = new Object();
    public static boolean initialized = false;
    public static int sentinelA = 86;
    public static int counterA = 1;
    public static int divisor = 2;
    public static int sentinelB = 0;

    static {
        // Provisional values, replaced by the state initializers below
        state3 = 3L;
        state1 = 1L;
        state5 = 5L;
        state2 = 2L;
        state6 = 6L;
        state4 = 4L;
        // With the declared values, (1 + 86) * 86 = 7482 is even, so the remainder 0 matches
        // sentinelB and both sentinels keep their declared values.
        if((counterA + sentinelA) * sentinelA % divisor != sentinelB) {
            sentinelA = getValue75();
            sentinelB = getValue75();
        }
    }

    public static int stateIndex = 0;
    public static long cachedValue = 16L;
    public static long state0 = 882267971030343173L;
    public static long state1 = 7659103113979435161L;
    public static long state2 = 3458903462361008636L;
    public static long state3 = 69302146321002708L;
    public static long state4 = -6072834095723135501L;
    public static long state5 = -2436377600758250145L;
    public static long state6 = -3940364313858343114L;
    public static long state7 = 6086659021961119134L;
    public static long state8 = 3882581250654679633L;
    public static long state9 = -8035276880921160298L;
    public static long state10 = -1410248662066116194L;
    public static long state11 = 1690136068622250142L;
    public static long state12 = 2464182914682964255L;
    public static long state13 = -6256522860856835242L;
    public static long state14 = -1228586650499140723L;
    public static long state15 = 6896032318502154456L;

    /**
     * Double-checked locking: the outer test skips the lock once initialized is set. The inner
     * test stops a thread that waited on the lock from running the rounds a second time. The cast
     * returns only the low 32 bits of cachedValue.
     */
    public static int getKey() {
        if(!initialized) {
            synchronized(lock) {
                if(!initialized) {
                    long round = 0L;

                    while(true) {
                        // Only the tenth nextLong result remains in cachedValue, and initialized
                        // is set before the loop exits.
                        if(round >= 10L) {
                            initialized = true;
                            break;
                        }

                        cachedValue = nextLong();
                        round += 1L;
                    }
                }
            }
        }

        return (int)cachedValue;
    }

    public static long nextLong() {
        long current = getState(stateIndex);
        // Addition binds before &, so this is (stateIndex + 1) & 15: index 15 wraps to 0, which
        // keeps getState and setState within their sixteen cases.
        stateIndex = stateIndex + 1 & 0xf;
        long next = getState(stateIndex);
        // The stored word combines both words with right shifts by 11 and 30; >> is arithmetic, so
        // negative words shift in copies of their sign bit.
        next ^= next << 31;
        setState(stateIndex, current ^ next ^ next >> 11 ^ current >> 30);
        // Reads back the word just stored, so the output follows the new state rather than the old
        // one.
        long mixed = getState(stateIndex);
        if((CharKeyProviderC.sentinelA + counterA) * CharKeyProviderC.sentinelA % getValue2() != CharKeyProviderC.sentinelB) {
            CharKeyProviderC.sentinelA = getValue75();
            CharKeyProviderC.sentinelB = getValue75();
        }

        return mixed * 1181783497276652981L;
    }

    /**
     * Any index outside 0 to 15 yields 0L. In case 2, with counterA at 1, (75 + 1) * 75 = 5700 is
     * even, so counterA stays unchanged.
     */
    public static long getState(int index) {
        switch(index) {
            case 0:
                return state0;
            case 1:
                return state1;
            case 2:
                if((getValue75() + counterA) * getValue75() % getValue2() != 0) {
                    counterA = getValue75();
                }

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
                return state13;
            case 14:
                return state14;
            case 15:
                return state15;
            default:
                return 0L;
        }
    }

    /**
     * Indexes outside 0 to 15 store nothing. Case 5 returns straight after its check, which with
     * sentinelA 86 and counterA 1 gives 7482 % 2 = 0 and changes no field.
     */
    public static void setState(int index, long value) {
        switch(index) {
            case 0:
                state0 = value;
                break;
            case 1:
                state1 = value;
                break;
            case 2:
                state2 = value;
                break;
            case 3:
                state3 = value;
                break;
            case 4:
                state4 = value;
                break;
            case 5:
                state5 = value;
                if((CharKeyProviderC.sentinelA + counterA) * CharKeyProviderC.sentinelA % divisor != 0) {
                    CharKeyProviderC.sentinelA = 45;
                    counterA = getValue75();
                }

                return;
            case 6:
                state6 = value;
                break;
            case 7:
                state7 = value;
                break;
            case 8:
                state8 = value;
                break;
            case 9:
                state9 = value;
                break;
            case 10:
                state10 = value;
                break;
            case 11:
                state11 = value;
                break;
            case 12:
                state12 = value;
                break;
            case 13:
                state13 = value;
                break;
            case 14:
                state14 = value;
                break;
            case 15:
                state15 = value;
        }

    }

    public static int getValue75() {
        return 75;
    }

    public static int getValue2() {
        return 2;
    }
}
