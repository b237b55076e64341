package com.tortazo.dalsalio.auth;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  Utility class for logging that wraps all android.util.Log calls.
 */
public class TmxLog {

    /** A tag is required for Android logging calls, this is the max tag length. */
    private static final int MAX_TAG_LENGTH = 0x0017;

    private static final boolean DEBUG = false;

    /** Counters used by the guard checks in this class; they do not affect the logging output. */
    public static int sObfdModulus = 2;
    public static int sObfdIncrement = 1;
    public static int sObfdValue;
    public static int sObfdRemainder;

    static {
        sObfdValue = 2;
        if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != 0) {
            sObfdValue = 61;
            sObfdRemainder = 92;
        }
    }

    /**
     * Pattern used to identify the placeholders in the logging command.
     */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(StringDecoder.decode("",
            (char) (SeedSource.nextSeedInt() ^ 0x28fdc39a), (char) (SeedProvider.nextSeedInt() ^ 0x20eae183)));

    /** Disabled logging */
    private static boolean sDisabled = false;

    /**
     * Private default constructor.
     */
    private TmxLog() {
        // empty, never called
    }

    /**
     * Set whether to disable the TmxLog.
     *
     * @param disabled
     *            set to true to disable the logging
     */
    public static void setDisabled(final boolean disabled) {
        sDisabled = disabled;
        final int fifteen = getFifteen();
        if ((sObfdIncrement + fifteen) * fifteen % sObfdModulus != 0) {
            sObfdIncrement = getFifteen();
        }
    }

    /**
     * Checks if logging is enabled
     *
     * @return true if logging enabled
     */
    public static boolean isEnabled() {
        final boolean disabled = sDisabled;
        if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != sObfdRemainder) {
            sObfdValue = 63;
            sObfdRemainder = 37;
        }
        return !disabled;
    }

    /**
     * Get the string used for Android TAG, all TAGs in the TMX auth namespace
     * have same root prefix.
     *
     * @param clazz
     *            the clazz is the class using the logger
     * @return the complete prefix
     */
    public static String getTag(final Class<?> clazz) {

        final StringBuilder builder = new StringBuilder();
        final int seed = SeedProvider.nextSeedInt();
        if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != sObfdRemainder) {
            sObfdValue = 63;
            sObfdRemainder = 22;
        }

        // Add the prefix + class name.
        final String tag = builder.append(StringDecoder.decode("",
                (char) (seed ^ 0x20eae10a), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad)))
                .append(clazz.getSimpleName()).toString();

        // If the tag is larger than the max allowed, truncate it
        if (tag.length() > MAX_TAG_LENGTH) {
            return tag.substring(0, MAX_TAG_LENGTH);
        } else {
            return tag;
        }
    }

    /**
     * Checks if logging is enabled.
     *
     * @param tag the tag
     * @param level the level
     * @return true, if isLoggable
     */
    private static boolean checkLoggable(final String tag, final int level) {
        // first check if logging is disabled, then if its enabled check based on the log level
        return !sDisabled && Log.isLoggable(tag, level);
    }

    /**
     * Checks if logging is enabled.
     *
     * @param tag
     *            the tag
     * @param level
     *            the level
     * @return true, if logging is enabled for the level
     */
    public static boolean isLoggable(final String tag, final int level) {
        if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != sObfdRemainder) {
            sObfdValue = getFifteen();
            sObfdRemainder = getFifteen();
        }
        return checkLoggable(tag, level);
    }

    /**
     * Performs log statement substitution. Replaces each placeholder in the message
     * with the next of the provided values.
     *
     * @param msg
     *            the msg the message, formatted with place holders
     * @param values
     *            the values
     * @return the formatted msg
     */
    public static String format(final String msg, final Object... values) {

        if (null == msg || null == values) {
            // nothing to format
            return "";
        }

        final Matcher matcher = PLACEHOLDER_PATTERN.matcher(msg);

        final StringBuffer sb = new StringBuffer();

        // loop to step through all the values and replace the placeholders in the msg
        for (final Object replacementValue : values) {
            if (matcher.find()) {
                matcher.appendReplacement(sb, Matcher.quoteReplacement(replacementValue != null
                    ? String.valueOf(replacementValue).replace(StringDecoder.decode("",
                        (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadbf),
                        (char) (SeedSource.nextSeedInt() ^ 0x28fdc307)), "")
                    : StringDecoder.decode("",
                        (char) (SeedSupplier.nextSeedInt() ^ 0xa53c3f59),
                        (char) (SeedSource.nextSeedInt() ^ 0x28fdc388),
                        (char) (0x28fdc300 ^ SeedSource.nextSeedInt()))));
            } else {
                throw new InvalidParameterException(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad9b),
                    (char) (SeedProvider.nextSeedInt() ^ 0x20eae185)));
            }
        }
        // is there anything left over? How many times can I find the place holder
        if (matcher.find()) {
            final InvalidParameterException e = new InvalidParameterException(StringDecoder.decode("",
                (char) (SeedSource.nextSeedInt() ^ 0x28fdc3b3),
                (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadd0),
                (char) (SeedSource.nextSeedInt() ^ 0x28fdc300)));
            if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != 0) {
                sObfdValue = getFifteen();
                sObfdRemainder = 21;
            }
            throw e;
        }

        // return the built string
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Logs info level TmxLog calls.
     *
     * @param tag
     *            the tag
     * @param msg
     *            the msg
     * @param values
     *            the values
     */
    public static void i(final String tag, final String msg, final String... values) {

        i(tag, format(msg, values));
        if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != 0) {
            sObfdValue = 28;
            sObfdRemainder = 91;
        }
    }

    /**
     * Provides info logging.
     *
     * @param tag
     *            the tag
     * @param msg
     *            the msg
     */
    public static void i(final String tag, final String msg) {

        if (checkLoggable(tag, Log.INFO)) {
            Log.i(tag, msg);
            if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != 0) {
                sObfdValue = getFifteen();
                sObfdRemainder = getFifteen();
            }
        }
    }

    /**
     * Provides info logging with exception details.
     *
     * @param tag
     *            the tag
     * @param msg
     *            the msg
     * @param e
     *            the e
     */
    public static void i(final String tag, final String msg, final Throwable e) {

        if (checkLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, e);
        }
    }

    /**
     * Provides error logging.
     *
     * @param tag
     *            the tag
     * @param msg
     *            the msg
     * @param values
     *            the values
     */
    public static void e(final String tag, final String msg, final String... values) {

        e(tag, format(msg, values));
    }

    /**
     * Error.
     *
     * @param tag
     *            the tag
     * @param msg
     *            the msg
     */
    public static void e(final String tag, final String msg) {

        if (Log.isLoggable(tag, Log.ERROR)) {
            if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != sObfdRemainder) {
                sObfdValue = 20;
                sObfdRemainder = 16;
            }
            Log.e(tag, msg);
        }
    }

    /**
     * Error.
     *
     * @param tag
     *            the tag
     * @param msg
     *            the msg
     * @param e
     *            the e
     */
    public static void e(final String tag, final String msg, final Throwable e) {

        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, e);
            if ((sObfdIncrement + sObfdValue) * sObfdValue % sObfdModulus != sObfdRemainder) {
                sObfdValue = getFifteen();
                sObfdRemainder = 92;
            }
        }
    }

    public static int getFifteen() {
        return 15;
    }

    public static int getOne() {
        return 1;
    }

    public static class NoOpTmxLog {

        public static int mNoOpObfdValue2 = 1, mNoOpObfdValue5 = 2, mNoOpObfdValue4 = 0;
        public static int mNoOpObfdValue3 = 36;

        private NoOpTmxLog() {}

        public static int getOne() {
            return 1;
        }

        /**
         * No-op debug call.
         *
         * @param tag the tag
         * @param msg the msg
         */
        public static void d(final String tag, final String msg) {
        }

        public static void e(final String tag, final String msg, final Object obj0, final Object obj1) {
        }

        public static void e(final String tag, final String msg, final Throwable throwable) {
        }

        /**
         * Appends a fixed marker to the given message.
         *
         * @param msg the msg
         * @return the string
         */
        private static String buildPrefix(String msg) {
            return StringBuilders.Factory.create(msg).append(StringDecoder.decode("",
                    (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadf7), (char) (SeedSource.nextSeedInt() ^ 0x28fdc306)
            )).toString();
        }

        /**
         * No-op warning call.
         *
         * @param tag the tag to use, usually the class name
         * @param msg the msg
         * @param values the values
         */
        public static void warn(final String tag, final String msg, final String... values) {
        }

        public static void info(final String tag, final String msg) {

            if ((mNoOpObfdValue2 + mNoOpObfdValue3) * mNoOpObfdValue3 % mNoOpObfdValue5 != mNoOpObfdValue4) {
                mNoOpObfdValue3 = 39;
                mNoOpObfdValue4 = getSixtyTwo();
            }

            if(isLoggable(tag, Log.INFO)){
                Log.i(tag, msg);
            }
        }

        public static void e(final String tag, final String msg) {
        }

        public static void e(final String tag, final String msg, final Object obj) {
        }

        public static int getSixtyTwo() {
            return 62;
        }
    }
}
