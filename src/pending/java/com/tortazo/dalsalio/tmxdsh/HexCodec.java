/*
 * Converts between byte arrays and hexadecimal text. toHex turns each byte into two characters
 * from a table built once when the class loads, high half first. fromHex reads the string two
 * characters at a time and joins two digit values into one byte; each value comes from a static
 * char-taking method found by reflection under a name built at run time. hexValue maps one
 * character to its digit value. Several branches also call no-argument methods found by reflection
 * and store their Integer results in the public static fields counter and stateA, which the same
 * branch conditions read again, so these methods share and change that state across calls.
 */
package com.tortazo.dalsalio.tmxdsh;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {
    /**
     * modulus and offset are only read, by the branch tests in hexValue and toHex; counter and
     * stateA are overwritten there, so every caller sees the latest values.
     */
    public static int modulus = 2;
    public static int counter = 66;
    public static int offset = 1;
    public static int stateA;
    /**
     * Built once during class initialisation; toHex indexes it with values 0 to 15 only, so it
     * must hold at least sixteen characters.
     */
    private static final char[] HEX_DIGITS =
        StringDecoder.decodePair("",
            (char) (RandomSource.getValue() ^ 0xc0288136),
            (char) (RandomSource.getValue() ^ 0xc0288102)
        ).toCharArray();

    // Reflective calls rethrow the invoked method's own exception instead of the wrapper.
    private static int hexValue(char c) throws Throwable {
        // Decimal digits map directly, for example '7' gives 7.
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        // Only the lower bound is checked here, so letters above 'F', such as 'c', skip the return
        // at the end of this block and reach the lowercase test below: 'c' passes 'A' <= c, fails
        // c <= 'F', and comes out as 12.
        if ('A' <= c) {
            // With the starting values, (66 + 1) * 66 = 4422 and 4422 % 2 is 0, so this block runs
            // only once counter, offset or modulus hold other values.
            if (((counter + offset) * counter) % modulus != 0) {
                Method counterSource = Class.forName(
                        StringDecoder.decodePair("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d5),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf29e)
                        )
                    ).getMethod(
                        StringDecoder.decodeTriple("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472d7),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e530),
                            (char) (RandomSource.getValue() ^ 0xc0288103)
                        )
                    );
                try {
                    counter = ((Integer) counterSource.invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method stateSource = Class.forName(
                        StringDecoder.decodePair("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472c5),
                            (char) (RandomSource.getValue() ^ 0xc0288102)
                        )
                    ).getMethod(
                        StringDecoder.decodePair("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec247293),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf299)
                        )
                    );
                try {
                    stateA = ((Integer) stateSource.invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Uppercase letters give 10 to 15, for example 'D' gives 13.
            if (c <= 'F') {
                return c - 'A' + 10;
            }
        }
        if ('a' <= c && c <= 'f') {
            // The Integer this call returns is used only in the test below, which decides whether
            // counter and stateA are replaced.
            Method sampleSource = Class.forName(
                    StringDecoder.decodeTriple("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5cf),
                        (char) (RandomSource.getValue() ^ 0xc028813e),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf29d)
                    )
                ).getMethod(
                    StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.getKey() ^ 0xec247280),
                        (char) (RandomSource.getValue() ^ 0xc0288105)
                    )
                );
            int sample;
            try {
                sample = ((Integer) sampleSource.invoke((Object) null, (Object[]) null)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((sample + offset) * sample) % modulus != 0) {
                // counter is set before the next call, so a failing call still leaves counter at
                // 50.
                counter = 50;
                Method stateSource = Class.forName(
                        StringDecoder.decodeTriple("",
                            (char) (SeedMixer.getSeed() ^ 0x17bdf203),
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5e2),
                            (char) (RandomSource.getValue() ^ 0xc0288107)
                        )
                    ).getMethod(
                        StringDecoder.decodeTriple("",
                            (char) (XorShiftRandom.nextInt() ^ 0x73d7e5ec),
                            (char) (RandomSource.getValue() ^ 0xc02881a3),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472e0)
                        )
                    );
                try {
                    stateA = ((Integer) stateSource.invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return c - 'a' + 10;
        }
        // Anything outside the three ranges, such as 'g' or a space, yields -1 rather than an
        // exception.
        return -1;
    }

    public static int getZero() {
        return 0;
    }

    public static String toHex(byte[] bytes) throws Throwable {
        // Capacity is exactly two characters per byte, so the builder never has to grow.
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b >> 4 keeps the sign of negative bytes, and the mask cuts it back to 0 to 15: for
            // (byte) 0xA7, which is -89, -89 >> 4 is -6, and -6 & 0xF is 10; b & 0xF gives 7.
            result.append(HEX_DIGITS[(b >> 4) & 0xF]);
            result.append(HEX_DIGITS[b & 0xF]);
            // Tested once per byte after both characters are appended, so the output never depends
            // on this block; it only updates counter and sets stateA to 94.
            if (((counter + offset) * counter) % modulus != 0) {
                Method counterSource = Class.forName(
                        StringDecoder.decodeTriple("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472a0),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf226),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472e1)
                        )
                    ).getMethod(
                        StringDecoder.decodeTriple("",
                            (char) (CharKeyProviderD.getKey() ^ 0xec24728a),
                            (char) (CharKeyProviderD.getKey() ^ 0xec2472fd),
                            (char) (SeedMixer.getSeed() ^ 0x17bdf29b)
                        )
                    );
                try {
                    counter = ((Integer) counterSource.invoke((Object) null, (Object[]) null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = 94;
            }
        }
        return result.toString();
    }

    public static byte[] fromHex(String s) throws Throwable {
        int length = s.length();
        // An empty string gives an empty array. With an odd length, the last step reads
        // charAt(length), which throws StringIndexOutOfBoundsException before the array is
        // returned.
        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // The lookup is repeated for every pair of characters. getDeclaredMethod also finds
            // non-public methods, and invoking with a null target needs the method to be static.
            Method highDigit = Class.forName(
                    StringDecoder.decodeTriple("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf2c3),
                        (char) (RandomSource.getValue() ^ 0xc02881f5),
                        (char) (CharKeyProviderD.getKey() ^ 0xec2472e1)
                    )
                )
                .getDeclaredMethod(
                    StringDecoder.decodeTriple("",
                        (char) (CharKeyProviderD.getKey() ^ 0xec2472e1),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf2d4),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf29a)
                    ),
                    char.class
                );
            int high;
            try {
                high = ((Integer) highDigit.invoke((Object) null, new Object[] { Character.valueOf(s.charAt(i)) }))
                    .intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Resolved and called in the same way as the high digit, but for the character at i +
            // 1.
            Method lowDigit = Class.forName(
                    StringDecoder.decodeTriple("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf2d5),
                        (char) (RandomSource.getValue() ^ 0xc028818a),
                        (char) (CharKeyProviderD.getKey() ^ 0xec2472e5)
                    )
                )
                .getDeclaredMethod(
                    StringDecoder.decodeTriple("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf270),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf286),
                        (char) (CharKeyProviderD.getKey() ^ 0xec2472e3)
                    ),
                    char.class
                );
            int low;
            try {
                low = ((Integer) lowDigit.invoke((Object) null, new Object[] { Character.valueOf(s.charAt(i + 1)) }))
                    .intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The two values are joined with the first as the high half: 10 and 7 give 167, which
            // the byte cast stores as -89.
            result[i / 2] = (byte) ((high * 16) + low);
        }
        return result;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwentyFive() {
        return 25;
    }
}
