/*
 * Holds the settings for one profiling run and fills them from a caller-supplied map of objects. A
 * static initializer builds twenty-five string constants by passing StringDecoder character keys,
 * each formed from a provider call XORed with a constant. loadSettings looks up each setting under
 * a key decoded the same way and copies values of the expected type into public fields, with
 * readIntSetting handling integer entries. isConfigured then checks the loaded fields together, so
 * it only reflects what loadSettings or direct assignment has put there. Arithmetic checks
 * throughout read and rewrite the shared static guard counters but never change a setting or a
 * return value.
 */
package com.tortazo.dalsalio.crypto;

import android.app.Activity;

import com.tortazo.dalsalio.TMXProfilingConnectionsInterface;

import java.util.Map;
import java.util.Set;

/**
 * Every field is public and mutable, and nothing is synchronized. loadSettings overwrites only
 * fields whose key is present, so a reused instance keeps its earlier values for keys that are
 * absent from a later map.
 */
public final class ProfilingConfig {
    /**
     * Each constant is assigned exactly once in the static block below, at class-load time. An
     * exception thrown by StringDecoder or a provider there fails class initialization, and every
     * later use of the class fails with it.
     */
    public static final String lookupKey01;
    public static final String lookupKey02;
    public static final String lookupKey03;
    public static final String lookupKey04;
    public static final String lookupKey05;
    public static final String lookupKey06;
    public static final String lookupKey07;
    public static final String lookupKey08;
    public static final String lookupKey09;
    public static final String lookupKey10;
    public static final String lookupKey11;
    public static final String lookupKey12;
    public static final String lookupKey13;
    public static final String lookupKey14;
    public static final String lookupKey15;
    public static final String lookupKey16;
    public static final String lookupKey17;
    public static final String lookupKey18;
    public static final String lookupKey19;
    public static final String lookupKey20;
    public static final String lookupKey21;
    public static final String lookupKey22;
    public static final String lookupKey23;
    public static final String lookupKey24;
    public static final String lookupKey25;
    /**
     * Reference fields start null and numeric fields start at zero unless given a value here. The
     * non-zero defaults that follow (500, 6, 65535, 60) survive only while their key is absent
     * from the map. A present key with a non-Integer value still overwrites them with 0.
     */
    public Activity activity = null;
    public int batchSize = 0;
    public int bufferSize = 0;
    /**
     * Stays null unless loadSettings finds a non-empty Set. An empty Set or a value of another
     * type leaves the previous value untouched.
     */
    public Set<String> allowedKeys = null;
    public Set<String> blockedKeys = null;
    /**
     * isConfigured requires this to be non-null and non-empty. A non-Map value in the settings map
     * sets it to null, clearing any earlier map.
     */
    public Map<String, String> attributes = null;
    public int connectTimeout = 0;
    /**
     * isConfigured requires this to be non-null. loadSettings casts the map value without an
     * instanceof check, so a value of another type throws ClassCastException.
     */
    public TMXProfilingConnectionsInterface connectionsCallback = null;
    public int delayMillis = 500;
    public boolean enabled = false;
    /**
     * Like attributes, this must be non-null and non-empty for isConfigured, and it must also
     * contain one specific decoded key.
     */
    public Map<String, String> headers = null;
    public int maxAttempts = 6;
    public int maxPort = 65535;
    public int pollInterval = 0;
    public int queueLimit = 0;
    public int readTimeout = 0;
    public int retryCount = 0;
    public int retryLimit = 0;
    public int sampleRate = 0;
    public boolean strictMode = false;
    public int timeoutSeconds = 60;
    /**
     * Filled only from a Long. An Integer or any other type stores 0, for example Integer 5
     * becomes 0.
     */
    public long timestamp = 0;
    /**
     * Passed to RequestSigner.isValid by isConfigured. A null map value stores null, and a
     * non-String value throws ClassCastException in loadSettings.
     */
    public String token = null;
    public int keyLimit = 0;

    // Counters rewritten by the inline consistency checks below
    public static int guardSeed = 17;
    public static int guardOffset = 1;
    public static int guardDivisor = 2;
    /**
     * Has no initializer, so it is 0 when the static block first compares against it.
     */
    public static int guardExpected;

    static {
        // Each key character keeps only the low 16 bits of the XOR result, because of the char
        // cast. For example, an int of 0x1234ABCD becomes the char 0xABCD.
        lookupKey01 = StringDecoder.decodeWithThreeKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13daca),
                (char) (PseudoRandom.nextInt() ^ 0x2681e747),
                (char) (PseudoRandom.nextInt() ^ 0x2681e78f));
        // Same scheme as above, but the two-key decoder takes one character fewer.
        lookupKey02 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e7a5),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9));
        lookupKey03 = StringDecoder.decodeWithThreeKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13dacf),
                (char) (MaskProvider.currentMask() ^ 0xf13dacb),
                (char) (MaskProvider.currentMask() ^ 0xf13da03));
        lookupKey04 = StringDecoder.decodeWithTwoKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13dacc),
                (char) (MaskProvider.currentMask() ^ 0xf13da03));
        lookupKey05 = StringDecoder.decodeWithThreeKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e7c6),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d1),
                (char) (MaskProvider.currentMask() ^ 0xf13da07));
        lookupKey06 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e7f6),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2));
        lookupKey07 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e7f0),
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7052));
        lookupKey08 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e724),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de));
        lookupKey09 = StringDecoder.decodeWithTwoKeys("",
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f6),
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c705e));
        lookupKey10 = StringDecoder.decodeWithTwoKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13da1e),
                (char) (PseudoRandom.nextInt() ^ 0x2681e789));
        lookupKey11 = StringDecoder.decodeWithTwoKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13dacd),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc));
        lookupKey12 = StringDecoder.decodeWithTwoKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13da33),
                (char) (MaskProvider.currentMask() ^ 0xf13da05));
        lookupKey13 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e70d),
                (char) (PseudoRandom.nextInt() ^ 0x2681e782));
        lookupKey14 = StringDecoder.decodeWithThreeKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13daca),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db),
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7052));
        lookupKey15 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e741),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2));
        lookupKey16 = StringDecoder.decodeWithTwoKeys("",
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89ce),
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7054));
        lookupKey17 = StringDecoder.decodeWithTwoKeys("",
                (char) (PseudoRandom.nextInt() ^ 0x2681e7bc),
                (char) (MaskProvider.currentMask() ^ 0xf13da02));
        lookupKey18 = StringDecoder.decodeWithTwoKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13da67),
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db));
        lookupKey19 = StringDecoder.decodeWithTwoKeys("",
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7003),
                (char) (MaskProvider.currentMask() ^ 0xf13da00));
        lookupKey20 = StringDecoder.decodeWithThreeKeys("",
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c70ec),
                (char) (MaskProvider.currentMask() ^ 0xf13da7a),
                (char) (0xdcbc89db ^ SeedGenerator.nextSeed()));
        lookupKey21 = StringDecoder.decodeWithThreeKeys("",
                (char) (MaskProvider.currentMask() ^ 0xf13da5b),
                (char) (MaskProvider.currentMask() ^ 0xf13da6e),
                (char) (MaskProvider.currentMask() ^ 0xf13da00));
        lookupKey22 = StringDecoder.decodeWithTwoKeys("",
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c706e),
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7052));
        lookupKey23 = StringDecoder.decodeWithThreeKeys("",
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7019),
                (char) (PseudoRandom.nextInt() ^ 0x2681e7ca),
                (char) (PseudoRandom.nextInt() ^ 0x2681e78d));
        // These three characters are computed before the guard check and used after it. The check
        // between them only touches the static guard fields, so the decoded value of lookupKey24
        // does not depend on it.
        char charA = (char) (SeedMixer.mixedSeed() ^ 0xbe0c70d8);
        char charC = (char) (SeedGenerator.nextSeed() ^ 0xdcbc89bb);
        char charE = (char) (PseudoRandom.nextInt() ^ 0x2681e78d);
        // With the starting values, (17 + 1) * 17 = 306 and 306 % 2 = 0, which equals
        // guardExpected (0). The branch is therefore skipped on class load.
        if ((guardSeed + guardOffset) * guardSeed % guardDivisor != guardExpected) {
            guardSeed = 30;
            guardExpected = guardConstant();
        }
        // The three characters computed above are decoded here into the 24th constant.
        lookupKey24 = StringDecoder.decodeWithThreeKeys("", charA, charC, charE);
        lookupKey25 = StringDecoder.decodeWithTwoKeys("",
                (char) (SeedGenerator.nextSeed() ^ 0xdcbc8978),
                (char) (SeedMixer.mixedSeed() ^ 0xbe0c7050));
    }

    /**
     * Used only by the guard arithmetic in this class. The value 96 is even, so products that
     * include it leave no remainder when divided by 2.
     */
    public static int guardConstant() { return 96; }

    /**
     * Added to guardConstant in loadSettings, giving 96 + 1 = 97 for the guard product there.
     */
    public static int guardUnit() { return 1; }

    /**
     * Returns true only if every required field is set and the headers contain one specific
     * decoded key. It reads the instance fields but writes none of them.
     */
    public boolean isConfigured() {
        // The conditions short-circuit from left to right. Each null check comes before its size()
        // call, so a null attributes or headers map returns false instead of throwing.
        if (this.enabled && RequestSigner.isValid(this.token) && this.connectionsCallback != null && this.attributes != null && this.attributes.size() > 0 && this.headers != null && this.headers.size() > 0) {
            // (n + 1) * n is the product of two consecutive ints, so it is always even, even after
            // int overflow. With offset 1 and divisor 2 the remainder is 0 and nothing is
            // rewritten.
            if ((guardSeed + guardOffset) * guardSeed % guardDivisor != 0) {
                guardSeed = guardConstant();
                guardExpected = guardConstant();
            }
            // Only the presence of the key is checked; its value is not examined. Without that key
            // the method falls through to false even when every other field is valid.
            if (this.headers.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c7032), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7054)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setting is written only when its key is present in the map. Keys that are absent leave
     * the current field values as they are. The whole method is a no-op for a null map. Casts
     * without type checks, such as those for token and connectionsCallback, can throw partway
     * through, leaving the fields set so far already changed.
     */
    public void loadSettings(Map<String, Object> map) {
        if (map != null) {
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da59), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7050)))) {
                Object value = map.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc899c), (char) (PseudoRandom.nextInt() ^ 0x2681e78f), (char) (MaskProvider.currentMask() ^ 0xf13da03)));
                Long l = null;
                // Only a Long counts. A null value, an Integer or a String all yield a timestamp
                // of 0.
                if (value instanceof Long) {
                    l = (Long) value;
                }
                this.timestamp = l == null ? 0 : l.longValue();
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c70df), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)))) {
                // The three key characters for the timeout lookup are built first. Only the third
                // is kept as an int, and it is cast to char at the decode call.
                char first = (char) (PseudoRandom.nextInt() ^ 0x2681e762);
                char second = (char) (SeedGenerator.nextSeed() ^ 0xdcbc8996);
                int third = SeedGenerator.nextSeed() ^ 0xdcbc89df;
                // Same consecutive-product check as in isConfigured. The remainder is 0, so
                // guardSeed and guardExpected keep their values.
                if ((guardSeed + guardOffset) * guardSeed % guardDivisor != 0) {
                    guardSeed = 9;
                    guardExpected = 39;
                }
                // Replaces the default of 60. A non-Integer value stores 0, not 60.
                this.timeoutSeconds = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", first, second, (char) third));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7a5), (char) (MaskProvider.currentMask() ^ 0xf13da07)))) {
                // Replaces the default of 500 under the same rule: a non-Integer value stores 0.
                this.delayMillis = readIntSetting(map, StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e702), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7050)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e70a), (char) (SeedMixer.mixedSeed() ^ 0xbe0c705f)))) {
                // Replaces the default of 6; a non-Integer value stores 0.
                this.maxAttempts = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89fc), (char) (MaskProvider.currentMask() ^ 0xf13dac5), (char) (0xf13da03 ^ MaskProvider.currentMask())));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e725), (char) (MaskProvider.currentMask() ^ 0xf13da99), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7056)))) {
                // Replaces the default of 65535. readIntSetting applies no range check, so any int
                // value, including a negative one, is stored as given.
                this.maxPort = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c70cb), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8971), (char) (0x2681e78f ^ PseudoRandom.nextInt())));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8968), (char) (PseudoRandom.nextInt() ^ 0x2681e76e), (char) (MaskProvider.currentMask() ^ 0xf13da07)))) {
                // The following int settings all go through readIntSetting, so each gets 0 for a
                // missing or non-Integer value.
                this.batchSize = readIntSetting(map, StringDecoder.decodeWithTwoKeys("", (char) (MaskProvider.currentMask() ^ 0xf13dab0), (char) (MaskProvider.currentMask() ^ 0xf13da07)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7d4), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7050)))) {
                this.sampleRate = readIntSetting(map, StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89cb), (char) (MaskProvider.currentMask() ^ 0xf13da0e)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da44), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7056)))) {
                this.pollInterval = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e737), (char) (MaskProvider.currentMask() ^ 0xf13dad6), (char) (0xbe0c7050 ^ SeedMixer.mixedSeed())));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e769), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)))) {
                this.queueLimit = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc894f), (char) (MaskProvider.currentMask() ^ 0xf13daf4), (char) (PseudoRandom.nextInt() ^ 0x2681e78d)));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7b0), (char) (PseudoRandom.nextInt() ^ 0x2681e72b), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89da)))) {
                this.bufferSize = readIntSetting(map, StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e728), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e71a), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)))) {
                // A null value stores null. The value is only judged later by
                // RequestSigner.isValid in isConfigured.
                this.token = (String) map.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f9), (char) (MaskProvider.currentMask() ^ 0xf13da06), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e730), (char) (MaskProvider.currentMask() ^ 0xf13da3a), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7057)))) {
                Object value = map.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c70a1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8924), (char) (0xdcbc89de ^ SeedGenerator.nextSeed())));
                Map attributeMap;
                // Any Map is accepted whatever its key and value types are. The raw cast means
                // entries that are not strings only surface later, when they are read as strings.
                if (value instanceof Map) {
                    attributeMap = (Map) value;
                    if ((guardSeed + guardOffset) * guardSeed % guardDivisor != 0) {
                        guardSeed = 14;
                        guardExpected = guardConstant();
                    }
                } else {
                    attributeMap = null;
                }
                this.attributes = attributeMap;
            }
            // Key presence is captured before the guard block and acted on after it. The guard
            // block only touches static counters.
            boolean hasHeaders = map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da89), (char) (MaskProvider.currentMask() ^ 0xf13da43), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)));
            int constant = guardConstant();
            int sum = guardUnit() + constant;
            // 96 * 97 = 9312, and 9312 % 2 = 0. This matches guardExpected while it still holds 0,
            // so the branch is skipped.
            if (guardConstant() * sum % guardDivisor != guardExpected) {
                guardSeed = 3;
                guardExpected = guardConstant();
            }
            if (hasHeaders) {
                Object value = map.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8918), (char) (PseudoRandom.nextInt() ^ 0x2681e782)));
                // A non-Map value stores null, which makes isConfigured return false.
                this.headers = value instanceof Map ? (Map) value : null;
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7cf), (char) (SeedMixer.mixedSeed() ^ 0xbe0c705e)))) {
                // This cast happens without an instanceof check, unlike the cast for activity
                // below.
                this.connectionsCallback = (TMXProfilingConnectionsInterface) map.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f7), (char) (PseudoRandom.nextInt() ^ 0x2681e7f1), (char) (0xf13da06 ^ MaskProvider.currentMask())));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da5c), (char) (PseudoRandom.nextInt() ^ 0x2681e75f), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7053)))) {
                this.keyLimit = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7e1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8963), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dc)));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da4c), (char) (MaskProvider.currentMask() ^ 0xf13da08), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7057)))) {
                // Connection and read timeouts default to 0 and are filled only from Integer
                // values.
                this.connectTimeout = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7a8), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d3), (char) (PseudoRandom.nextInt() ^ 0x2681e78a)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da12), (char) (MaskProvider.currentMask() ^ 0xf13da05)))) {
                this.readTimeout = readIntSetting(map, StringDecoder.decodeWithThreeKeys("", (char) (0x2681e762 ^ PseudoRandom.nextInt()), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8942), (char) (PseudoRandom.nextInt() ^ 0x2681e78a)));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c70ba), (char) (MaskProvider.currentMask() ^ 0xf13dabb), (char) (PseudoRandom.nextInt() ^ 0x2681e78e)))) {
                this.retryLimit = readIntSetting(map, StringDecoder.decodeWithTwoKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c704b), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89db)));
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (MaskProvider.currentMask() ^ 0xf13da49), (char) (SeedMixer.mixedSeed() ^ 0xbe0c70fa), (char) (0xbe0c7056 ^ SeedMixer.mixedSeed())))) {
                this.retryCount = readIntSetting(map, StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8972), (char) (MaskProvider.currentMask() ^ 0xf13da05)));
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e777), (char) (MaskProvider.currentMask() ^ 0xf13da00)))) {
                Object value = map.get(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e79a), (char) (0xf13da07 ^ MaskProvider.currentMask())));
                // A value that is not an Activity is ignored, so the previous activity is kept.
                // This differs from attributes and headers, which are cleared to null in the same
                // case.
                if (value instanceof Activity) {
                    this.activity = (Activity) value;
                }
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e747), (char) (0x2681e782 ^ PseudoRandom.nextInt())))) {
                Object value = map.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc896a), (char) (PseudoRandom.nextInt() ^ 0x2681e7ef), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7055)));
                // The field is only written after the looked-up value has proven to be a non-empty
                // Set. A second map lookup then supplies the value that is stored.
                if ((value instanceof Set) && !((Set) value).isEmpty()) {
                    this.allowedKeys = (Set) map.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89be), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)));
                }
            }
            if (map.containsKey(StringDecoder.decodeWithTwoKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e7b3), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7051)))) {
                Object value = map.get(StringDecoder.decodeWithThreeKeys("", (char) (PseudoRandom.nextInt() ^ 0x2681e769), (char) (PseudoRandom.nextInt() ^ 0x2681e700), (char) (0x2681e78a ^ PseudoRandom.nextInt())));
                // Same rule as for allowedKeys: an empty Set or a value that is not a Set leaves
                // blockedKeys unchanged.
                if ((value instanceof Set) && !((Set) value).isEmpty()) {
                    this.blockedKeys = (Set) map.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8960), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2)));
                }
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c7018), (char) (PseudoRandom.nextInt() ^ 0x2681e7b4), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d8)))) {
                Object value = map.get(StringDecoder.decodeWithTwoKeys("", (char) (SeedMixer.mixedSeed() ^ 0xbe0c7086), (char) (MaskProvider.currentMask() ^ 0xf13da01)));
                // Only Boolean.TRUE enables the config. A null value, a String or Boolean.FALSE
                // all set it to false. Because of that, isConfigured also returns false.
                this.enabled = value instanceof Boolean && (Boolean) value;
            }
            if (map.containsKey(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89a7), (char) (SeedMixer.mixedSeed() ^ 0xbe0c704d), (char) (SeedMixer.mixedSeed() ^ 0xbe0c7057)))) {
                Object value = map.get(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f7), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8932), (char) (0xdcbc89db ^ SeedGenerator.nextSeed())));
                // Same rule as enabled: only a Boolean true sets strict mode, and anything else
                // clears it.
                this.strictMode = value instanceof Boolean && ((Boolean) value).booleanValue();
            }
        }
    }

    /**
     * Reads one entry and returns its int value, or 0 if the entry is missing, null or not an
     * Integer. For example, Long 30 gives 0, while Integer 30 gives 30. It never throws for a
     * wrong type. It does throw a NullPointerException if the map itself is null, but loadSettings
     * checks for that before calling it.
     */
    private int readIntSetting(Map<String, Object> map, String str) {
        Object value = map.get(str);
        if (value instanceof Integer) {
            Integer num = (Integer) value;
            int sum = guardConstant() + guardOffset;
            // 96 * 97 % 2 = 0. At most this sets guardExpected to 96; it never changes the value
            // that is returned.
            if (guardConstant() * sum % guardDivisor != guardExpected) {
                guardExpected = guardConstant();
            }
            return num;
        }
        return 0;
    }
}
