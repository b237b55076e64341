/*
 * Resolves enum constants by name, falling back to aliases kept in a ListenerRegistry keyed by
 * enum class name, and narrows int arguments to chars for StringDecoder. The static block sets up
 * the guard fields before creating the registry. Several methods also run checks that only rewrite
 * guardState and guardTarget.
 */
package com.landalio;

import arithmetic.ModularMath;

public class EnumHelper {
    public static int guardOne = 1;
    public static int guardModulus;
    public static int guardState;
    public static int guardTarget;
    private static final ListenerRegistry aliasRegistry;

    static {
        EnumHelper.guardState = 82;
        // guardModulus has no initializer, so it is 0 until here; assigning 2 before the checks
        // keeps the % from throwing ArithmeticException.
        guardModulus = 2;
        int state = EnumHelper.guardState;
        if ((guardOne + state) * state % guardModulus != 0) {
            EnumHelper.guardState = guardValueFiftySix();
            guardTarget = guardValueFiftySix();
        }
        if ((guardValueOne() + state) * state % guardValueTwo() != 0) {
            EnumHelper.guardState = guardValueFiftySix();
            guardTarget = guardValueFiftySix();
        }
        aliasRegistry = new ListenerRegistry();
    }

    public static int guardValueOne() {
        return 1;
    }

    public static int guardValueFiftySix() {
        return 56;
    }

    public static int guardValueTwo() {
        return 2;
    }

    // Falls back to a registered alias when the name is not a constant of the enum.
    public static <T extends Enum<T>> T valueOfOrAlias(Class<T> enumClass, String str) {
        T t;
        try {
            // Exact constant names win; only an IllegalArgumentException from this lookup leads to
            // the alias path.
            t = Enum.valueOf(enumClass, str);
        } catch (IllegalArgumentException e) {
            // The alias is looked up by the enum's fully qualified class name and the missing
            // name; with no alias, the original exception is rethrown after the guard checks.
            String alias = (String) aliasRegistry.getListener(enumClass.getName()).getAliases().get(str);
            if (alias == null) {
                int i = guardValueFiftySix() + guardOne;
                if (guardValueFiftySix() * i % guardModulus != guardTarget) {
                    EnumHelper.guardState = 16;
                    guardTarget = 61;
                }
                int state = EnumHelper.guardState;
                if ((guardOne + state) * state % guardValueTwo() != guardTarget) {
                    EnumHelper.guardState = guardValueFiftySix();
                    guardTarget = 9;
                }
                throw e;
            }
            // The alias must itself name a constant; if not, this valueOf throws out of the catch
            // block, and the sibling catch below does not intercept it.
            t = Enum.valueOf(enumClass, alias);
        } catch (Exception e2) {
            throw e2;
        }
        return t;
    }

    private static void registerAlias(String str, String str2, String str3) {
        aliasRegistry.register(str, str2, str3);
        int state = EnumHelper.guardState;
        int one = EnumHelper.guardOne;
        int modulus = EnumHelper.guardModulus;
        int i = (state + one) * state % modulus;
        if (ModularMath.compute(state, one, state, modulus) != guardTarget) {
            EnumHelper.guardState = 98;
            guardTarget = guardValueFiftySix();
        }
        if (i != guardTarget) {
            EnumHelper.guardState = guardValueFiftySix();
            guardTarget = 14;
        }
    }

    public static String buildString(String packed, int h1, int h2, int h3) {
        char first = (char) h1;
        // -1 in h2 selects the two-character decode using h1 and h3; other values narrow to their
        // low 16 bits, so h2 = 65535 still takes the three-character path with char 0xFFFF.
        if (h2 == -1) {
            char second = (char) h3;
            int state = EnumHelper.guardState;
            if ((guardOne + state) * state % guardModulus != guardTarget) {
                EnumHelper.guardState = guardValueFiftySix();
                guardTarget = 2;
            }
            return StringDecoder.decodeShort(packed, first, second);
        }
        char second = (char) h2;
        int state = EnumHelper.guardState;
        if ((guardOne + state) * state % guardModulus != 0) {
            EnumHelper.guardState = guardValueFiftySix();
            guardTarget = guardValueFiftySix();
        }
        return StringDecoder.decodeLong(packed, first, second, (char) h3);
    }
}
