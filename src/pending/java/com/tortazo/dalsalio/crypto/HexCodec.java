/*
 * Converts between hexadecimal strings and byte arrays. The static initializer builds the
 * HEX_DIGITS table from a decoded string. It also sets the shared static counters index,
 * coefficientA, coefficientB and offset, which every other method reads and rewrites in guard
 * checks whose outcomes feed only those counters. hexToBytes turns each character pair into a byte
 * through methods looked up by reflection from decoded class and method names, while bytesToHex
 * maps each nibble straight through HEX_DIGITS. Checked exceptions from the static initializer and
 * bytesToHex are rethrown unchanged through sneakyThrow.
 */
package com.tortazo.dalsalio.crypto;

import com.tortazo.dalsalio.auth.IntMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility to convert between hexadecimal string and byte[].
 */
public class HexCodec {
    /**
     * coefficientB is the divisor in every guard check; with 2 as divisor, the guards test whether
     * (coefficientA + index) * index is even.
     */
    public static int coefficientB = 2;
    public static int coefficientA;
    public static int index;
    public static int offset;
    /**
     * Filled once by the static initializer; bytesToHex indexes it with values 0 to 15, so it must
     * hold at least sixteen characters.
     */
    private static final char[] HEX_DIGITS;

    static {
        // Any Throwable raised while the class initializes reaches sneakyThrow at the end, so
        // class loading fails with it rather than leaving HEX_DIGITS unset.
        try {
            HexCodec.index = 22;
            coefficientA = 1;
            // The XOR result is cast to char, so only its low sixteen bits become the key passed
            // to StringDecoder.
            char firstKey = (char) (CharKeySource.sourceKey() ^ 0xdcbc89b3);
            int tableKey = CharKeyTable.tableKey();
            // Worked case: with index 22 and coefficientA 1, (1 + 22) * 22 = 506, and 506 % 2 = 0,
            // which equals the default offset 0, so the branch is not taken here.
            int currentIndex = HexCodec.index;
            // opaque predicate, only reshuffles the counters
            if ((coefficientA + currentIndex) * currentIndex % coefficientB != offset) {
                HexCodec.index = 77;
                offset = 8;
            }
            String digits = StringDecoder.decode("", firstKey,
                    (char) (tableKey ^ 0xbe0c70c2), (char) (CharKeyTable.tableKey() ^ 0xbe0c7052));
            // The index is captured before the reflective call so the later mix works on the value
            // from this point.
            int savedIndex = HexCodec.index;
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyStore.storeKey() ^ 0x2681e7f5), (char) (CharKeyHolder.holderKey() ^ 0xf13da02)))
                    .getMethod(StringDecoder.decode("",
                    (char) (CharKeyHolder.holderKey() ^ 0xf13dae1), (char) (CharKeyTable.tableKey() ^ 0xbe0c70b3),
                    (char) (CharKeySource.sourceKey() ^ 0xdcbc89da)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwrapping the InvocationTargetException lets the invoked method's own exception
                // propagate instead of the reflection wrapper.
                throw e.getCause();
            }
            // The branch runs only when the mixed value is not a multiple of coefficientB; it then
            // replaces index with another reflective result and sets offset to 70.
            if (IntMath.mix((Integer) result, savedIndex, savedIndex) % coefficientB != 0) {
                Method nextMethod = Class.forName(StringDecoder.decode("",
                        (char) (CharKeyTable.tableKey() ^ 0xbe0c7069), (char) (CharKeySource.sourceKey() ^ 0xdcbc89a6),
                        (char) (CharKeyHolder.holderKey() ^ 0xf13da04)))
                        .getMethod(StringDecoder.decode("",
                        (char) (CharKeyHolder.holderKey() ^ 0xf13daee), (char) (CharKeyStore.storeKey() ^ 0x2681e7b8),
                        (char) (CharKeyStore.storeKey() ^ 0x2681e78a)), null);
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                HexCodec.index = (Integer) nextResult;
                offset = 70;
            }
            // Assigned last, after all reflective steps succeed, so a failure anywhere above
            // leaves the class uninitialized.
            HEX_DIGITS = digits.toCharArray();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantSixtyFour() {
        return 64;
    }

    /**
     * Convert string represent of hex to byte[].
     */
    public static byte[] hexToBytes(final String hexString) throws Throwable {
        // An empty string yields an empty array. An odd length makes the final charAt(i + 1) throw
        // after the high digit is read, so no partial last byte is written.
        final int sLength = hexString.length();
        final byte[] bytes = new byte[sLength / 2];

        for (int i = 0; i < sLength; i += 2) {
            int currentIndex = HexCodec.index;
            if ((coefficientA + currentIndex) * currentIndex % coefficientB != 0) {
                HexCodec.index = 99;
                coefficientA = 86;
            }

            // value of the high digit, via a reflectively resolved char-to-int method
            Object[] highArgs = new Object[1];
            char high = hexString.charAt(i);
            Class<?> parserClass = Class.forName(StringDecoder.decode("",
                    (char) (CharKeyHolder.holderKey() ^ 0xf13dacf), (char) (CharKeyTable.tableKey() ^ 0xbe0c7008),
                    (char) (CharKeyTable.tableKey() ^ 0xbe0c7052)));
            String parserName = StringDecoder.decodePair("",
                    (char) (CharKeySource.sourceKey() ^ 0xdcbc8989), (char) (CharKeyTable.tableKey() ^ 0xbe0c705e));
            Class<?>[] parameterTypes = new Class<?>[1];
            // The char parameter type is kept in charType and reused for the low-digit lookup
            // further down.
            Class<?> charType = parameterTypes[0] = char.class;
            Method highParser = parserClass.getDeclaredMethod(parserName, parameterTypes);
            highArgs[0] = high;
            Object highValue;
            try {
                highValue = highParser.invoke(null, highArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unboxing assumes the resolved method returns an Integer; any other return type fails
            // here with ClassCastException.
            final int b0 = (Integer) highValue;

            int savedIndex = HexCodec.index;
            int product = (coefficientA + savedIndex) * savedIndex;
            Method modulusMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyTable.tableKey() ^ 0xbe0c7066), (char) (CharKeyHolder.holderKey() ^ 0xf13da01)))
                    .getMethod(StringDecoder.decode("",
                    (char) (CharKeyTable.tableKey() ^ 0xbe0c700d), (char) (CharKeyTable.tableKey() ^ 0xbe0c702b),
                    (char) (CharKeyStore.storeKey() ^ 0x2681e78a)), null);
            Object modulus;
            try {
                modulus = modulusMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The remainder uses a divisor fetched by reflection each pass; on a mismatch with
            // offset, index is reloaded reflectively and offset becomes 1.
            if (product % ((Integer) modulus).intValue() != offset) {
                Method indexMethod = Class.forName(StringDecoder.decode("",
                        (char) (CharKeySource.sourceKey() ^ 0xdcbc8979), (char) (CharKeyTable.tableKey() ^ 0xbe0c70c3),
                        (char) (CharKeyHolder.holderKey() ^ 0xf13da01)))
                        .getMethod(StringDecoder.decode("",
                        (char) (CharKeyStore.storeKey() ^ 0x2681e719), (char) (CharKeyTable.tableKey() ^ 0xbe0c70c9),
                        (char) (CharKeyStore.storeKey() ^ 0x2681e78e)), null);
                Object newIndex;
                try {
                    newIndex = indexMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                HexCodec.index = (Integer) newIndex;
                offset = 1;
            }

            // value of the low digit, resolved the same way
            Object[] lowArgs = new Object[1];
            char low = hexString.charAt(i + 1);
            Method lowParser = Class.forName(StringDecoder.decodePair("",
                    (char) (CharKeyTable.tableKey() ^ 0xbe0c706d), (char) (CharKeyTable.tableKey() ^ 0xbe0c7053)))
                    .getDeclaredMethod(StringDecoder.decodePair("",
                    (char) (CharKeyHolder.holderKey() ^ 0xf13dab2), (char) (CharKeyHolder.holderKey() ^ 0xf13da07)), charType);
            lowArgs[0] = low;
            Object lowValue;
            try {
                lowValue = lowParser.invoke(null, lowArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int b1 = (Integer) lowValue;
            // Two digit values combine high-first; for digit values 15 and 15, the sum 15 * 16 +
            // 15 = 255 wraps to byte -1.
            bytes[i / 2] = (byte) (b0 * 16 + b1);
        }

        return bytes;
    }

    /**
     * Convert byte[] to string represent of hex.
     */
    public static String bytesToHex(final byte[] data) {
        try {
            // Each byte becomes exactly two characters, so this capacity avoids resizing the
            // builder.
            final StringBuilder sb = new StringBuilder(data.length * 2);
            int currentIndex = HexCodec.index;
            if ((coefficientA + currentIndex) * currentIndex % coefficientB != 0) {
                HexCodec.index = 94;
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (CharKeyHolder.holderKey() ^ 0xf13daeb), (char) (CharKeyHolder.holderKey() ^ 0xf13da3f),
                        (char) (CharKeySource.sourceKey() ^ 0xdcbc89dd)))
                        .getMethod(StringDecoder.decode("",
                        (char) (CharKeyTable.tableKey() ^ 0xbe0c706c),
                        (char) (CharKeyTable.tableKey() ^ 0xbe0c70cf), (char) (CharKeyStore.storeKey() ^ 0x2681e788)),
                        null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                offset = (Integer) result;
            }

            for (final byte b: data) {
                final char[] hexDigits = HEX_DIGITS;
                // The mask removes sign extension from the shift; for b = -1, b >> 4 is -1 and &
                // 0xf gives 15, as does b & 0xf, so both characters come from HEX_DIGITS[15].
                sb.append(hexDigits[(b >> 4) & 0xf]);
                sb.append(hexDigits[b & 0xf]);

                // This check repeats after every byte, so index and offset may change many times
                // during a single conversion.
                int loopIndex = HexCodec.index;
                if ((coefficientA + loopIndex) * loopIndex % coefficientB != 0) {
                    HexCodec.index = 27;
                    Method method = Class.forName(StringDecoder.decode("",
                            (char) (CharKeySource.sourceKey() ^ 0xdcbc890a), (char) (CharKeyStore.storeKey() ^ 0x2681e7bb),
                            (char) (CharKeyTable.tableKey() ^ 0xbe0c7052)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (CharKeySource.sourceKey() ^ 0xdcbc8928), (char) (CharKeyStore.storeKey() ^ 0x2681e789)),
                            null);
                    Object result;
                    try {
                        result = method.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    offset = (Integer) result;
                }
            }

            return sb.toString();
        } catch (Throwable throwable) {
            // A null data array fails at data.length and leaves through this rethrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps '0' to '9' to 0 to 9, 'A' to 'F' and 'a' to 'f' to 10 to 15, and any other character to
     * -1.
     */
    private static int hexDigitValue(final char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        // Every character at or above 'A', lowercase letters included, passes through the guard
        // below before the upper bound is tested. For example, 'c' (99) is at least 'A' (65) but
        // above 'F' (70), so it falls through to the lowercase test and returns 99 - 97 + 10 = 12.
        if ('A' <= c) {
            int currentIndex = HexCodec.index;
            if ((coefficientA + currentIndex) * currentIndex % coefficientB != offset) {
                HexCodec.index = 93;
                offset = 62;
            }

            if (c <= 'F') {
                return c - 'A' + 10;
            }
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        return -1;
    }

    /**
     * The cast to T is erased at run time, so the original throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
