/*
 * Writes Android log entries at error, warning, debug and info level. Static methods log the
 * message as given; instance methods put the logger's prefix and a fixed fragment in front of it.
 * The class also returns CRC32 hex strings and logs the time between startTimer and logElapsed.
 * Each tag and fixed fragment is built by StringDecoder from characters, each one a Mask class
 * value XORed with a constant. Before logging, most methods test a guard expression over the
 * shared static fields, typically (guardOffset + guardSeed) * guardSeed % guardModulus, against
 * guardExpected, against zero or against an Integer returned by a no-argument method looked up by
 * name through reflection, and they may rewrite those fields for later calls in every other
 * method.
 */
package com.tortazo.dalsalio.diagnostics;

import arithmetic.ModularMath;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

// Logs messages under a per-instance prefix; the static variants log without one.
public class TagLogger {
    // Guard state read and updated by the integrity checks in each method.
    public static int guardOffset;
    /**
     * Divisor of every guard remainder. The static initializer sets it to 2 and nothing else in
     * this class assigns it, so with these values a remainder can only be -1, 0 or 1.
     */
    public static int guardModulus;
    /**
     * Starts at 61 and is overwritten by several guard branches with literals or reflective
     * results. These fields are public, static and unsynchronized, so all instances, threads and
     * other classes read and change the same values.
     */
    public static int guardSeed;
    /**
     * Not assigned on the path the static initializer takes with its starting values, so it keeps
     * the int default 0. A branch that stores a value outside -1..1 here (55, 70, 74, 77 and
     * others below) makes every later comparison against it fail until a reflective result
     * replaces it.
     */
    public static int guardExpected;
    /**
     * Fixed per instance and placed before every message the instance methods log. A null prefix
     * comes out as the text "null", both through StringBuilder.append and through string
     * concatenation in error.
     */
    private final String prefix;
    /**
     * Written by startTimer and read by logElapsed. If logElapsed runs first it is still 0, so the
     * logged duration is the whole current epoch time in milliseconds.
     */
    private long startTime;
    /**
     * Final, so the static initializer must assign it exactly once. Any throwable before that
     * assignment aborts class initialization.
     */
    private static final String tag;

    /**
     * Only stores the prefix. createLogger also invokes a reflective instance method on the new
     * object before handing it out.
     */
    public TagLogger(String prefix) {
        this.prefix = prefix;
    }

    static {
        // Runs once, when the class is initialized. The whole body sits in one try so that checked
        // throwables from reflection can leave through sneakyThrow. A non-Error thrown out of a
        // static initializer reaches the first user wrapped in ExceptionInInitializerError, and
        // the class is then unusable.
        try {
            // These three fields must be set before the first guard reads them. Their starting
            // values are 61 for the seed, 1 for the offset and 2 for the modulus.
            TagLogger.guardSeed = 61;
            guardOffset = 1;
            guardModulus = 2;
            int seed = TagLogger.guardSeed;
            // Worked case: (1 + 61) * 61 = 3782, and 3782 % 2 = 0, so this branch is skipped and
            // guardExpected stays 0. With an odd offset, seed and seed + offset differ in parity,
            // so the product is even for any seed. That holds even after int overflow, because
            // wrapping keeps parity.
            if ((guardOffset + seed) * seed % guardModulus != 0) {
                // getMethod with null parameter types matches a public method that takes no
                // parameters. The class and method names are built from XORed characters.
                Method method = Class.forName(StringDecoder.decodePair("",
                        (char) (MaskC028.value() ^ 0xc02881cb),
                        (char) (Mask73D7.value() ^ 0x73d7e5db)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (Mask17BD.value() ^ 0x17bdf2c1),
                        (char) (MaskEC24.value() ^ 0xec2472a1),
                        (char) (MaskC028.value() ^ 0xc0288100)), null);
                Object result;
                try {
                    // A null receiver calls a static method, and a null argument array passes no
                    // arguments.
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so that the invoked method's own exception
                    // reaches the outer catch and, through it, the caller.
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                // Unboxes the reflective result. A non-Integer return would throw
                // ClassCastException and a null return NullPointerException, and either one ends
                // initialization.
                TagLogger.guardSeed = (Integer) result;
                guardExpected = 64;
            }
            // The first two tag characters are computed here, between the guards, and are only
            // joined into the tag at the end of the block.
            char tagFirst = (char) (Mask73D7.value() ^ 0x73d7e514);
            char tagSecond = (char) (MaskEC24.value() ^ 0xec24728b);
            int currentSeed = TagLogger.guardSeed;
            // Evaluated again with the current seed. On the traced path the seed is still 61, so
            // the remainder is 0 again and this branch is skipped as well.
            if ((guardOffset + currentSeed) * currentSeed % guardModulus != 0) {
                TagLogger.guardSeed = 16;
                Method method = Class.forName(StringDecoder.decodeTriple("",
                        (char) (MaskEC24.value() ^ 0xec247248),
                        (char) (MaskEC24.value() ^ 0xec247247),
                        (char) (Mask73D7.value() ^ 0x73d7e5da)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (Mask73D7.value() ^ 0x73d7e5b7),
                        (char) (Mask73D7.value() ^ 0x73d7e56b),
                        (char) (Mask73D7.value() ^ 0x73d7e5df)), null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardExpected = (Integer) result;
            }
            // Joins the two earlier characters with a third into the static tag. This is the last
            // step, so every guard has finished before the tag exists.
            tag = StringDecoder.decodeTriple("", tagFirst, tagSecond,
                    (char) (MaskC028.value() ^ 0xc0288105));
        } catch (Throwable thrown) {
            // The leading throw lets the compiler see that the block always exits abruptly.
            // sneakyThrow itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs s unchanged at error level under a tag built at call time. The tag's first character is
     * taken before the guard runs.
     */
    public static void logError(String s) throws Throwable {
        // Kept as an int and cast to char when the tag is built.
        int code = MaskC028.value() ^ 0xc0288104;
        int seed = TagLogger.guardSeed;
        // Compares against guardExpected rather than 0. While the offset is odd and the modulus is
        // 2 the remainder is 0, so the branch runs only after some method has left guardExpected
        // nonzero.
        if ((guardOffset + seed) * seed % guardModulus != guardExpected) {
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (Mask73D7.value() ^ 0x73d7e5fb),
                    (char) (Mask17BD.value() ^ 0x17bdf2d2),
                    (char) (MaskC028.value() ^ 0xc0288107)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e51a),
                    (char) (Mask17BD.value() ^ 0x17bdf297)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TagLogger.guardSeed = (Integer) result;
            // A remainder modulo 2 never equals 55. Until another assignment replaces this value,
            // every later comparison against guardExpected in any method takes its branch.
            guardExpected = 55;
        }
        // The message is passed to Log.e as given, without prefix or fragment.
        Log.e(StringDecoder.decodeTriple("", (char) code,
                (char) (Mask17BD.value() ^ 0x17bdf278),
                (char) (Mask73D7.value() ^ 0x73d7e5d8)), s);
    }

    /**
     * Builds the logger and then invokes a no-argument method on that instance by reflection. If
     * that call throws, no logger is returned and the cause propagates unchecked through
     * sneakyThrow.
     */
    public static TagLogger createLogger(String s) {
        try {
            TagLogger logger = new TagLogger(s);
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (Mask17BD.value() ^ 0x17bdf29d),
                    (char) (Mask73D7.value() ^ 0x73d7e563),
                    (char) (MaskEC24.value() ^ 0xec2472e6)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (MaskEC24.value() ^ 0xec247261),
                    (char) (Mask17BD.value() ^ 0x17bdf296),
                    (char) (MaskEC24.value() ^ 0xec2472e5)), null);
            try {
                // The receiver is the new logger, so the target is an instance method, and its
                // return value is ignored.
                method.invoke(logger, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            int seed = TagLogger.guardSeed;
            int offset = TagLogger.guardOffset;
            int modulus = TagLogger.guardModulus;
            // Local copies of the three fields are used. A mismatch with guardExpected enters a
            // block that always rewrites both guardSeed and guardExpected.
            if ((seed + offset) * seed % modulus != guardExpected) {
                // Both values are written before the ModularMath check. If the inner branch is
                // skipped, guardExpected stays 70, which no remainder modulo 2 can match.
                TagLogger.guardSeed = 34;
                guardExpected = 70;
                // Passes the literal 34 twice, together with the current offset and modulus, and
                // compares the result only with 0.
                if (ModularMath.compute(34, offset, 34, modulus) != 0) {
                    TagLogger.guardSeed = 38;
                    Method nextMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (Mask73D7.value() ^ 0x73d7e5e5),
                            (char) (MaskEC24.value() ^ 0xec2472e4)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (Mask17BD.value() ^ 0x17bdf20b),
                            (char) (MaskC028.value() ^ 0xc02881a4),
                            (char) (Mask73D7.value() ^ 0x73d7e5db)), null);
                    Object result;
                    try {
                        result = nextMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Replaces the 70 written above with the reflective result.
                    guardExpected = (Integer) result;
                }
            }
            // The guard steps only touch static fields, never the logger itself, so the returned
            // object holds just its prefix and a zero startTime.
            return logger;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Computes CRC32 over s's bytes in the platform default charset and returns them as lowercase
     * hex without leading zeros. getValue lies in 0..2^32-1, the int cast keeps the low 32 bits,
     * and toHexString prints them unsigned, so a CRC of 0x0000abcd gives "abcd" and the empty
     * string gives "0". A null s throws NullPointerException only after the guard has run.
     */
    public static String checksum(String s) throws Throwable {
        CRC32 crc = new CRC32();
        int seed = TagLogger.guardSeed;
        // The product is taken from the seed as it was on entry and is reduced only after the
        // reflective call, which supplies the divisor.
        int product = (guardOffset + seed) * seed;
        Method method = Class.forName(StringDecoder.decodeTriple("",
                (char) (Mask73D7.value() ^ 0x73d7e573),
                (char) (MaskC028.value() ^ 0xc0288189), (char) (MaskEC24.value() ^ 0xec2472e3)))
                .getMethod(StringDecoder.decodePair("",
                (char) (Mask73D7.value() ^ 0x73d7e502),
                (char) (Mask73D7.value() ^ 0x73d7e5d5)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The divisor is the reflective result, so a zero return would throw ArithmeticException
        // here. The branch runs when the remainder differs from guardExpected.
        if (product % ((Integer) result).intValue() != guardExpected) {
            Method nextMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e54e),
                    (char) (MaskEC24.value() ^ 0xec2472e3)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (Mask17BD.value() ^ 0x17bdf2f8),
                    (char) (Mask73D7.value() ^ 0x73d7e5df)), null);
            Object nextResult;
            try {
                nextResult = nextMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TagLogger.guardSeed = (Integer) nextResult;
            Method lastMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e5d3),
                    (char) (MaskC028.value() ^ 0xc0288100)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (MaskEC24.value() ^ 0xec247235), (char) (MaskC028.value() ^ 0xc02881c7),
                    (char) (0x73d7e5df ^ Mask73D7.value())), null);
            Object lastResult;
            try {
                lastResult = lastMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Read before the inner check below and stored as guardExpected once the check is
            // done.
            int expected = (Integer) lastResult;
            int currentSeed = TagLogger.guardSeed;
            // Whatever this inner block writes to guardExpected is overwritten just below, so only
            // guardSeed = 10 outlasts it. With the offset odd and the modulus 2, this remainder is
            // 0 anyway.
            if ((guardOffset + currentSeed) * currentSeed % guardModulus != 0) {
                TagLogger.guardSeed = 10;
                guardExpected = 26;
            }
            guardExpected = expected;
        }
        // The guard never touches crc, so the checksum depends only on s and the default charset.
        crc.update(s.getBytes());
        return Integer.toHexString((int) crc.getValue());
    }

    /**
     * Logs s unchanged at warning level. The three tag characters are computed at different
     * points, and none of them depends on which guard branches run.
     */
    public static void logWarning(String s) throws Throwable {
        char tagFirst = (char) (MaskEC24.value() ^ 0xec2472e7);
        char tagSecond = (char) (MaskEC24.value() ^ 0xec24728c);
        // Captures one mask value so that the third tag character can be derived from it after the
        // reflective calls.
        int mask = Mask73D7.value();
        int seed = TagLogger.guardSeed;
        // Computed from the entry state and compared with the reflective Integer, not with
        // guardExpected.
        int remainder = (guardOffset + seed) * seed % guardModulus;
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (Mask73D7.value() ^ 0x73d7e505),
                (char) (Mask73D7.value() ^ 0x73d7e5d5)))
                .getMethod(StringDecoder.decodePair("",
                (char) (Mask17BD.value() ^ 0x17bdf252),
                (char) (Mask73D7.value() ^ 0x73d7e5dc)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (remainder != ((Integer) result).intValue()) {
            // A guardExpected of 74 can't be met by any remainder modulo 2.
            TagLogger.guardSeed = 43;
            guardExpected = 74;
        }
        char tagThird = (char) (mask ^ 0x73d7e5de);
        int currentSeed = TagLogger.guardSeed;
        // This class only ever gives guardOffset the odd values 1 and 67, and guardModulus is 2,
        // so seed * (seed + offset) is even for any seed and this remainder is 0. For example, 44
        // * 43 = 1892 after the branch above. The block runs only if the public fields are set to
        // other values.
        if ((guardOffset + currentSeed) * currentSeed % guardModulus != 0) {
            Method nextMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (MaskEC24.value() ^ 0xec24721b), (char) (MaskC028.value() ^ 0xc0288103)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (MaskC028.value() ^ 0xc028810f),
                    (char) (Mask73D7.value() ^ 0x73d7e5d9)), null);
            Object nextResult;
            try {
                nextResult = nextMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TagLogger.guardSeed = (Integer) nextResult;
            guardExpected = 7;
        }
        // The tag characters were fixed before the guard, so the guard changes only the static
        // fields, not what is logged.
        Log.w(StringDecoder.decodeTriple("", tagFirst, tagSecond, tagThird), s);
    }

    /**
     * Logs s unchanged at debug level after a two-level guard. The outer test compares the entry
     * remainder with a reflective Integer, and the inner one compares the current remainder with
     * guardExpected.
     */
    public static void logDebug(String s) throws Throwable {
        int seed = TagLogger.guardSeed;
        int remainder = (guardOffset + seed) * seed % guardModulus;
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (MaskEC24.value() ^ 0xec247218),
                (char) (Mask73D7.value() ^ 0x73d7e5dc)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (MaskC028.value() ^ 0xc02881f6), (char) (MaskC028.value() ^ 0xc0288185),
                (char) (Mask73D7.value() ^ 0x73d7e5dd)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (remainder != ((Integer) result).intValue()) {
            int currentSeed = TagLogger.guardSeed;
            // Reached only inside the outer branch. It runs when guardExpected is nonzero, for
            // example after another method has set it to 77 or 55.
            if ((guardOffset + currentSeed) * currentSeed % guardModulus != guardExpected) {
                // Set before the lookup. 12 * 11 = 132 is even, so a seed of 11 still gives
                // remainder 0.
                TagLogger.guardSeed = 11;
                Method checkMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (MaskEC24.value() ^ 0xec2472ac),
                        (char) (Mask17BD.value() ^ 0x17bdf298)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (Mask17BD.value() ^ 0x17bdf232),
                        (char) (MaskC028.value() ^ 0xc028813a),
                        (char) (MaskC028.value() ^ 0xc0288105)), null);
                Object checkResult;
                try {
                    checkResult = checkMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardExpected = (Integer) checkResult;
            }
            // These two reflective calls run whenever the outer branch is taken, whether or not
            // the inner branch ran. Their results finally decide guardSeed and guardExpected.
            Method nextMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (MaskEC24.value() ^ 0xec2472c7),
                    (char) (Mask73D7.value() ^ 0x73d7e594),
                    (char) (Mask17BD.value() ^ 0x17bdf299)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e541),
                    (char) (Mask73D7.value() ^ 0x73d7e5da)), null);
            Object nextResult;
            try {
                nextResult = nextMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TagLogger.guardSeed = (Integer) nextResult;
            Method lastMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (Mask17BD.value() ^ 0x17bdf284),
                    (char) (Mask17BD.value() ^ 0x17bdf299)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e513),
                    (char) (Mask73D7.value() ^ 0x73d7e5df)), null);
            Object lastResult;
            try {
                lastResult = lastMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardExpected = (Integer) lastResult;
        }
        Log.d(StringDecoder.decodeTriple("", (char) (Mask73D7.value() ^ 0x73d7e527),
                (char) (Mask73D7.value() ^ 0x73d7e57f),
                (char) (MaskEC24.value() ^ 0xec2472e6)), s);
    }

    public static void logInfo(String s) throws Throwable {
        int seed = TagLogger.guardSeed;
        // Left unreduced here and reduced by a reflective divisor below, where a zero divisor
        // would throw ArithmeticException.
        int product = (guardOffset + seed) * seed;
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (MaskC028.value() ^ 0xc028813b), (char) (MaskEC24.value() ^ 0xec2472e2)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (Mask73D7.value() ^ 0x73d7e546),
                (char) (Mask17BD.value() ^ 0x17bdf2b8), (char) (MaskEC24.value() ^ 0xec2472e5)),
                null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % ((Integer) result).intValue() != 0) {
            // Sets the seed before the check below, which reads guardSeed back.
            TagLogger.guardSeed = 82;
            Method nextMethod = Class.forName(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e533),
                    (char) (Mask73D7.value() ^ 0x73d7e5de)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e57e),
                    (char) (Mask73D7.value() ^ 0x73d7e5da)), null);
            Object nextResult;
            try {
                nextResult = nextMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // guardSeed was just set to 82, so (r + 82) * 82 is even for any returned r and the
            // remainder is 0. The branch therefore runs exactly when guardExpected is not 0.
            if ((((Integer) nextResult).intValue() + 82) * TagLogger.guardSeed % guardModulus != guardExpected) {
                Method lastMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (MaskEC24.value() ^ 0xec2472a7),
                        (char) (MaskC028.value() ^ 0xc0288100),
                        (char) (MaskEC24.value() ^ 0xec2472e2)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (Mask17BD.value() ^ 0x17bdf252),
                        (char) (Mask17BD.value() ^ 0x17bdf299)), null);
                Object lastResult;
                try {
                    lastResult = lastMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                TagLogger.guardSeed = (Integer) lastResult;
                // 37 can't be matched by any remainder modulo 2, so later comparisons against
                // guardExpected take their branches.
                guardExpected = 37;
            }
            // Runs whenever the outer branch is taken and changes the offset for every later guard
            // in all methods. 67 is odd, so remainders stay 0: a seed of 82 gives 149 * 82 =
            // 12218, which is even.
            guardOffset = 67;
        }
        Log.i(StringDecoder.decodeTriple("", (char) (MaskC028.value() ^ 0xc0288104),
                (char) (Mask73D7.value() ^ 0x73d7e5c7),
                (char) (MaskC028.value() ^ 0xc0288107)), s);
    }

    /**
     * Returns 2, the same value the static initializer gives guardModulus. defaultOffset returns
     * 1, as guardOffset starts, and defaultRemainder returns 0, the value guardExpected starts
     * with.
     */
    public static int defaultModulus() {
        return 2;
    }

    public static int defaultOffset() {
        return 1;
    }

    public static int defaultStep() {
        return 1;
    }

    public static int defaultRemainder() {
        return 0;
    }

    /**
     * Logs the prefix, a fixed fragment and s at info level. The builder, the first fragment
     * character and the mask are all taken before the guard, so the message doesn't depend on the
     * guard path.
     */
    public void info(String s) throws Throwable {
        String tagName = StringDecoder.decodePair("", (char) (Mask17BD.value() ^ 0x17bdf298),
                (char) (Mask73D7.value() ^ 0x73d7e5dd));
        StringBuilder builder = new StringBuilder().append(prefix);
        char partFirst = (char) (Mask17BD.value() ^ 0x17bdf266);
        int mask = Mask17BD.value();
        int seed = TagLogger.guardSeed;
        // Entry remainder, compared with a reflective Integer rather than with guardExpected.
        int remainder = (guardOffset + seed) * seed % guardModulus;
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (Mask73D7.value() ^ 0x73d7e514),
                (char) (MaskEC24.value() ^ 0xec2472e0)))
                .getMethod(StringDecoder.decodePair("", (char) (MaskEC24.value() ^ 0xec2472d4),
                (char) (MaskEC24.value() ^ 0xec2472e7)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (remainder != ((Integer) result).intValue()) {
            int currentSeed = TagLogger.guardSeed;
            // 0 for any seed while the offset is odd and the modulus is 2, so this inner block is
            // reached only if those public fields have other values.
            if ((guardOffset + currentSeed) * currentSeed % guardModulus != 0) {
                Method nextMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (MaskEC24.value() ^ 0xec24722f),
                        (char) (Mask17BD.value() ^ 0x17bdf230),
                        (char) (MaskEC24.value() ^ 0xec2472e4)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (Mask73D7.value() ^ 0x73d7e5bf),
                        (char) (Mask17BD.value() ^ 0x17bdf244),
                        (char) (MaskC028.value() ^ 0xc0288101)), null);
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                TagLogger.guardSeed = (Integer) nextResult;
                guardExpected = 4;
            }
            // Runs whenever the outer branch is taken and overrides anything the inner block
            // wrote. With seed 0 every product (offset + 0) * 0 is 0, but guardExpected 77 is
            // never met, so later comparisons against it take their branches.
            TagLogger.guardSeed = 0;
            guardExpected = 77;
        }
        // The message is the prefix, then the decoded fragment, then s, logged under a tag decoded
        // at the top of the method.
        Log.i(tagName,
                builder.append(StringDecoder.decodeTriple("", partFirst, (char) (mask ^ 0x17bdf219),
                (char) (MaskEC24.value() ^ 0xec2472e5))).append(s).toString());
    }

    /**
     * Logs the prefix, a fixed fragment and s at debug level. Two guards run one after the other,
     * and each compares with 0.
     */
    public void debug(String s) throws Throwable {
        String tagName = StringDecoder.decodePair("", (char) (Mask73D7.value() ^ 0x73d7e526),
                (char) (MaskEC24.value() ^ 0xec2472e1));
        StringBuilder builder = new StringBuilder().append(prefix);
        int mask = Mask73D7.value();
        int seed = TagLogger.guardSeed;
        // 0 for any seed under an odd offset and modulus 2. Both blocks here store 92 in
        // guardExpected, which no remainder modulo 2 can equal.
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (MaskC028.value() ^ 0xc028815a),
                    (char) (Mask17BD.value() ^ 0x17bdf2d6),
                    (char) (MaskC028.value() ^ 0xc0288100)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (MaskC028.value() ^ 0xc02881c4), (char) (MaskC028.value() ^ 0xc028810f)),
                    null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TagLogger.guardSeed = (Integer) result;
            guardExpected = 92;
        }
        // The fragment characters are taken between the two guards, and the tag and prefix before
        // them. None of them is affected by the guard writes.
        char partFirst = (char) (mask ^ 0x73d7e514);
        char partSecond = (char) (Mask17BD.value() ^ 0x17bdf2c0);
        char partThird = (char) (Mask73D7.value() ^ 0x73d7e5dc);
        int currentSeed = TagLogger.guardSeed;
        if ((guardOffset + currentSeed) * currentSeed % guardModulus != 0) {
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (Mask73D7.value() ^ 0x73d7e57e),
                    (char) (Mask17BD.value() ^ 0x17bdf29d)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (MaskC028.value() ^ 0xc02881c0), (char) (MaskC028.value() ^ 0xc0288140),
                    (char) (Mask17BD.value() ^ 0x17bdf299)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            TagLogger.guardSeed = (Integer) result;
            guardExpected = 92;
        }
        Log.d(tagName, builder.append(StringDecoder.decodeTriple("", partFirst, partSecond, partThird)).append(s).toString());
    }

    /**
     * Logs the prefix, a fragment and s at error level. Its guard differs from the others: it
     * multiplies one reflective result by the sum of another and guardOffset, then reduces modulo
     * guardModulus and compares with guardExpected.
     */
    public void error(String s) throws Throwable {
        char tagFirst = (char) (MaskC028.value() ^ 0xc02881fd);
        Method method = Class.forName(StringDecoder.decodePair("",
                (char) (MaskEC24.value() ^ 0xec2472df), (char) (MaskEC24.value() ^ 0xec2472ea)))
                .getMethod(StringDecoder.decodePair("",
                (char) (MaskEC24.value() ^ 0xec247226),
                (char) (Mask73D7.value() ^ 0x73d7e5d5)), null);
        Object result;
        try {
            result = method.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // guardOffset is read after the first reflective call, so it includes any change made by
        // that call.
        int sum = ((Integer) result).intValue() + guardOffset;
        Method nextMethod = Class.forName(StringDecoder.decodePair("",
                (char) (Mask17BD.value() ^ 0x17bdf283), (char) (MaskC028.value() ^ 0xc0288107)))
                .getMethod(StringDecoder.decodeTriple("",
                (char) (Mask73D7.value() ^ 0x73d7e5ad),
                (char) (Mask73D7.value() ^ 0x73d7e5ab),
                (char) (MaskC028.value() ^ 0xc0288100)), null);
        Object nextResult;
        try {
            nextResult = nextMethod.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // On a mismatch the seed becomes 93 and guardExpected 86. 86 can't be met by a remainder
        // modulo 2.
        if (((Integer) nextResult).intValue() * sum % guardModulus != guardExpected) {
            guardSeed = 93;
            guardExpected = 86;
        }
        // Built by string concatenation, so a null prefix or null s appears as "null" instead of
        // throwing.
        Log.e(StringDecoder.decodePair("", tagFirst, (char) (Mask73D7.value() ^ 0x73d7e5dd)),
                prefix + StringDecoder.decodeTriple("", (char) (Mask73D7.value() ^ 0x73d7e5e1),
                (char) (Mask73D7.value() ^ 0x73d7e503),
                (char) (Mask17BD.value() ^ 0x17bdf298)) + s);
    }

    /**
     * Records the start time before anything else, so the interval later reported by logElapsed
     * also covers this method's guard work and its log call. The message logged here has no caller
     * text, only the prefix and a fragment.
     */
    public void startTimer() {
        try {
            startTime = System.currentTimeMillis();
            String tagName = StringDecoder.decodePair("", (char) (Mask17BD.value() ^ 0x17bdf2e6),
                    (char) (Mask17BD.value() ^ 0x17bdf29d));
            StringBuilder builder = new StringBuilder().append(prefix);
            char partFirst = (char) (Mask73D7.value() ^ 0x73d7e5dd);
            char partSecond = (char) (MaskEC24.value() ^ 0xec2472c8);
            // Held as an int and cast to char when the fragment is decoded.
            int partThird = MaskEC24.value() ^ 0xec2472e6;
            int seed = TagLogger.guardSeed;
            int remainder = (guardOffset + seed) * seed % guardModulus;
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (Mask17BD.value() ^ 0x17bdf292),
                    (char) (MaskEC24.value() ^ 0xec2472eb)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (MaskC028.value() ^ 0xc02881d0), (char) (MaskEC24.value() ^ 0xec2472dd),
                    (char) (MaskC028.value() ^ 0xc0288102)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                throw e;
            }
            if (remainder != ((Integer) result).intValue()) {
                Method nextMethod = Class.forName(StringDecoder.decodeTriple("",
                        (char) (Mask73D7.value() ^ 0x73d7e5f7),
                        (char) (MaskC028.value() ^ 0xc0288154),
                        (char) (0x17bdf29d ^ Mask17BD.value())))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (Mask73D7.value() ^ 0x73d7e585),
                        (char) (Mask73D7.value() ^ 0x73d7e5d8)), null);
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                TagLogger.guardSeed = (Integer) nextResult;
                Method lastMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (Mask17BD.value() ^ 0x17bdf2b7),
                        (char) (Mask17BD.value() ^ 0x17bdf29b)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (MaskC028.value() ^ 0xc02881a4),
                        (char) (Mask17BD.value() ^ 0x17bdf298)), null);
                Object lastResult;
                try {
                    lastResult = lastMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                guardExpected = (Integer) lastResult;
            }
            // The message is fixed before the last guard, so that guard can only change the static
            // fields.
            String message = builder.append(StringDecoder.decodeTriple("", partFirst, partSecond, (char) partThird))
                    .toString();
            Method checkMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (Mask73D7.value() ^ 0x73d7e51f),
                    (char) (MaskEC24.value() ^ 0xec247233),
                    (char) (Mask73D7.value() ^ 0x73d7e5dc)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (MaskEC24.value() ^ 0xec2472ad),
                    (char) (Mask73D7.value() ^ 0x73d7e559),
                    (char) (MaskEC24.value() ^ 0xec2472e6)), null);
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflective result serves as a local seed only, and guardSeed itself is not read
            // here. With the offset odd and the modulus 2, the remainder below is 0 for any value.
            int currentSeed = (Integer) checkResult;
            if ((guardOffset + currentSeed) * currentSeed % guardModulus != 0) {
                TagLogger.guardSeed = 51;
                guardExpected = 7;
            }
            Log.d(tagName, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declares no checked exceptions. Every throwable, including reflective failures, leaves
     * unchecked through sneakyThrow.
     */
    public void warning(String s) {
        try {
            String tagName = StringDecoder.decodePair("", (char) (Mask73D7.value() ^ 0x73d7e521),
                    (char) (Mask73D7.value() ^ 0x73d7e5df));
            StringBuilder builder = new StringBuilder().append(prefix);
            char partFirst = (char) (MaskC028.value() ^ 0xc02881e7);
            char partSecond = (char) (MaskEC24.value() ^ 0xec2472e7);
            int seed = TagLogger.guardSeed;
            int offset = TagLogger.guardOffset;
            int modulus = TagLogger.guardModulus;
            // Computed from snapshots of the fields taken on entry, so writes made inside the
            // branch don't feed back into this comparison.
            int remainder = (seed + offset) * seed % modulus;
            int expected = TagLogger.guardExpected;
            if (remainder != expected) {
                // A second check, run only on a mismatch. Both fields it writes are overwritten
                // just below, so its only lasting effect is whatever its reflective call does.
                if (ModularMath.compute(seed, offset, seed, modulus) != expected) {
                    TagLogger.guardSeed = 30;
                    Method method = Class.forName(StringDecoder.decodeTriple("",
                            (char) (MaskC028.value() ^ 0xc0288163),
                            (char) (MaskEC24.value() ^ 0xec247265),
                            (char) (Mask17BD.value() ^ 0x17bdf29d)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (Mask17BD.value() ^ 0x17bdf21a),
                            (char) (Mask17BD.value() ^ 0x17bdf29b),
                            (char) (MaskC028.value() ^ 0xc0288101)), null);
                    Object result;
                    try {
                        result = method.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    TagLogger.guardExpected = (Integer) result;
                }
                // Runs on every mismatch. The seed ends at 52, and guardExpected ends as the
                // second reflective result.
                TagLogger.guardSeed = 52;
                Method method = Class.forName(StringDecoder.decodePair("",
                        (char) (Mask17BD.value() ^ 0x17bdf24d),
                        (char) (MaskEC24.value() ^ 0xec2472eb)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (MaskEC24.value() ^ 0xec247290),
                        (char) (Mask17BD.value() ^ 0x17bdf282),
                        (char) (0x17bdf29b ^ Mask17BD.value())), null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                TagLogger.guardExpected = (Integer) result;
            }
            // The message is the prefix, then a two-character fragment, then s. The tag was
            // decoded before the guard.
            Log.w(tagName, builder.append(StringDecoder.decodePair("", partFirst, partSecond)).append(s).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Measures the time since startTimer first, so the guard work done here isn't counted. The
     * value is appended as a decimal long between the prefix fragment and a two-character suffix.
     */
    public void logElapsed() throws Throwable {
        long elapsed = System.currentTimeMillis() - startTime;
        String tagName = StringDecoder.decodeTriple("", (char) (Mask17BD.value() ^ 0x17bdf27a),
                (char) (MaskC028.value() ^ 0xc02881ac), (char) (MaskEC24.value() ^ 0xec2472e0));
        StringBuilder builder = new StringBuilder().append(prefix)
                .append(StringDecoder.decodeTriple("",
                (char) (Mask73D7.value() ^ 0x73d7e5f3),
                (char) (Mask73D7.value() ^ 0x73d7e5f7),
                (char) (MaskC028.value() ^ 0xc0288102))).append(elapsed);
        char suffixFirst = (char) (MaskC028.value() ^ 0xc0288185);
        int seed = TagLogger.guardSeed;
        int offset = TagLogger.guardOffset;
        int modulus = TagLogger.guardModulus;
        // Compares the remainder with guardExpected. The branch runs once guardExpected is
        // nonzero, because the remainder is 0 while the offset is odd and the modulus is 2.
        if ((seed + offset) * seed % modulus != guardExpected) {
            // Compared with 0 only. The seed is set to 21 before the inner reflective call.
            if (ModularMath.compute(seed, offset, seed, modulus) != 0) {
                TagLogger.guardSeed = 21;
                Method method = Class.forName(StringDecoder.decodeTriple("",
                        (char) (Mask73D7.value() ^ 0x73d7e5ef),
                        (char) (MaskC028.value() ^ 0xc0288101),
                        (char) (Mask17BD.value() ^ 0x17bdf298)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (Mask73D7.value() ^ 0x73d7e572),
                        (char) (MaskC028.value() ^ 0xc0288107)), null);
                Object result;
                try {
                    result = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Overwritten later in the same outer branch by the second reflective result, so
                // only the final assignment lasts.
                guardExpected = (Integer) result;
            }
            Method method = Class.forName(StringDecoder.decodeTriple("",
                    (char) (Mask17BD.value() ^ 0x17bdf2c6),
                    (char) (MaskC028.value() ^ 0xc0288149), (char) (MaskC028.value() ^ 0xc0288104)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (MaskEC24.value() ^ 0xec247255), (char) (MaskC028.value() ^ 0xc0288147),
                    (char) (Mask73D7.value() ^ 0x73d7e5df)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Seed and expected value both come from reflective calls made in sequence. If either
            // call throws, the log line is not written.
            TagLogger.guardSeed = (Integer) result;
            Method nextMethod = Class.forName(StringDecoder.decodeTriple("",
                    (char) (MaskEC24.value() ^ 0xec247283),
                    (char) (Mask17BD.value() ^ 0x17bdf220),
                    (char) (0xc0288101 ^ MaskC028.value())))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (Mask17BD.value() ^ 0x17bdf2f5),
                    (char) (MaskC028.value() ^ 0xc0288189),
                    (char) (Mask17BD.value() ^ 0x17bdf29d)), null);
            Object nextResult;
            try {
                nextResult = nextMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            guardExpected = (Integer) nextResult;
        }
        // The builder already holds the prefix, the fragment and the elapsed milliseconds, and
        // this appends the suffix and logs the whole line at debug level.
        Log.d(tagName, builder.append(StringDecoder.decodePair("", suffixFirst, (char) (Mask17BD.value() ^ 0x17bdf29b)))
                .toString());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no
        // handling. The cast is erased at runtime, so the original throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}
