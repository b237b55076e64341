/*
 * Process-wide generator whose state is sixteen 64-bit words held in static fields and reached
 * through getWord and setWord by an index that wraps at 16. Each nextLong reads the word at the
 * current index and advances the index. It then mixes the old word with the next one by
 * xor-shifts, writes the result over that next word and returns it times a fixed constant. seedInt
 * lazily runs nextLong ten times, once, and caches the last output.
 */
package com.landalio;

public class WordStateRandom {

    /**
     * Seeding uses double-checked locking on a volatile flag, so a thread that sees seeded also
     * sees seedValue.
     */
    public static volatile boolean seeded = false;
    /**
     * Holds the last of the ten seeding outputs once seeded is set; 16 is its value only before
     * then.
     */
    public static long seedValue = 16;

    public static Object lock = new Object();

    /**
     * Index of the word that nextLong reads first, kept in 0 to 15 by masking with 15.
     */
    public static int wordIndex = 0;

    /**
     * Initial state; nextLong reaches these words by index through getWord and setWord.
     */
    public static long word0 = 3517821045284173196L;
    public static long word1 = 5410775213991372443L;
    public static long word2 = 6425475668528249829L;
    public static long word3 = -6743048732631550301L;
    public static long word4 = -6779694342305093879L;
    public static long word5 = 8990518523640971242L;
    public static long word6 = -3687102400671696131L;
    public static long word7 = 5717326864929527322L;
    public static long word8 = -1920916532732010759L;
    public static long word9 = -8603470044912922064L;
    public static long word10 = -6071208351797062783L;
    public static long word11 = 2546246827617290426L;
    public static long word12 = 1794652171650479542L;
    public static long word13 = 6170540609124953921L;
    public static long word14 = -7114108331834842135L;
    public static long word15 = -3793872286755953405L;

    public static int seedInt() {

        if (!seeded) {
            synchronized (lock) {
                if(!seeded) {
                    // Ten draws advance the state ten steps, and only the last output is kept.
                    for (long i = 0 ; i < 10; i++)
                        seedValue = nextLong();

                    seeded = true;
                }
            }
        }

        // Truncates to the low 32 bits of the cached value.
        return (int)seedValue;
    }

    /**
     * Maps an index from 0 to 15 onto its word field, and any other index writes nothing; the
     * parameter shadows the static wordIndex, which this method does not change.
     */
    public static void setWord(int wordIndex, long value){
        switch (wordIndex) {
            case 0:
                word0 = value;
                break;
            case 1:
                word1 = value;
                break;
            case 2:
                word2 = value;
                break;
            case 3:
                word3 = value;
                break;
            case 4:
                word4 = value;
                break;
            case 5:
                word5 = value;
                break;
            case 6:
                word6 = value;
                break;
            case 7:
                word7 = value;
                break;
            case 8:
                word8 = value;
                break;
            case 9:
                word9 = value;
                break;
            case 10:
                word10 = value;
                break;
            case 11:
                word11 = value;
                break;
            case 12:
                word12 = value;
                break;
            case 13:
                word13 = value;
                break;
            case 14:
                word14 = value;
                break;
            case 15:
                word15 = value;
                break;
        }
    }

    /**
     * Reads the word for an index from 0 to 15; any other index returns 0 instead of failing.
     */
    public static long getWord(int wordIndex){
        switch (wordIndex) {
            case 0:
                return word0;

            case 1:
                return word1;

            case 2:
                return word2;

            case 3:
                return word3;

            case 4:
                return word4;

            case 5:
                return word5;

            case 6:
                return word6;

            case 7:
                return word7;

            case 8:
                return word8;

            case 9:
                return word9;

            case 10:
                return word10;

            case 11:
                return word11;

            case 12:
                return word12;

            case 13:
                return word13;

            case 14:
                return word14;

            case 15:
                return word15;
        }

        return 0;
    }


    /**
     * Example at index 15: a is word15, the index wraps to (15+1)&15 = 0, b is word0, and the
     * mixed value replaces word0, so each call rewrites the slot after the one it started on.
     */
    public static long nextLong() {

        long a, b, c;

        a = getWord(wordIndex);
        // Masking with 15 wraps 15 back to 0, cycling the index through all sixteen slots.
        wordIndex = (wordIndex + 1)&15;
        b = getWord(wordIndex);

        // c spreads b's low bits upward; the new word xors together a shifted right by 30, c
        // shifted right by 11, and c xor a.
        c = b ^ (b<<31);

        setWord(wordIndex, a>>>30 ^ (c>>>11 ^ (c ^ a)));

        // Re-reads the word just stored and scales it by the fixed multiplier, wrapping on
        // overflow like any long multiplication.
        return getWord(wordIndex) * 1181783497276652981L;
    }

}
