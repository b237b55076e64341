/*
 * Reads a String one UTF-16 unit at a time. hasMore compares the cursor with the length cached at
 * construction, and nextChar returns the unit at the cursor and then advances it. Both methods
 * also rewrite the public static fields seedState and expectedRemainder, which every reader
 * shares, without affecting what they return.
 */
package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

public final class CharSequenceReader {

    private final String source;
    private final int length;
    private int index;

    public CharSequenceReader(String source) {
        this.source = source;
        length = source.length();
    }

    public int nextChar() {
        // Precondition: hasMore is true. Past the end, charAt throws
        // StringIndexOutOfBoundsException.
        char current = source.charAt(index);
        index++;
        int seed = seedState;
        int step = addend;
        int mod = modulusB;
        if ((seed + step) * seed % mod != expectedRemainder) {
            if (ModularMath.compute(seed, step, seed, mod) != 0) {
                seedState = getSeedOffset();
                expectedRemainder = getSeedOffset();
            }
            seedState = getSeedOffset();
            expectedRemainder = getSeedOffset();
        }
        // Masking with 0xFFFF yields the char's unsigned value 0..65535, so surrogate halves come
        // back as raw code units.
        return current & 0xFFFF;
    }

    public boolean hasMore() {
        int position = index;
        int seed = seedState;
        if ((addend + seed) * seed % modulusB != expectedRemainder) {
            seedState = getSeedOffset();
            expectedRemainder = getSeedOffset();
        }
        // The index starts at 0 and only nextChar moves it, so for an empty string the first call
        // returns false.
        if (position < length) {
            int offset = getSeedOffset();
            if (offset * (addend + offset) % getModulusValue() != 0) {
                seedState = 48;
                expectedRemainder = 11;
            }
            return true;
        }
        return false;
    }
    public static int modulusB = 2;
    public static int seedState = 98;
    public static int addend = 1;
    public static int expectedRemainder;
    public static int getModulusValue() {
        return 2;
    }

    public static int getSeedOffset() {
        return 18;
    }

    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static final int HIGH_SURROGATE_START =  0xD800;
    public static final int PRIVATE_USE_START = 0xE000;

}
