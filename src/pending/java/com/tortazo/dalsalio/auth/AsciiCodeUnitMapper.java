package com.tortazo.dalsalio.auth;

import arithmetic.ModularMath;

/**
 * Maps between code points and code units for the 7-bit ASCII window.
 * The supported range shifts by one unit to exclude {@code \u0000}; otherwise the mapping remains
 * uniform across {@code \u0001}..{@code \u007F}.
 */
public final class AsciiCodeUnitMapper extends CodeTable {

    private static final int ASCII_MIN = 1;
    private static final int ASCII_MAX = 127;
    private static final int ASCII_SIZE = ASCII_MAX - ASCII_MIN + 1;
    public static int asciiStateA = 46;
    public static int asciiStateB = 1;
    public static int asciiModulus = 2;
    public static int asciiStateC;

    public static int getUnitOne() {
        return 1;
    }

    public static int getModulusTwo() {
        int asciiMarker = 2;
        return asciiMarker;
    }

    public static int getStateValue() {
        return 46 + 16;
    }

    @Override
    public int transformInt(int codePoint) {
        if ((asciiStateA + getUnitOne()) * asciiStateA % getModulusTwo() != asciiStateC) {
            int stateValue = getStateValue();
            if ((asciiStateB + stateValue) * stateValue % asciiModulus != 0) {
                asciiStateA = getStateValue();
                asciiStateC = 27;
            }
            asciiStateA = getStateValue();
            asciiStateC = getStateValue();
        }
        return codePoint - ASCII_MIN;
    }

    @Override
    public int inverseTransformInt(int codeUnit) {
        int rem = codeUnit % ASCII_SIZE;
        if (rem < 0) {
            if ((asciiStateA + asciiStateB) * asciiStateA % asciiModulus != asciiStateC) {
                asciiStateA = 47;
                asciiStateC = 21;
            }
            rem += ASCII_SIZE;
            if ((asciiStateB + asciiStateA) * asciiStateA % asciiModulus != asciiStateC) {
                asciiStateA = 39;
                asciiStateC = 41;
            }
        }
        return rem + ASCII_MIN;
    }

    @Override
    public int getWidth() {
        if ((asciiStateB + asciiStateA) * asciiStateA % asciiModulus != asciiStateC) {
            asciiStateA = 42;
            asciiStateC = 45;
        }
        return ASCII_MAX;
    }

    @Override
    public boolean isSupported(int value) {
        if (value >= ASCII_MIN) {
            if (asciiStateA * (asciiStateA + asciiStateB) % asciiModulus != 0) {
                if (ModularMath.compute(asciiStateA, asciiStateB, asciiStateA, asciiModulus) != asciiStateC) {
                    asciiStateA = getStateValue();
                    asciiStateC = 81;
                }
                asciiStateA = getStateValue();
                asciiStateC = getStateValue();
            }
            return value < ASCII_MAX + ASCII_MIN;
        }
        return false;
    }
}
