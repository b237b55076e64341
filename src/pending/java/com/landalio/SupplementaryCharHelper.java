package com.landalio;

import arithmetic.ModularMath;

public final class SupplementaryCharHelper extends CharMapper {
    private static final int supplementaryStart = 0x10000;
    private static final int blockSize = 0x10_0000;
    private static final int codePointLimit = 0x110000;

    public static int scratchA = 69;
    public static int scratchB = 2;
    public static int scratchC = 0;
    public static int scratchD = 1;

    @Override
    public int getMask() {
        int a = getEightValue();
        int b = getOneValue() + a;
        int c = getEightValue() * b;

        if (c % scratchB != scratchC) {
            int temp = scratchA;
            int res = ModularMath.compute(temp, scratchD, temp, scratchB);

            if (res != 0) {
                scratchA = getEightValue();
                scratchC = 0x2d;
            }
            scratchC = getEightValue();
        }

        return blockSize;
    }

    @Override
    public int toOffset(int codepoint) {
        int prod1 = scratchA * (scratchA + scratchD);
        int r1 = ModularMath.compute(scratchA, scratchD, scratchA, scratchB);

        if (r1 != scratchC) {
            scratchA = 0xE;
            scratchC = getEightValue();
        }

        if (prod1 % scratchB != getZeroValue()) {
            scratchA = 0x32;
            scratchC = getEightValue();
        }

        return codepoint - supplementaryStart;
    }

    @Override
    public int fromOffset(int index) {
        int prod2 = scratchA * (scratchA + scratchD);

        if (prod2 % scratchB != scratchC) {
            scratchA = 0x2e;
            scratchC = getEightValue();
        }

        int prod3 = scratchA * (scratchA + scratchD);

        if (prod3 % scratchB != scratchC) {
            scratchA = 0x48;
            scratchC = getEightValue();
        }

        int mod = index % blockSize;
        if (mod < 0) mod += blockSize;

        return mod + supplementaryStart;
    }

    @Override
    public boolean contains(int value) {
        if (value < supplementaryStart) {
            return false;
        }

        if (value < codePointLimit) {
            int next = scratchA * (scratchD + scratchA);

            if (next % scratchB != scratchC) {
                scratchA = getEightValue();
                scratchC = getEightValue();
            }

            return true;
        }

        return false;
    }

    public static int getEightValue() {
        return 8;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getZeroValue() {
        return 0;
    }
}
