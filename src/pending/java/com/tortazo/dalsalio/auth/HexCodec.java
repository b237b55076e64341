/*
 * Converts between hexadecimal text and byte arrays. hexToBytes walks the string two characters at
 * a time, turns each character into a nibble through a static method that takes a char and is
 * found by reflection, and packs the two nibbles into one byte. bytesToHex maps each byte's two
 * nibbles through a digit table built during class initialization. The static initializer,
 * hexValue and both loops share the mutable static fields: each computes (bufferSize + seed) *
 * seed modulo a divisor and, when the result differs from an expected value, reassigns seed and
 * expectedRemainder through reflective no-arg calls. Exceptions from those calls are unwrapped to
 * their cause and rethrown unchecked.
 */
package com.tortazo.dalsalio.auth;

import java.lang.reflect.InvocationTargetException;

public class HexCodec {

    /**
     * Divisor in the remainder checks of hexValue, bytesToHex and the second initializer check; it
     * is public and mutable, and a value of zero would make those checks throw
     * ArithmeticException.
     */
    public static int groupSize = 2;
    /**
     * Set to 1 in the static initializer and never reassigned in this class.
     */
    public static int bufferSize;
    /**
     * Starts at 14 and may be overwritten by the initializer, hexValue and both conversion loops,
     * so its value depends on which calls have already run.
     */
    public static int seed;
    /**
     * Holds the int default 0 until one of the mismatch branches assigns it.
     */
    public static int expectedRemainder;

    /**
     * Indexed by nibble values 0 to 15 in bytesToHex, so it must hold at least 16 characters; it
     * is filled once during class initialization.
     */
    private static final char[] hexDigits;

    static  {
        // Every Throwable, including checked causes unwrapped below, leaves through sneakyThrow;
        // because the JVM wraps any such non-Error exception in ExceptionInInitializerError, a
        // failure here leaves the class unusable.
        try {
            // With these starting values the product is (1 + 14) * 14 = 210, which is even.
            seed = 14;
            bufferSize = 1;
            // @formatter:off
            try {
                // The divisor comes from a reflective no-arg static call; expectedRemainder is
                // still 0 at this point, so only a zero remainder skips the branch.
                int realRemainder = (bufferSize + seed) * seed % ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad74), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad26), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae184))).getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc30a), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc30c)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                if (realRemainder != expectedRemainder) {
                    seed = ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae107), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc394), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc301))).getMethod(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad9f), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                    expectedRemainder = ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadc0), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae16f), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae182))).getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae158), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc30c)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                }
            } catch (InvocationTargetException e) {
                // Propagates the exception thrown by the invoked method itself instead of the
                // reflection wrapper.
                throw e.getCause();
            } catch (Exception e) {
                // Lookup failures such as ClassNotFoundException or NoSuchMethodException pass
                // through unchanged to the outer handler.
                throw e;
            }
            // @formatter:on
            hexDigits = StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3dd), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc303)).toCharArray();

            // @formatter:off
            try {
                // If seed still holds 14 and groupSize 2, 210 % 2 = 0 and the branch is skipped;
                // it runs only when the first check replaced seed with an odd-product value.
                int realRemainder = (bufferSize + seed) * seed % groupSize;
                if (realRemainder != 0) {
                    seed = ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad0c), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3bc), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae))).getMethod(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad7a), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad11), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                    expectedRemainder = 79;
                }
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // @formatter:on
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 0 to 15 for a hex digit in either case and -1 for anything else, after first running
     * the shared state check.
     */
    private static int hexValue(char ch) {
        try {
            // @formatter:off
            try {
                // Compared against expectedRemainder rather than 0, so any earlier reassignment of
                // that field changes whether this branch runs.
                int realRemainder = (bufferSize + seed) * seed % groupSize;
                if (realRemainder != expectedRemainder) {
                    seed = ((Integer)Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3ac), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc300))).getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3dd), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f59)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                    expectedRemainder = 85;
                    // Recomputed with the newly assigned seed, so the nested branch depends on the
                    // value just returned by reflection.
                    realRemainder = (bufferSize + seed) * seed % groupSize;
                    if (realRemainder != 0) {
                        seed = ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadec), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae1a5), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad))).getMethod(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae105), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad34), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadac)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                       expectedRemainder = 25;
                    }
                }
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // @formatter:on
            if (ch >= '0' && ch <= '9')
            {
                // 0-9
                return (int)(ch - '0');
            }
            else if (ch >= 'A' && ch <= 'F')
            {
                // 10-15
                return (int)(ch - 'A' + 10);
            }
            else if (ch >= 'a' && ch <= 'f')
            {
                // 10-15
                return (int)(ch - 'a' + 10);
            }
            else
            {
                // Any other character, such as 'g' or a space, yields -1.
                return -1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects an even-length string: for odd length the last charAt(i + 1) throws
     * StringIndexOutOfBoundsException, an empty string gives an empty array, and null fails at
     * length().
     */
    public static byte[] hexToBytes(String hex) throws Throwable {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for(int i = 0; i < len; i += 2) {
            // Each nibble is resolved through a reflectively looked-up method
            char highChar = hex.charAt(i);
            int high;
            try {
                // The method is looked up with getDeclaredMethod and a char parameter, so it may
                // be private; its Integer result is unboxed into high.
                high = ((Integer)Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f8f), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae184))).getDeclaredMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae1dc), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5b)), char.class).invoke(null, highChar)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            char lowChar = hex.charAt(i + 1);
            int low;
            try {
                low = ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad6a), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae1cc), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae180))).getDeclaredMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fc9), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae182)), char.class).invoke(null, lowChar)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If the lookups yield 10 and 3, the result is (10 << 4) + 3 = 163, which the byte
            // cast stores as -93; with both nibbles in 0 to 15, the addition equals a bitwise OR.
            data[i / 2] = (byte) ((high << 4) + low);

            // @formatter:off
            try {
                // Same check as elsewhere, but with a divisor fetched reflectively on every pair,
                // so each pair costs three reflective lookups.
                int product = (bufferSize + seed) * seed;
                if (product % ((Integer)Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc30f), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc31e), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadaf))).getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae1b4), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5a)), new Class[]{}).invoke(null, new Object[]{})).intValue() != 0) {
                    seed = ((Integer)Class.forName(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad57), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5e))).getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3e1), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae185)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                    expectedRemainder = ((Integer)Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc362), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae180))).getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3fc), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                }
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // @formatter:on
        }
        // Holds len / 2 bytes, one per character pair.
        return data;
    }

    /**
     * The builder is sized to exactly two characters per byte; an empty array returns an empty
     * string and null fails at raw.length.
     */
    public static String bytesToHex(byte[] raw) throws Throwable {
        StringBuilder hex = new StringBuilder(2 * raw.length);
        // Masking with 0xFF before shifting avoids sign extension: b = -93 becomes 0xA3, giving
        // hexDigits[10] then hexDigits[3].
        for (byte b : raw) {
            // @formatter:off
            if ((bufferSize + seed) * seed % groupSize != 0) {
                // Makes the product (1 + 54) * 54 = 2970, which is even for groupSize 2.
                seed = 54;
                try {
                    expectedRemainder = ((Integer)Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae12d), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc302))).getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f98), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f59), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae182)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // @formatter:on
            hex.append(hexDigits[(b & 0xFF) >> 4]).append(hexDigits[b & 0x0F]);
            // @formatter:off
            if ((bufferSize + seed) * seed % groupSize != expectedRemainder) {
                // Makes the product (1 + 88) * 88 = 7832, again even for groupSize 2.
                seed = 88;
                try {
                    expectedRemainder = ((Integer)Class.forName(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad61), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae18c))).getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae1a8), (char)(CharKeyProvider.nextKeyInt() ^ 0x20eae181)), new Class[]{}).invoke(null, new Object[]{})).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // @formatter:on
        }
        // Digits come from hexDigits, so the letter case of the output follows that table.
        return hex.toString();
    }

    /**
     * Returns the same value groupSize starts with.
     */
    public static int defaultGroupSize() {
        return 2;
    }

    /**
     * Constant 40, independent of the seed field.
     */
    public static int seedBase() {
        return 40;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown as is; the RuntimeException return type lets callers write throw sneakyThrow(...)
        // so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
