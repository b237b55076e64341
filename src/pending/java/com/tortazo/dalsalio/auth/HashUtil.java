package com.tortazo.dalsalio.auth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility methods for hashing, encoding, and string manipulation.
 */
public class HashUtil {
    public static int hashStateA = 30;
    public static int hashFlagA = 1;
    public static int hashFlagB = 2;
    public static int hashStateB;
    private static final String LOG_TAG = TmxLog.getTag(HashUtil.class);
    private static final MessageDigest messageDigest;
    private static final char[] HEX_DIGITS = StringDecoder.decodeWithKeys("", (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadb9), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae1c3), (char) (XorShiftRandom2.nextInt() ^ 0x28fdc303)).toCharArray();

    private HashUtil() {
    }

    /**
     * Checks if a String is empty ("") or null.
     *
     * @param str the String to check, may be null
     * @return {@code true} if the String is empty or null
     */
    public static boolean isNullOrEmpty(String str) {
        if (str != null && !str.isEmpty()) {
            return false;
        }
        if ((hashFlagA + hashStateA) * hashStateA % hashFlagB != 0) {
            hashStateA = getStateEighteen();
            hashStateB = 53;
        }
        return true;
    }

    public static int getStateEighteen() {
        int stateValue = 13 + 5;
        return stateValue;
    }

    public static int getZeroValue() {
        return 0;
    }

    /**
     * obtain the value between 2 specified strings, within the specified string
     *
     * @param str           the string to extract the value from
     * @param tag           the start sequence
     * @param sep           the end sequence
     * @param caseSensitive if true, the string and the start sequence are lower-cased before searching
     * @return the string from the start sequence up to the end sequence, null if it cannot be found
     */
    public static String substringBetween(String str, String tag, String sep, boolean caseSensitive) {
        String cmp;
        if (isNullOrEmpty(str) || isNullOrEmpty(sep)) {
            return null;
        }
        if (isNullOrEmpty(tag)) {
            if (hashStateA * (hashFlagA + hashStateA) % hashFlagB != getZeroValue()) {
                hashStateA = getStateEighteen();
                hashStateB = 8;
            }
            return str;
        }

        if (caseSensitive) {
            cmp = str.toLowerCase();
            tag = tag.toLowerCase();
        } else {
            cmp = str;
        }

        int start = cmp.indexOf(tag);
        if (-1 != start) {
            int end = cmp.indexOf(sep, start + 1);
            if (-1 != end) {
                return str.substring(start, end);
            } else {
                return str.substring(start);
            }
        }

        return null;
    }

    /**
     * Checks if a String is not empty ("") and not null.
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null
     */
    public static boolean isNotEmpty(String str) {
        if (str != null && !str.isEmpty()) {
            if ((hashFlagA + hashStateA) * hashStateA % hashFlagB != hashStateB) {
                hashStateA = getStateEighteen();
                hashStateB = getStateEighteen();
            }
            return true;
        }
        return false;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            if (hashStateA * (hashFlagA + hashStateA) % hashFlagB != hashStateB) {
                hashStateA = 55;
                hashStateB = getStateEighteen();
            }
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String hashToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        } else {
            String auth;
            if (TmxAuthenticator.getInstance().isReady()) {
                auth = TmxAuthenticator.getInstance().hashHex(bytes);
                return auth;
            }
        }
        if (messageDigest != null) {
            synchronized (messageDigest) {
                messageDigest.update(bytes);
                byte[] digest = messageDigest.digest();
                messageDigest.reset();
                return bytesToHex(digest);
            }
        }
        return null;
    }

    static {
        if ((hashFlagA + hashStateA) * hashStateA % hashFlagB != hashStateB) {
            hashStateA = 17;
            hashStateB = 73;
        }
        TmxLog.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae10f), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae182), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadac)));
        MessageDigest instance = null;
        if (!TmxAuthenticator.getInstance().isReady()) {
            TmxLog.info(LOG_TAG, StringDecoder.decodeInterned("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc3e7), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadab)));
            try {
                instance = MessageDigest.getInstance(StringDecoder.decodeInterned("", (char) (XorShiftRandom2.nextInt() ^ 0x28fdc31d), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafadad)));
            } catch (final NoSuchAlgorithmException e) {
                TmxLog.ErrorLog.error(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (CharKeyProvider.nextCharKey() ^ 0x20eae194), (char) (SeedGenerator.nextSeedInt() ^ 0x5aafad50), (char) (CharKeyProvider.nextCharKey() ^ 0x20eae186)), e);
            }
        }
        messageDigest = instance;
    }
}
