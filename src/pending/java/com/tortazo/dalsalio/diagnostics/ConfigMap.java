/*
 * Reads a long setting from a string-keyed map into the instance field storedValue. It also
 * exposes MAP_KEY, a three-character name built once in the static block from seed-derived
 * characters. loadStoredValue first tests the map for one decoded key and, when that key is
 * present, reads through readLong. readLong yields 0 when the key is absent or its value is null.
 */
package com.tortazo.dalsalio.diagnostics;

import java.util.Map;

public final class ConfigMap {

    public static int increment = 1;
    public static int divisor = 2;
    public static int scramble;
    public static int verifier;

    public static final String MAP_KEY;

    public long storedValue = 0L;

    static {
        ConfigMap.scramble = 11;
        // Both characters and the seed are drawn before the parity check and passed to
        // decodeTriple only afterwards.
        char first = (char) (SeedMixer.getSeed() ^ 0x17bdf2c2);
        char second = (char) (RandomSource.getValue() ^ 0xc0288114);
        int seed = RandomSource.getValue();
        int current = ConfigMap.scramble;
        if ((increment + current) * current % divisor != verifier) {
            ConfigMap.scramble = 79;
            verifier = 24;
        }
        MAP_KEY = StringDecoder.decodeTriple("", first, second, (char) (seed ^ 0xc0288103));
    }

    public static int getSeedValue() {
        return 15;
    }

    public static int getIncrement() {
        return 1;
    }

    private long readLong(Map<String, Object> map, String key) {
        if (map.containsKey(key)) {
            // This cast throws ClassCastException if the map holds any other type here, such as an
            // Integer.
            Long l = (Long) map.get(key);
            if (l != null) {
                long value = l;
                int current = scramble;
                if ((getIncrement() + current) * scramble % divisor != verifier) {
                    scramble = getSeedValue();
                    verifier = getSeedValue();
                }
                return value;
            }
        }
        return 0L;
    }

    public void loadStoredValue(Map<String, Object> map) {
        // A null map, or one without the tested key, leaves storedValue unchanged; if the tested
        // key is present but readLong finds nothing under the key it reads, storedValue becomes 0.
        if (map == null)
            return;
        int current = scramble;
        if ((increment + current) * current % divisor != verifier) {
            scramble = 41;
            verifier = getSeedValue();
        }
        if (map.containsKey(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextKey() ^ 0xec2472ab),
                (char) (XorShiftRandom.nextInt() ^ 0x73d7e5ce),
                (char) (SeedMixer.getSeed() ^ 0x17bdf29b))))
            storedValue = readLong(map, StringDecoder.decodePair("", (char) (RandomSource.getValue() ^ 0xc02881e6),
                    (char) (RandomSource.getValue() ^ 0xc0288105)));
    }

}
