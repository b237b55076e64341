/*
 * Four static routines turn an int, plus an optional long seed, into another int using fixed
 * constants, shifts and static methods found at runtime through Class.forName and getMethod. The
 * class and method names come from StringDecoder applied to chars XORed with values from
 * CharKeyProviderC, SeedMixer, SeedGenerator and PseudoRandom. The routines share the static
 * fields stateKey, cachedCheck, modulusBase and offsetOne: guard tests read them and some branches
 * overwrite them, so a change made in one call carries into later calls of any routine. Exceptions
 * thrown inside invoked methods are unwrapped so callers see the original cause.
 */
package com.tortazo.dalsalio.crypto;

import arithmetic.ModularMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Invokes mixing routines via reflection. */
public class ReflectiveCipher {

    /**
     * With stateKey 0x55 and offsetOne 1 the guard product is 86 * 85 = 7310, even, so its
     * remainder mod 2 is 0 and matches cachedCheck 0.
     */
    public static int stateKey = 0x55;
    public static int cachedCheck = 0;
    public static int modulusBase = 2;
    public static int offsetOne = 1;

    /** Scrambles the given value. */
    public static int scramble(int input) throws Throwable {
        // Bits shifted out of the top are lost, so inputs that differ only in their highest seven
        // bits give the same result.
        int tmp = input << 7;
        try {
            // While offsetOne is 1 this multiplies consecutive integers, whose product is even, so
            // the remainder mod 2 is 0 and the branch runs only when cachedCheck is nonzero.
            if ((stateKey + offsetOne) * stateKey % modulusBase != cachedCheck) {
                stateKey = 0x29;
                Class<?> cls = Class.forName(StringDecoder.decodePair(
                        "",
                        (char) (0xF13DA8D ^ CharKeyProviderC.getKey()),
                        (char) (0xBE0C7051 ^ SeedMixer.getCachedValue())));
                Method m = cls.getMethod(StringDecoder.decodeTriple(
                        "",
                        (char) (0xF13DA51 ^ CharKeyProviderC.getKey()),
                        (char) (0xDCBC8961 ^ SeedGenerator.nextSeed()),
                        (char) (0xF13DA03 ^ CharKeyProviderC.getKey())),
                        new Class[0]);
                cachedCheck = (int) m.invoke(null, new Object[0]);
            }
            int check = (stateKey + offsetOne) * stateKey % modulusBase;
            Class<?> cls = Class.forName(StringDecoder.decodePair(
                    "",
                    (char) (0xF13DA16 ^ CharKeyProviderC.getKey()),
                    (char) (0xF13DA01 ^ CharKeyProviderC.getKey())));
            Method m = cls.getMethod(StringDecoder.decodePair(
                    "",
                    (char) (0xBE0C70A3 ^ SeedMixer.getCachedValue()),
                    (char) (0xBE0C705E ^ SeedMixer.getCachedValue())),
                    new Class[0]);
            if (check != (int) m.invoke(null, new Object[0])) {
                stateKey = 0x61;
                cachedCheck = 0x48;
            }
            // The result depends only on input: for input 1, tmp is 0x80 and 0x80 ^ 0xF357A541 =
            // 0xF357A5C1; the reflective calls above affect only the shared fields.
            return tmp ^ 0xF357A541;
        } catch (InvocationTargetException ex) {
            // Only the exception thrown inside an invoked method is unwrapped; lookup failures
            // such as ClassNotFoundException or NoSuchMethodException pass unchanged through the
            // throws clause.
            throw ex.getCause();
        }
    }

    /** Mix the input value with a key shifted by the seed value. */
    public static int mixWithKey(int input, long seedValue) {
        // Only the low four bits of seedValue choose the shift, 0 to 15; for seedValue 3 the mask
        // is 0x9C << 3 = 0x4E0 before it is XORed into input.
        int tmp = input ^ (0x9C << (byte) (seedValue & 0xF));
        try {
            Class<?> cls = Class.forName(StringDecoder.decodeTriple(
                    "",
                    (char) (0xDCBC89D0 ^ SeedGenerator.nextSeed()),
                    (char) (0xF13DA47 ^ CharKeyProviderC.getKey()),
                    (char) (0xBE0C7050 ^ SeedMixer.getCachedValue())));
            Method m = cls.getMethod(StringDecoder.decodeTriple(
                    "",
                    (char) (0xBE0C704C ^ SeedMixer.getCachedValue()),
                    (char) (0xDCBC89EA ^ SeedGenerator.nextSeed()),
                    (char) (0x2681E78B ^ PseudoRandom.nextValue())),
                    new Class[0]);
            // k and d come from two invoked no-argument methods; their product is used only to
            // decide whether the shared fields are reset.
            int k = (int) m.invoke(null, new Object[0]) + offsetOne;

            Class<?> cls2 = Class.forName(StringDecoder.decodePair(
                    "",
                    (char) (0xF13DA1D ^ CharKeyProviderC.getKey()),
                    (char) (0xF13DA01 ^ CharKeyProviderC.getKey())));
            Method m2 = cls2.getMethod(StringDecoder.decodeTriple(
                    "",
                    (char) (0xBE0C70AC ^ SeedMixer.getCachedValue()),
                    (char) (0xDCBC890A ^ SeedGenerator.nextSeed()),
                    (char) (0xDCBC89D9 ^ SeedGenerator.nextSeed())),
                    new Class[0]);
            int d = (int) m2.invoke(null, new Object[0]);

            int prod = k * d;
            if (prod % modulusBase != cachedCheck) {

                // ModularMath.compute receives stateKey, offsetOne, stateKey and modulusBase; when
                // its result differs from cachedCheck, stateKey and cachedCheck are reloaded from
                // two more invoked methods.
                if (ModularMath.compute(
                        stateKey,
                        offsetOne,
                        stateKey,
                        modulusBase) != cachedCheck) {

                    Class<?> cls4 = Class.forName(StringDecoder.decodePair(
                            "",
                            (char) (0xDCBC8967 ^ SeedGenerator.nextSeed()),
                            (char) (0xDCBC89DE ^ SeedGenerator.nextSeed())));
                    Method m4 = cls4.getMethod(StringDecoder.decodePair(
                            "",
                            (char) (0xF13DAF7 ^ CharKeyProviderC.getKey()),
                            (char) (0xF13DA0F ^ CharKeyProviderC.getKey())),
                            new Class[0]);
                    stateKey = (int) m4.invoke(null, new Object[0]);

                    Class<?> cls5 = Class.forName(StringDecoder.decodePair(
                            "",
                            (char) (0xDCBC8997 ^ SeedGenerator.nextSeed()),
                            (char) (0xBE0C7052 ^ SeedMixer.getCachedValue())));
                    Method m5 = cls5.getMethod(StringDecoder.decodePair(
                            "",
                            (char) (0xDCBC899C ^ SeedGenerator.nextSeed()),
                            (char) (0x2681E783 ^ PseudoRandom.nextValue())),
                            new Class[0]);
                    cachedCheck = (int) m5.invoke(null, new Object[0]);
                }

                // Whatever the inner test decided, stateKey leaves this branch as 0x10 and
                // cachedCheck is overwritten again below, so the values loaded inside the inner
                // block do not survive.
                stateKey = 0x10;

                Class<?> cls3 = Class.forName(StringDecoder.decodeTriple(
                        "",
                        (char) (0xF13DA75 ^ CharKeyProviderC.getKey()),
                        (char) (0xBE0C7075 ^ SeedMixer.getCachedValue()),
                        (char) (0xDCBC89DF ^ SeedGenerator.nextSeed())));
                Method m3 = cls3.getMethod(StringDecoder.decodePair(
                        "",
                        (char) (0xDCBC8900 ^ SeedGenerator.nextSeed()),
                        (char) (0xDCBC89DF ^ SeedGenerator.nextSeed())),
                        new Class[0]);
                cachedCheck = (int) m3.invoke(null, new Object[0]);
            }

            Class<?> cls6 = Class.forName(StringDecoder.decodeTriple(
                    "",
                    (char) (0xDCBC8962 ^ SeedGenerator.nextSeed()),
                    (char) (0xF13DA5C ^ CharKeyProviderC.getKey()),
                    (char) (0xDCBC89DE ^ SeedGenerator.nextSeed())));
            Method m6 = cls6.getMethod(StringDecoder.decodeTriple(
                    "",
                    (char) (0xF13DABC ^ CharKeyProviderC.getKey()),
                    (char) (0x2681E7D7 ^ PseudoRandom.nextValue()),
                    (char) (0x2681E78D ^ PseudoRandom.nextValue())),
                    int.class);

            // Only tmp is passed to the final method; k, d and the shared fields affect this
            // call's result through no other path.
            return (int) m6.invoke(null, tmp);

        } catch (InvocationTargetException ex) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler, letting
            // this method rethrow any Throwable without a throws clause.
            throw sneakyThrow(ex.getCause());
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /** Derive a value using a base input and a key. */
    public static int deriveValue(int base, long key) throws Throwable {
        // Shift binds tighter than XOR, so this is ((base ^ 0x1E6AF4A) << 7) ^ 0x41; for base 0
        // that is 0xF357A500 ^ 0x41 = 0xF357A541.
        int tmp = (base ^ 0x1E6AF4A) << 7 ^ 0x41;
        try {
            // Only the low byte of key is used; the decoded string must parse as hexadecimal or
            // Integer.parseInt throws NumberFormatException.
            int k = (int) (key & 0xFF) ^ Integer.parseInt(
                    StringDecoder.decodeTriple(
                            "",
                            (char) (0xF13DA66 ^ CharKeyProviderC.getKey()),
                            (char) (0xDCBC8968 ^ SeedGenerator.nextSeed()),
                            (char) (0xF13DA01 ^ CharKeyProviderC.getKey())),
                    16);
            char first = (char) (0xBE0C709F ^ SeedMixer.getCachedValue());
            int second = 0x2681E71B ^ PseudoRandom.nextValue();
            int check = (stateKey + offsetOne) * stateKey % modulusBase;

            Class<?> cls7 = Class.forName(StringDecoder.decodeTriple(
                    "",
                    (char) (0x2681E756 ^ PseudoRandom.nextValue()),
                    (char) (0x2681E726 ^ PseudoRandom.nextValue()),
                    (char) (0x2681E78F ^ PseudoRandom.nextValue())));
            Method m7 = cls7.getMethod(StringDecoder.decodePair(
                    "",
                    (char) (0xF13DA59 ^ CharKeyProviderC.getKey()),
                    (char) (0xBE0C7056 ^ SeedMixer.getCachedValue())),
                    new Class[0]);
            // When the invoked method disagrees with check, both stateKey and offsetOne change,
            // which alters the guard product seen by later calls of every routine.
            if (check != (int) m7.invoke(null, new Object[0])) {
                stateKey = 0x14;
                offsetOne = 0x24;
            }

            String hex = StringDecoder.decodeTriple(
                    "",
                    first,
                    (char) second,
                    (char) (0xBE0C7055 ^ SeedMixer.getCachedValue()));

            // The guard uses the possibly updated fields; with 0x14 and 0x24 the product is 56 *
            // 20 = 1120, even, so the test again hinges on cachedCheck.
            if ((stateKey + offsetOne) * stateKey % modulusBase != cachedCheck) {
                stateKey = 0x27;
                Class<?> cls8 = Class.forName(StringDecoder.decodePair(
                        "",
                        (char) (0xDCBC89D4 ^ SeedGenerator.nextSeed()),
                        (char) (0xDCBC89DA ^ SeedGenerator.nextSeed())));
                Method m8 = cls8.getMethod(StringDecoder.decodeTriple(
                        "",
                        (char) (0x2681E710 ^ PseudoRandom.nextValue()),
                        (char) (0xF13DA66 ^ CharKeyProviderC.getKey()),
                        (char) (0xF13DA02 ^ CharKeyProviderC.getKey())),
                        new Class[0]);
                cachedCheck = (int) m8.invoke(null, new Object[0]);
            }

            // ((k << 2) + k) is 5 * k; the shift distance is the parsed hex value minus 650, of
            // which Java uses only the low five bits, giving 0 to 31. All products wrap on int
            // overflow.
            int spread = ((k << 2) + k) * ((k << (Integer.parseInt(hex, 16) - 650)) + k) + k;

            int d = tmp;

            Class<?> cls9 = Class.forName(StringDecoder.decodePair(
                    "",
                    (char) (0xF13DAEF ^ CharKeyProviderC.getKey()),
                    (char) (0x2681E78D ^ PseudoRandom.nextValue())));
            Method m9 = cls9.getMethod(StringDecoder.decodePair(
                    "",
                    (char) (0xF13DA12 ^ CharKeyProviderC.getKey()),
                    (char) (0x2681E78E ^ PseudoRandom.nextValue())),
                    int.class);
            // Each XOR folds one more term into d: first the invoked method's result for spread,
            // then the decoded hex number plus 20, shifted by the low four bits of key.
            d ^= (int) m9.invoke(null, spread);

            d ^= (Integer.parseInt(
                    StringDecoder.decodeTriple(
                            "",
                            (char) (0x2681E7FA ^ PseudoRandom.nextValue()),
                            (char) (0x2681E74D ^ PseudoRandom.nextValue()),
                            (char) (0xDCBC89DE ^ SeedGenerator.nextSeed())),
                    16) + 20) << (byte) (key & 0xF);

            Class<?> cls10 = Class.forName(StringDecoder.decodeTriple(
                    "",
                    (char) (0xF13DA25 ^ CharKeyProviderC.getKey()),
                    (char) (0xF13DA55 ^ CharKeyProviderC.getKey()),
                    (char) (0xBE0C7052 ^ SeedMixer.getCachedValue())));
            Method m10 = cls10.getMethod(StringDecoder.decodePair(
                    "",
                    (char) (0xBE0C7066 ^ SeedMixer.getCachedValue()),
                    (char) (0xBE0C7051 ^ SeedMixer.getCachedValue())),
                    new Class[]{int.class});
            return (int) m10.invoke(null, d);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    /** Encodes an int value using a derived integer key mixed with shifting. */
    public static int encodeBlock(int value, long seedValue) throws Throwable {
        // key keeps the upper bits of 0x8FC77 and flips its low byte with the low byte of
        // seedValue; for seedValue 0x1FF it is 0x8FC77 ^ 0xFF = 0x8FC88.
        int base = 0x8FC77;
        int additive = (int) (seedValue & 0xFF);
        int key = base ^ additive;

        int shiftInput = Integer.parseInt(
                StringDecoder.decodePair(
                        "",
                        (char) (0xBE0C704F ^ SeedMixer.getCachedValue()),
                        (char) (0xF13DA04 ^ CharKeyProviderC.getKey())),
                16);
        // shift lies in 1 to 16 and is later used as a radix; a low nibble of 0 gives radix 1,
        // below Character.MIN_RADIX, and Integer.parseInt then throws NumberFormatException.
        int shift = (shiftInput & 0xF) + 1;

        try {
            // This guard compares with 0 rather than cachedCheck, and the cachedCheck it writes is
            // not read again in this method.
            if ((stateKey + offsetOne) * stateKey % modulusBase != 0) {
                stateKey = 0x25;
                Class<?> cls = Class.forName(StringDecoder.decodePair(
                        "",
                        (char) (0x2681E795 ^ PseudoRandom.nextValue()),
                        (char) (0xBE0C7050 ^ SeedMixer.getCachedValue())));
                Method m = cls.getMethod(StringDecoder.decodeTriple(
                        "",
                        (char) (0xDCBC892A ^ SeedGenerator.nextSeed()),
                        (char) (0xDCBC89FF ^ SeedGenerator.nextSeed()),
                        (char) (0xF13DA04 ^ CharKeyProviderC.getKey())),
                        new Class[0]);
                cachedCheck = (int) m.invoke(null, new Object[0]);
            }

            // The decoded digits are parsed with the shift as radix.
            int exponent = Integer.parseInt(
                    StringDecoder.decodeTriple(
                            "",
                            (char) (0xF13DAFC ^ CharKeyProviderC.getKey()),
                            (char) (0xDCBC89CE ^ SeedGenerator.nextSeed()),
                            (char) (0xDCBC89DB ^ SeedGenerator.nextSeed())),
                    shift) >> 18;
            int scaled = key << 2;

            Class<?> cls11 = Class.forName(StringDecoder.decodePair(
                    "",
                    (char) (0x2681E76D ^ PseudoRandom.nextValue()),
                    (char) (0xDCBC89D2 ^ SeedGenerator.nextSeed())));
            Method m11 = cls11.getMethod(StringDecoder.decodePair(
                    "",
                    (char) (0xF13DAE7 ^ CharKeyProviderC.getKey()),
                    (char) (0xF13DA00 ^ CharKeyProviderC.getKey())),
                    int.class);

            // Expands to 4key * (key << exponent) + 4 * exponent * key * key + key * key + key,
            // each step wrapping on int overflow.
            int k = scaled * (key << exponent) + (exponent * key * scaled + (key * key + key));

            int d = (int) m11.invoke(null, k);

            // value enters only through this XOR and d is computed without it, so flipping one bit
            // of value flips exactly that bit of the result.
            return value ^ d;

        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens; callers infer T as
        // RuntimeException and the original throwable escapes as it is.
        throw (T) thrown;
    }
}
