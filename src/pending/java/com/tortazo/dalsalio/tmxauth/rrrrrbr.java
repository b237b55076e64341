/*
 * Scrambles an int value with a long key through four static routines built from fixed XOR masks,
 * left shifts and polynomial terms in the key's low bits. Intermediate values are passed to helper
 * methods that are found at run time by reflection, with class and method names assembled from
 * character arguments. Each routine also checks three static counters with a test of the form (a +
 * b) * b % c, compared either with zero or with the fourth counter. When the test fails, the
 * routine reloads the counters from reflectively invoked getters or assigns fixed values.
 * Reflective failures are unwrapped to their cause, and two routines rethrow any throwable
 * unchecked through rethrow$.
 */
package com.tortazo.dalsalio.tmxauth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Integer scrambling routines whose helper methods are resolved and invoked by reflection.
 */
public class rrrrrbr {
    // State counters checked and refreshed by every routine below
    public static int x0078x00780078xx = 1;
    /**
     * Current state value. With the initial values 1 and 2 in the neighbouring fields, the check
     * gives (1 + 59) * 59 % 2 = 3540 % 2 = 0, so a fresh class passes the zero comparison.
     */
    public static int x0078xx0078xx = 59;
    /**
     * Guard value, which starts at 0. Routines that compare the check result with this field
     * rather than with zero therefore also pass at start. Several branches overwrite it with fixed
     * numbers such as 46, 63 or 65.
     */
    public static int xx0078x0078xx;
    /**
     * Serves only as the modulus in every check, and no routine in this class assigns it.
     */
    public static int xxx00780078xx = 2;

    /**
     * Mixes value and the key's low bits, feeds a key-derived polynomial to one reflective helper,
     * then passes the combined result to a second helper and returns that helper's answer. Any
     * throwable, checked or not, escapes unchanged through rethrow$, even though the signature
     * declares none.
     */
    public static int m006D006Dmm006D006D(int value, long key) {
        try {
            // The shift by 7 discards the top seven bits of the masked value before any further
            // mixing.
            int shifted = (value ^ 0x1e6af4a) << 7;
            int current = rrrrrbr.x0078xx0078xx;
            // Refresh the state counters when the check on them does not hold
            if ((x0078x00780078xx + current) * current % xxx00780078xx != 0) {
                // The class and method names are each built by a helper from character codes.
                // Passing null parameter types finds a no-argument method, and invoking with a
                // null receiver requires that method to be static.
                Method stateGetter = Class.forName(rrrrbbb.d0064006400640064d0064("",
                        (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadec),
                        (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad9e),
                        (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae182)))
                        .getMethod(rrrrbbb.d0064006400640064d0064("",
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f84),
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f62),
                        (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadaf)), null);
                Object stateValue;
                try {
                    stateValue = stateGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the exception the getter
                    // itself threw.
                    throw e.getCause();
                }
                // Unboxing assumes the getter returns an Integer; a different type raises
                // ClassCastException and null raises NullPointerException.
                rrrrrbr.x0078xx0078xx = (Integer) stateValue;
                Method guardGetter = Class.forName(rrrrbbb.d0064006400640064d0064("",
                        (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc368),
                        (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae1cf),
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f58)))
                        .getMethod(rrrrbbb.d0064d00640064d0064("",
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3ffa),
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5a)), null);
                Object guardValue;
                try {
                    guardValue = guardGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                xx0078x0078xx = (Integer) guardValue;
            }
            // The result does not depend on the state refresh above, which only updates the
            // counters.
            int mixed = shifted ^ 0x41;
            // Takes only bits 0..7 of key and XORs them with a constant parsed from a
            // two-character hexadecimal string.
            int keyByte = (int) (0xffL & key) ^ Integer.parseInt(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f2c), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadaa)),
                    16);
            int charKey = rbrrrbb.dd00640064d0064d() ^ 0x28fdc3ce;
            // Saves the state before reading the getter, because the later check combines this
            // saved value with the freshly read one.
            int before = rrrrrbr.x0078xx0078xx;
            Method stateGetter = Class.forName(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3fcb),
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae182)))
                    .getMethod(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc361), (char) (0x5aafadaa ^ rrbrrbb.d0064dd00640064d())),
                    null);
            Object stateValue;
            Exception failure;
            // The labeled block lets a successful call break out past the throw. An
            // InvocationTargetException is kept and its cause thrown after the inner try. Any
            // other reflective exception is rethrown as it is.
            readState: {
                InvocationTargetException invocationFailure;
                try {
                    try {
                        stateValue = stateGetter.invoke(null, null);
                        break readState;
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                throw invocationFailure.getCause();
            }
            // Unlike the earlier check, this one compares with the guard field. On a mismatch,
            // both fields are forced to 63.
            if ((before + ((Integer) stateValue).intValue()) * rrrrrbr.x0078xx0078xx % xxx00780078xx != xx0078x0078xx) {
                rrrrrbr.x0078xx0078xx = 63;
                xx0078x0078xx = 63;
            }
            Object[] finishArgs = new Object[1];
            Object[] hashArgs = new Object[1];
            // Because subtraction binds tighter than <<, this computes 5k * ((k << (p - 650)) + k)
            // + k, where p is the parsed hexadecimal value and Java keeps only the low five bits
            // of the shift count. For example, k = 3 with a shift of 1 gives 15 * (6 + 3) + 3 =
            // 138.
            int polynomial = ((keyByte << 2) + keyByte) * ((keyByte << Integer.parseInt(rrrrbbb.d0064006400640064d0064("",
                    (char) charKey, (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae178),
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5f)), 16) - 650) + keyByte) + keyByte;
            Class<?> targetClass = Class.forName(rrrrbbb.d0064006400640064d0064("",
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadb2),
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae1e2),
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadac)));
            String methodName = rrrrbbb.d0064006400640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f17), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad63),
                    (char) (0x20eae182 ^ rrrbrbb.d00640064006400640064d()));
            Class[] paramTypes = new Class[1];
            // The same int.class array entry is reused as the parameter type when looking up the
            // finisher, so both helpers must take a single int.
            Class intType = paramTypes[0] = int.class;
            Method hashMethod = targetClass.getMethod(methodName, paramTypes);
            hashArgs[0] = polynomial;
            Object hash;
            computeHash: {
                InvocationTargetException invocationFailure;
                try {
                    try {
                        hash = hashMethod.invoke(null, hashArgs);
                        break computeHash;
                    } catch (InvocationTargetException caught) {
                        invocationFailure = caught;
                    }
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                throw invocationFailure.getCause();
            }
            // By precedence this is mixed ^ hash ^ ((p + 20) << (key & 0xf)), so the final term is
            // shifted by 0..15 bits.
            int combined = mixed ^ ((Integer) hash).intValue() ^ Integer.parseInt(rrrrbbb.d0064006400640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f83), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadc7),
                    (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc300)), 16) + 20 << (byte) (int) (key & 0xfL);
            Method finisher = Class.forName(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc317), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadae)))
                    .getMethod(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f00), (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5e)),
                    intType);
            finishArgs[0] = combined;
            Object finished;
            try {
                finished = finisher.invoke(null, finishArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getCause();
            } catch (Exception caught) {
                throw caught;
            }
            // Unboxing the helper's result assumes it returned an Integer.
            return (Integer) finished;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * XORs value with a hash of a polynomial in the key's low byte and returns that XOR. Unlike
     * the neighbouring routines, it declares throws Throwable instead of wrapping failures, and it
     * updates the counters both before and after hashing.
     */
    public static int m006Dmmm006D006D(int value, long key) throws Throwable {
        // XOR touches only the low eight bits, so low always lies between 0x8fc00 and 0x8fcff. For
        // example, a key low byte of 0x77 gives exactly 0x8fc00.
        int low = (int) (key & 0xffL) ^ 0x8fc77;
        // Masking to four bits and adding one keeps radix between 1 and 16. Integer.parseInt
        // accepts only radixes from 2 to 36, so a masked value of 0 would make the later parse
        // throw NumberFormatException.
        int radix = (Integer.parseInt(rrrrbbb.d0064d00640064d0064("", (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadbe),
                (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc301)), 16) & 0xf) + 1;
        char first = (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae102);
        char second = (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f96);
        int keySeed = rrrbrbb.d00640064006400640064d();
        int current = rrrrrbr.x0078xx0078xx;
        if ((x0078x00780078xx + current) * current % xxx00780078xx != 0) {
            Method stateGetter = Class.forName(rrrrbbb.d0064d00640064d0064("",
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae1ea),
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae18d)))
                    .getMethod(rrrrbbb.d0064d00640064d0064("",
                    (char) (0xa53c3f96 ^ rbbrrbb.ddd006400640064d()), (char) (0x28fdc301 ^ rbrrrbb.dd00640064d0064d())),
                    null);
            Object stateValue;
            try {
                stateValue = stateGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            rrrrrbr.x0078xx0078xx = (Integer) stateValue;
            // After a reload, the guard is set to a fixed 46 rather than read from a getter.
            xx0078x0078xx = 46;
        }
        Object[] args = new Object[1];
        // The arithmetic right shift by 18 keeps only the parsed value's high bits, and the result
        // is used as a shift count of low.
        int exponent = Integer.parseInt(rrrrbbb.d0064006400640064d0064("", first, second,
                (char) (0x20eae187 ^ keySeed)), radix) >> 18;
        int scaled = low << 2;
        Method hashMethod = Class.forName(rrrrbbb.d0064006400640064d0064("",
                (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad3f), (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f8a),
                (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5f)))
                .getMethod(rrrrbbb.d0064006400640064d0064("",
                (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad1e), (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc3f0),
                (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae186)), int.class);
        // The sum is computed as s * (low << e) + e * low * s + low * low + low, with s = low * 4.
        // With low around 0x8fc00, products such as low * low exceed the int range and wrap modulo
        // 2^32.
        args[0] = scaled * (low << exponent) + (exponent * low * scaled + (low * low + low));
        Object hash;
        try {
            hash = hashMethod.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int result = value ^ ((Integer) hash).intValue();
        int after = rrrrrbr.x0078xx0078xx;
        // Uses the state as it stands after the optional refresh above, not the value seen on
        // entry.
        int product = (x0078x00780078xx + after) * after;
        Method divisorGetter = Class.forName(rrrrbbb.d0064006400640064d0064("",
                (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc334), (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3fbe),
                (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafada8)))
                .getMethod(rrrrbbb.d0064006400640064d0064("",
                (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc38c), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad9f),
                (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc307)), null);
        Object divisor;
        try {
            divisor = divisorGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The divisor comes from a getter rather than from xxx00780078xx. A getter returning 0
        // would make % throw ArithmeticException.
        if (product % ((Integer) divisor).intValue() != 0) {
            rrrrrbr.x0078xx0078xx = 16;
            xx0078x0078xx = 84;
        }
        return result;
    }

    /**
     * Passes value XOR 156 shifted by the key's low four bits to a reflective helper and returns
     * its answer. Like the first routine, it rethrows any throwable unchecked through rethrow$.
     */
    public static int mm006Dmm006D006D(int value, long key) {
        try {
            // Keeps key bits 0..3, so the shift below ranges from 0 to 15.
            byte shift = (byte) (int) (key & 0xfL);
            int current = rrrrrbr.x0078xx0078xx;
            if ((x0078x00780078xx + current) * current % xxx00780078xx != xx0078x0078xx) {
                Method stateGetter = Class.forName(rrrrbbb.d0064006400640064d0064("",
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f8a),
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3fcf),
                        (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc302)))
                        .getMethod(rrrrbbb.d0064006400640064d0064("",
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f06),
                        (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadf7),
                        (char) (0x28fdc302 ^ rbrrrbb.dd00640064d0064d())), null);
                Object stateValue;
                try {
                    stateValue = stateGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int refreshed = (Integer) stateValue;
                // Tests the freshly read state without storing it first. Whether or not this inner
                // branch runs, the assignments after it overwrite both fields, so the block always
                // ends with the reset getter's value and a guard of 65.
                if ((x0078x00780078xx + refreshed) * refreshed % xxx00780078xx != 0) {
                    Method innerGetter = Class.forName(rrrrbbb.d0064d00640064d0064("",
                            (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae1f5),
                            (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae185)))
                            .getMethod(rrrrbbb.d0064006400640064d0064("",
                            (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadbd),
                            (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae197),
                            (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae184)), null);
                    Object innerValue;
                    try {
                        innerValue = innerGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    rrrrrbr.x0078xx0078xx = (Integer) innerValue;
                    xx0078x0078xx = 19;
                }
                Method resetGetter = Class.forName(rrrrbbb.d0064d00640064d0064("",
                        (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc335),
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5c)))
                        .getMethod(rrrrbbb.d0064d00640064d0064("",
                        (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad44),
                        (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5d)), null);
                Object resetValue;
                try {
                    resetValue = resetGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                rrrrrbr.x0078xx0078xx = (Integer) resetValue;
                xx0078x0078xx = 65;
            }
            Object[] args = new Object[1];
            Method finisher = Class.forName(rrrrbbb.d0064006400640064d0064("",
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad5b),
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae1da),
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadab)))
                    .getMethod(rrrrbbb.d0064d00640064d0064("",
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafade6), (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5a)),
                    int.class);
            // Shift binds tighter than XOR, so this is value ^ (156 << shift). For example, a
            // shift of 2 gives value ^ 624.
            args[0] = value ^ 156 << shift;
            Object finished;
            try {
                finished = finisher.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            return (Integer) finished;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns value shifted left by 7 and XORed with a fixed mask. This result does not depend on
     * the counters, which are only checked and reset around it.
     */
    public static int mmmmm006D006D(int value) throws Throwable {
        int current = rrrrrbr.x0078xx0078xx;
        if ((x0078x00780078xx + current) * current % xxx00780078xx != xx0078x0078xx) {
            // Forces the state to 99 before reloading the guard, so the second check below runs
            // against 99 and the new guard.
            rrrrrbr.x0078xx0078xx = 99;
            Method guardGetter = Class.forName(rrrrbbb.d0064d00640064d0064("",
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae1e6),
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f5d)))
                    .getMethod(rrrrbbb.d0064006400640064d0064("",
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadba), (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafad02),
                    (char) (rrbrrbb.d0064dd00640064d() ^ 0x5aafadae)), null);
            Object guardValue;
            try {
                guardValue = guardGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            xx0078x0078xx = (Integer) guardValue;
        }
        int shifted = value << 7;
        int updated = rrrrrbr.x0078xx0078xx;
        // Re-evaluates the check using the state and guard as left by the branch above.
        if ((x0078x00780078xx + updated) * updated % xxx00780078xx != xx0078x0078xx) {
            Method stateGetter = Class.forName(rrrrbbb.d0064d00640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f06), (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f59)))
                    .getMethod(rrrrbbb.d0064006400640064d0064("",
                    (char) (rbbrrbb.ddd006400640064d() ^ 0xa53c3f83), (char) (rbrrrbb.dd00640064d0064d() ^ 0x28fdc3f1),
                    (char) (rrrbrbb.d00640064006400640064d() ^ 0x20eae180)), null);
            Object stateValue;
            try {
                stateValue = stateGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            rrrrrbr.x0078xx0078xx = (Integer) stateValue;
            xx0078x0078xx = 87;
        }
        // For example, value 1 gives 128 ^ 0xf357a541 = 0xf357a5c1. The top seven bits of value
        // never reach the result.
        return shifted ^ 0xf357a541;
    }

    /**
     * Constant 2, equal to the initial value of the modulus field.
     */
    public static int x0078007800780078xx() {
        return 2;
    }

    /**
     * Constant 1, equal to the initial value of x0078x00780078xx.
     */
    public static int x00780078x0078xx() {
        return 1;
    }

    /**
     * Constant 90, which matches none of the initial field values.
     */
    public static int xx007800780078xx() {
        return 90;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // while callers infer T as RuntimeException and need no throws clause. Its
        // RuntimeException return type lets a call be written as a throw statement.
        throw (T) thrown;
    }
}
