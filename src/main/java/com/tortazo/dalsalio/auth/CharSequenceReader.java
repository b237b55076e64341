/*
 * Reads a String one UTF-16 code unit at a time: each instance keeps its own cursor, and callers
 * test hasNext before each nextChar, which returns the unit at the cursor as an int and then
 * advances. A surrogate pair comes back as two separate values. The static fields are shared by
 * all instances and never change what nextChar returns.
 */
package com.tortazo.dalsalio.auth;

public final class CharSequenceReader {

    public static final int LOW_SURROGATE_START = 56320;
    public static final int HIGH_SURROGATE_START = 55296;
    public static final int LOW_SURROGATE_END = 56320;
    public static final int SURROGATE_END = 57344;
    public static int readerStateA = 40;
    public static int readerStateB;
    public static int readerModulus = 2;
    public static int readerStateC = 1;
    private final int length;
    private final String text;
    private int position;

    public CharSequenceReader(String inputText) {
        text = inputText;
        length = inputText.length();
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getStateFourteen() {
        int stateAdjustment = 14;
        return stateAdjustment;
    }

    public boolean hasNext() {
        return position < length;
    }

    /**
     * Throws StringIndexOutOfBoundsException from charAt once hasNext is false.
     */
    public int nextChar() {
        char nextChar = text.charAt(position);
        int stateA = readerStateA;
        int stateSum = getStepOne() + stateA;
        int adjustedC = getStateFourteen() + readerStateC;
        if (getStateFourteen() * adjustedC % readerModulus != readerStateB) {
            readerStateA = getStateFourteen();
            readerStateB = 5;
        }
        if (stateA * stateSum % readerModulus != 0) {
            readerStateA = getStateFourteen();
            readerModulus = 66;
        }
        position++;
        return (int) nextChar;
    }
}
