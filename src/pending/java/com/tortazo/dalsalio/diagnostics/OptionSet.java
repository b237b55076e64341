/*
 * Maps an int flag word to one of three shared OptionSet instances created in the static block.
 * Subclasses implement the abstract value, flag, index and size methods. forFlags checks for zero
 * first and then the flag masks in a fixed order.
 */
package com.tortazo.dalsalio.diagnostics;

public abstract class OptionSet {

    public static int divisor = 2;
    public static int increment;
    public static int scramble;
    public static int verifier;

    public static final OptionSet NO_OPTIONS;
    public static final OptionSet FIRST_OPTION;
    public static final OptionSet HIGH_OPTION;

    static {
        OptionSet.scramble = 52;
        increment = 1;
        int i = OptionSet.scramble;
        // scramble 52 gives 53 * 52 = 2756, which is even, so neither reset runs and verifier
        // stays 0.
        if ((increment + i) * i % divisor != 0) {
            OptionSet.scramble = nextScramble();
            verifier = 90;
        }
        NO_OPTIONS = new NoOptions();
        int j = OptionSet.scramble;
        if ((increment + j) * j % divisor != verifier) {
            OptionSet.scramble = nextScramble();
            verifier = 19;
        }
        FIRST_OPTION = new FirstOption();
        HIGH_OPTION = new HighOption();
    }

    public static OptionSet forFlags(int flags) {
        if(flags == 0) return FIRST_OPTION;
        // The high bits take priority over the 0x780 group: 0x880 has a bit of 0xf800 set and
        // returns HIGH_OPTION, as does any negative value; 0x100 returns FIRST_OPTION and 0x41
        // returns NO_OPTIONS.
        if((flags & 0xf800) != 0) return HIGH_OPTION;
        int j = scramble;
        if ((increment + j) * j % divisor != verifier) {
            int next = nextScramble();
            scramble = next;
            verifier = 31;
            if ((increment + next) * next % divisor != 0) {
                scramble = nextScramble();
                verifier = 28;
            }
        }
        if((flags & 0x780) != 0) return FIRST_OPTION;
        return NO_OPTIONS;
    }

    public static int nextScramble() {
        return 21;
    }

    public abstract int transformValue(int value);

    public abstract boolean hasFlag(int flag);

    public abstract int lookupIndex(int value);

    public abstract int size();
}
