package com.tortazo.dalsalio.tmxbehaviosecmodule;

import com.tortazo.dalsalio.crypto.CharKeyProviderC;
import com.tortazo.dalsalio.crypto.SeedGenerator;
import com.tortazo.dalsalio.crypto.PseudoRandom;
import com.tortazo.dalsalio.crypto.SeedMixer;
import com.tortazo.dalsalio.crypto.StringDecoder;

public final class BuildConfig {

    public static final int BUILD_ID = 8;

    public static final boolean DEBUG = false;

    public static final String THIRDPARTY_CUSTOMER = "";

    public static int addend = 1;
    public static int divisor = 2;
    public static int seedValue = 74;

    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeWithKeys("", (char) (SeedMixer.getCachedValue() ^ 0xBE0C7099), (char) (CharKeyProviderC.getCharKey() ^ 0xF13DACB), (char) (SeedGenerator.nextSeed() ^ 0xDCBC89DD));

    public static final String BUILD_TYPE = StringDecoder.decodeWithKey("", (char) (CharKeyProviderC.getCharKey() ^ 0xF13DADA), (char) (SeedGenerator.nextSeed() ^ 0xDCBC89DC));

    public static final String FULL_VERSION_NAME = StringDecoder.decodeWithKey("", (char) (PseudoRandom.nextValue() ^ 0x2681E7C6), (char) (PseudoRandom.nextValue() ^ 0x2681E78C));

    public static final String VERSION_NAME = StringDecoder.decodeWithKey("", (char) (SeedGenerator.nextSeed() ^ 0xDCBC897C), (char) (SeedGenerator.nextSeed() ^ 0xDCBC89DA));

    static {
        if ((addend + seedValue) * seedValue % divisor != 0) {
            seedValue = getSeedValue();
            addend = 88;
        }
    }

    public static int getSeedValue() {
         return 47;
    }
}
