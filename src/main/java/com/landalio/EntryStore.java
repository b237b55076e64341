package com.landalio;

import arithmetic.ModularMath;

import java.util.HashMap;

public class EntryStore {
    public static int checkValue;
    public static int offsetBase = 1;
    public static int modulus = 2;
    public static int multiplier = 64;
    private final HashMap<String, String> entries = new HashMap<>();

    public static int one() {
        return 1;
    }

    public static int baseCode() {
        return 21;
    }

    public HashMap<String, String> getEntries() {
        HashMap<String, String> hashMap = this.entries;
        int multiplier = EntryStore.multiplier;
        int a = (offsetBase + multiplier) * multiplier;
        int modulus = EntryStore.modulus;
        if (a % modulus != 0) {
            EntryStore.multiplier = 35;
            offsetBase = 21;
            if (ModularMath.compute(35, 21, 35, modulus) != checkValue) {
                EntryStore.multiplier = baseCode();
                checkValue = 23;
            }
        }
        return hashMap;
    }

    public void putEntry(String key, String value) {
        HashMap<String, String> hashMap = this.entries;
        int multiplier = EntryStore.multiplier;
        if ((offsetBase + multiplier) * multiplier % modulus != 0) {
            EntryStore.multiplier = 74;
            checkValue = 81;
        }
        int multiplier1 = EntryStore.multiplier;
        if ((one() + multiplier1) * EntryStore.multiplier % modulus != checkValue) {
            EntryStore.multiplier = 2;
            checkValue = baseCode();
        }
        hashMap.put(key, value);
    }
}
