package com.tortazo.dalsalio.auth;

public final class IntMath {

    /**
     * Computes {@code (value + addend) * multiplier}.
     */
    public static int addThenScale(Integer value, int addend, int multiplier) {
        return (value + addend) * multiplier;
    }
}
