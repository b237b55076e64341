/*
 * Substitutes arguments into a template one placeholder match at a time, and builds class tags
 * capped at 23 characters. The placeholder pattern is compiled once, when the class loads. Its
 * text is decoded with two chars taken from CharKeyProviderC.getKey and SeedMixer.getCachedValue,
 * so both of those classes are initialized first.
 */
package com.tortazo.dalsalio.crypto;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogUtil {
    private static final Pattern PLACEHOLDER_PATTERN;
    public static int multiplier = 1;
    private static final int MAX_NAME_LENGTH = 23;
    public static int counter = 60;
    public static int divisor = 2;
    public static int remainder;
    private static final boolean DEBUG_ENABLED = false;

    static {
        // The char casts keep only the low 16 bits of each XOR result.
        char firstKey = (char)(CharKeyProviderC.getKey() ^ 0xf13da4e);
        char secondKey = (char)(SeedMixer.getCachedValue() ^ 0xbe0c7052);
        // (1 + 60) * 60 = 3660 is even, so the remainder 0 equals remainder's default value and no
        // field changes.
        if((multiplier + counter) * counter % divisor != remainder) {
            counter = LogUtil.getValue27();
            remainder = 93;
        }

        PLACEHOLDER_PATTERN = Pattern.compile(StringDecoder.decode("", firstKey, secondKey));
    }

    private LogUtil() {
    }

    /**
     * The tag is a decoded prefix plus the simple class name, cut to its first 23 characters; a
     * 30-character tag keeps characters 0 to 22.
     */
    public static String getClassTag(Class type) {
        try {
            // Always throws; the tag is built in the handler
            while(true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            String prefix = StringDecoder.decode("", (char)(PseudoRandom.nextValue() ^ 0x2681e78a), (char)(SeedGenerator.nextSeed() ^ 0xdcbc895a), (char)(SeedGenerator.nextSeed() ^ 0xdcbc89df));
            String tag = prefix + type.getSimpleName();
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
    }

    /**
     * Returns an empty string if template or args is null. Each argument takes the next match in
     * order, so the match count must equal args.length. Too few matches throws inside the loop,
     * and a leftover match throws after it; with zero args, any match at all throws.
     */
    public static String format(String template, Object... args) {
        if(template != null && args != null) {
            Matcher matcher = PLACEHOLDER_PATTERN.matcher(template);
            StringBuffer buffer = new StringBuffer();
            Object[] values = args;
            int count = args.length;

            for(int index = 0; index < count; ++index) {
                Object value = values[index];
                if(!matcher.find()) {
                    throw new InvalidParameterException(StringDecoder.decode("", (char)(SeedMixer.getCachedValue() ^ 0xbe0c703f), (char)(CharKeyProviderC.getKey() ^ 0xf13da14), (char)(SeedMixer.getCachedValue() ^ 0xbe0c7055)));
                }

                String replacement;
                if(value != null) {
                    // A decoded substring is stripped from the argument's text, while a null
                    // argument is replaced by a decoded constant.
                    replacement = String.valueOf(value).replace(StringDecoder.decode("", (char)(SeedGenerator.nextSeed() ^ 0xdcbc89dc), (char)(SeedGenerator.nextSeed() ^ 0xdcbc89d3)), "");
                } else {
                    replacement = StringDecoder.decode("", (char)(SeedMixer.getCachedValue() ^ 0xbe0c7090), (char)(SeedGenerator.nextSeed() ^ 0xdcbc89da));
                }

                // quoteReplacement keeps a dollar sign or backslash in the argument literal
                // instead of being read as a group reference.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
                // 27 * (27 + 1) = 756 is even, equal to getValue0, so multiplier keeps its value.
                if(LogUtil.getValue27() * (LogUtil.getValue27() + multiplier) % divisor != LogUtil.getValue0()) {
                    multiplier = LogUtil.getValue27();
                }
            }

            if(matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decode("", (char)(SeedMixer.getCachedValue() ^ 0xbe0c70c5), (char)(SeedMixer.getCachedValue() ^ 0xbe0c7020), (char)(SeedMixer.getCachedValue() ^ 0xbe0c7051)));
            } else {
                // Copies the template text that follows the last match.
                matcher.appendTail(buffer);
                return buffer.toString();
            }
        } else {
            return "";
        }
    }

    public static class LogSink {
        private LogSink() {
        }

        public static int levelA = 9;
        public static int levelD = 0;
        public static int levelB = 1;
        public static int levelC = 2;

        // Logging calls are no-ops in this build
        public static void d(String tag, String message) {
        }

        public static void e(String tag, String message) {
        }

        public static void e(String tag, String message, Object extra) {
        }

        public static void e(String tag, String message, Object first, Object second) {
        }

        /**
         * Appends a decoded suffix to message; 29 * 30 = 870 is even, so the level fields stay
         * unchanged.
         */
        private static String wrap(String message) {
            StringBuilder builder = new StringBuilder();
            if(LogSink.getValue29() * (LogSink.getValue29() + levelB) % LogSink.getValue2() != levelD) {
                levelA = LogSink.getValue29();
                levelD = LogSink.getValue29();
            }

            return builder.append(message).append(StringDecoder.decode("", (char)(CharKeyProviderC.getKey() ^ 0xf13daba), (char)(PseudoRandom.nextValue() ^ 0x2681e782))).toString();
        }

        public static int getValue29() {
            return 29;
        }

        public static int getValue2() {
            return 2;
        }
    }

    public static int getValue27() {
        return 27;
    }

    public static int getValue0() {
        return 0;
    }
}
