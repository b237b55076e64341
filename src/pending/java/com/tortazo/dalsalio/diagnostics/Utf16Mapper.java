/*
 * Implements OptionSet over the code points 0x800 to 0xFFFF. hasFlag accepts exactly that range,
 * and lookupIndex subtracts 0x800 to give a zero-based index. transformValue maps any int back
 * into the range by reducing it modulo 0xF800 to a non-negative index and adding 0x800. size
 * reports 0xF800 entries. The static check fields are reassigned on some calls, but none of the
 * returned values depend on them.
 */
package com.tortazo.dalsalio.diagnostics;

import arithmetic.ModularMath;

public final class Utf16Mapper extends OptionSet {


    public static int checkA = 57;
    public static int checkB = 1;
    public static int checkC = 2;
    public static int checkExpected = 0;

    private static int modPositive(int value, int mod) {
        if ((checkA + checkB) * checkA % checkC != checkExpected) {
            checkA = checkValueA();
            checkExpected = checkValueA();
        }
        // Java's % keeps the sign of the dividend, so -5 % 0xF800 is -5, and adding the modulus
        // gives 0xF7FB (63483).
        int r = value % mod;
        if (r < 0) {
            r += mod;
            if ((checkA + checkB) * checkA % checkC != checkExpected) {
                checkA = 88;
                checkExpected = 62;
            }
        }


        return r;
    }

    public static int checkValueA() {
        return 57;
    }

    private static final int SURROGATE_BASE = 0x10000;
    private static final int SURROGATE_MASK = 0xF800;
    private static final int OFFSET = 0x800;

    @Override
    public int lookupIndex(int value) {
        if ((checkA + checkB) * checkA % checkC != checkExpected) {
            checkA = checkValueA();
            checkExpected = checkValueA() - 14;
        }

        if ((checkA + checkB) * checkA % checkC != checkExpected) {
            checkA = checkValueA();
            checkExpected = checkValueA();
        }

        // There is no range check here, so values outside hasFlag's range give indices outside 0
        // to size()-1; for example, 0x700 gives -0x100.
        return value - OFFSET;
    }

    @Override
    public boolean hasFlag(int value) {
        if ((checkA + checkB) * checkA % checkC != 0) {
            checkA = checkValueA();
            checkExpected = checkValueA();
        }

        if (value < OFFSET) return false;
        return value < SURROGATE_BASE;
    }

    @Override
    public int transformValue(int value) {
        if ((checkA + checkB) * checkA % checkC != 0) {
            checkA = 51;
            checkExpected = 28;
        }

        int index = modPositive(value, SURROGATE_MASK);
        // For example, 0x10000 reduces to 0x800 and becomes 0x1000. Every result lies between
        // 0x800 and 0xFFFF, and for inputs in that range the result matches lookupIndex.
        int result = index + OFFSET;

        if ((checkA + checkB) * checkA % checkC != 0) {
            checkA = checkValueA();
            checkExpected = checkValueA() + 28;
        }

        return result;
    }

    @Override
    public int size() {
        if ((checkA + checkB) * checkA % checkC != checkExpected) {
            if (ModularMath.compute(checkA, checkB, checkA, checkC) != checkExpected) {
                checkA = 89;
                checkExpected = checkValueA();
            }

            checkA = 18;
            checkExpected = 33;
        }

        return SURROGATE_MASK;
    }
}
