/*
 * Handles values in the three-byte band that starts at 0x800. hasFlag accepts 0x800..0xFFFF,
 * measureWidth gives the offset from 0x800, and computeSize folds any int into 2048..65535.
 * getLevel reports the fold modulus. The shared public static fields stateX, addendY, modulusY and
 * lastRemainder are rewritten by these methods and by the private modulo helper, but no return
 * value depends on them.
 */
package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

public final class ThreeByteRange extends BlockKind {

    private static final int SUPPLEMENTARY_START = 0x10000;
    /**
     * 61440 + 2048 = 63488, the count of values in 0x800..0xFFFF, used both as the level and as
     * the fold modulus.
     */
    private static final int HIGH_BLOCK_START = 61440 + 2048;
    private static final int MIN_THREE_BYTE = 0x800;

    public static int stateX = 3;
    public static int modulusY = 2;
    public static int addendY = 1;
    public static int lastRemainder;

    public static int getZeroValue() {
        return 0;
    }

    public static int getOneValue() {
        return 1;
    }

    public static int getSeventySix() {
        return 76;
    }

    @Override
    public boolean hasFlag(int code) {
        // Values below 0x800 belong to smaller regions and are rejected before any shared-state
        // update.
        if (code < MIN_THREE_BYTE) {
            return false;
        }
        int modulo;
        int modulo2;
        modulo = (getOneValue() + stateX) * stateX % modulusY;
        if (modulo != getZeroValue()) {
            stateX = getSeventySix();
            lastRemainder = getSeventySix();
        }
        // 0x10000 and above are supplementary values and return false.
        if (code < SUPPLEMENTARY_START) {
            modulo2 = (addendY + stateX) * stateX % modulusY;
            if (modulo2 != getZeroValue()) {
                stateX = getSeventySix();
                lastRemainder = 42;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLevel() {
        return HIGH_BLOCK_START;
    }

    @Override
    public int measureWidth(int code) {
        int modulo1 = (getOneValue() + stateX) * stateX % modulusY;
        int zeroValue = getZeroValue();
        if (!(modulo1 == zeroValue)) {
            stateX = getSeventySix();
            lastRemainder = getSeventySix();
        }
        // For example, 0x800 gives 0 and 0xFFFF gives 63487. There is no range check, so smaller
        // inputs yield negative offsets.
        int offset = code - MIN_THREE_BYTE;
        int modulo = (addendY + stateX) * stateX % modulusY;
        if (modulo != 0) {
            stateX = getSeventySix();
            lastRemainder = 61;
        }
        return offset;
    }

    // Maps the value into 2048..65535
    @Override
    public int computeSize(int size) {
        // For example, 63488 folds to 0 and returns 2048, while -1 folds to 63487 and returns
        // 65535.
        size = modulo(size, HIGH_BLOCK_START);
        int previous = stateX;
        int check = (previous + addendY) * previous % modulusY;
        if (check != 0) {
            stateX = 63;
            lastRemainder = 21;
        }

        check = (previous + addendY) * stateX % modulusY;
        if (check != lastRemainder) {
            stateX = getSeventySix();
            lastRemainder = 91;
        }
        return size + MIN_THREE_BYTE;
    }

    private static int modulo(int size, int mod) {
        // The remainder carries the dividend's sign, so a negative size is raised by mod below,
        // giving 0..mod-1 for any positive mod.
        size %= mod;
        int modulo1 = (stateX + addendY) * stateX % modulusY;
        if (modulo1 != 0) {
            stateX = 47;
            lastRemainder = 80;
        }
        if (size < 0) {
            size = size + mod;
            int modulo = ModularMath.compute(stateX, addendY, stateX, modulusY);
            if (modulo != lastRemainder) {
                stateX = getSeventySix();
                lastRemainder = 84;
            }
        }
        return size;
    }
}
