/*
 * Builds constant strings once, when the class initialises: seven constants decoded through
 * StringDecoder from character pairs or triples, and MODEL_STRING, which joins decoded pieces with
 * the Android release, brand and device name. Each character is a CharMask value XORed with a
 * fixed constant, so every result depends on those mask classes. The static guard fields are set
 * and checked along the way but feed no output.
 */
package com.landalio;

import android.os.Build;

public class DeviceInfo {
    public static int guardModulus = 2;
    public static int guardAddend = 1;
    public static final String HEADER_ARRAY_KEY;
    public static final String HEADER_OS_STRING;
    public static final String VERSION_OBJECT_MODEL_KEY;
    public static final String VERSION_OBJECT_VERSION_KEY;
    public static final String VERSION_OBJECT_USERAGENT_KEY;
    public static final String VERSION_OBJECT_EMULATION_KEY;
    public static final String VERSION_OBJECT_ROOT_KEY;
    public static int guardState;
    public static int guardResult;
    public static final String MODEL_STRING;

    static {
        // Set first because the guard check further down reads it; each static final below must be
        // assigned exactly once in this block.
        DeviceInfo.guardState = 80;
        HEADER_ARRAY_KEY = StringDecoder.decodeShort("", (char) (CharMaskAlpha.mask() ^ 0x6959727f),
                (char) (CharMaskBeta.mask() ^ 0xc376970d));
        HEADER_OS_STRING = StringDecoder.decodeShort("",
                (char) (CharMaskGamma.mask() ^ 0xcbaf29d6),
                (char) (CharMaskBeta.mask() ^ 0xc3769703));
        VERSION_OBJECT_MODEL_KEY = StringDecoder.decodeShort("",
                (char) (CharMaskGamma.mask() ^ 0xcbaf2909),
                (char) (CharMaskBeta.mask() ^ 0xc376970f));
        VERSION_OBJECT_VERSION_KEY = StringDecoder.decodeShort("", (char) (CharMaskDelta.mask() ^ 0xd7fce50),
                (char) (CharMaskGamma.mask() ^ 0xcbaf29a9));
        VERSION_OBJECT_USERAGENT_KEY = StringDecoder.decodeShort("",
                (char) (CharMaskBeta.mask() ^ 0xc37697a4), (char) (CharMaskAlpha.mask() ^ 0x69597229));
        VERSION_OBJECT_EMULATION_KEY = StringDecoder.decodeLong("",
                (char) (CharMaskBeta.mask() ^ 0xc37697c7), (char) (CharMaskAlpha.mask() ^ 0x69597270),
                (char) (0xc376970f ^ CharMaskBeta.mask()));
        VERSION_OBJECT_ROOT_KEY = StringDecoder.decodeShort("", (char) (CharMaskAlpha.mask() ^ 0x69597270),
                (char) (CharMaskDelta.mask() ^ 0xd7fcef3));
        StringBuilder builder = new StringBuilder();
        char firstChar = (char) (CharMaskBeta.mask() ^ 0xc3769723);
        char secondChar = (char) (CharMaskAlpha.mask() ^ 0x69597234);
        // Fetched once here and reused for the third character of the MODEL_STRING prefix.
        int gammaMask = CharMaskGamma.mask();
        int state = DeviceInfo.guardState;
        // Guard check; it only touches the guard fields, never the decoded strings.
        if ((guardAddend + state) * state % guardModulus != guardResult) {
            DeviceInfo.guardState = 5;
            guardResult = guardSeed();
        }
        // Result is decoded prefix + Build.VERSION.RELEASE + decoded separator + Build.BRAND +
        // decoded separator + Build.DEVICE, captured when the class initialises.
        MODEL_STRING = builder.append(StringDecoder.decodeLong("", firstChar, secondChar,
                (char) (gammaMask ^ 0xcbaf29a7))).append(Build.VERSION.RELEASE)
                .append(StringDecoder.decodeShort("", (char) (CharMaskBeta.mask() ^ 0xc37697b3),
                (char) (CharMaskDelta.mask() ^ 0xd7fcefb))).append(Build.BRAND)
                .append(StringDecoder.decodeShort("", (char) (CharMaskAlpha.mask() ^ 0x69597260),
                (char) (CharMaskAlpha.mask() ^ 0x69597229))).append(Build.DEVICE).toString();
    }

    private DeviceInfo() {
    }

    public static int guardSeed() {
        return 17;
    }
}
