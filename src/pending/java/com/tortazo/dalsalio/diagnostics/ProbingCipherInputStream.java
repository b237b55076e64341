/*
 * Extends CipherInputStream so that available() reports the count of the wrapped source stream
 * rather than the cipher's own count. Around that read, available() resolves several zero-argument
 * static methods by reflection, using class and method names decoded at run time. It invokes them
 * and stores their integer results in the static checkB and cachedAvailable fields, which all
 * instances share. Any Throwable is rethrown unchanged through sneakyThrow, including a checked
 * exception unwrapped from a reflective call.
 */
package com.tortazo.dalsalio.diagnostics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class ProbingCipherInputStream extends CipherInputStream {
    /**
     * Shared expected value for the checks in available(). It starts at 0 and is overwritten with
     * results from the reflective calls.
     */
    public static int cachedAvailable;
    public static int checkA = 1;
    public static int checkB = 40;
    public static int checkC = 2;

    public ProbingCipherInputStream(InputStream is, Cipher c) {
        super(is, c);
    }

    public static int getTwo() {
        return 2;
    }

    public static int getTwoAlt() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    @Override
    public int available() throws IOException {
        try {
            // With the initial values, (1+40)*40 is 1640 and 1640 % 2 is 0, which equals
            // cachedAvailable's starting value of 0, so this block only runs after these static
            // fields have changed.
            if ((checkA + checkB) * checkB % checkC != cachedAvailable) {
                checkB = 56;
                Method resetMethod = Class
                    .forName(StringDecoder.decodeTwo("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e52d),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5db)))
                    .getMethod(StringDecoder.decodeThree("",
                        (char) (CharKeyProviderD.getKey() ^ 0xec24726c),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e594),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da)), new Class[0]);
                Object resetValue;
                try {
                    resetValue = resetMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Rethrows the target method's own exception, so callers see that cause
                    // instead of InvocationTargetException.
                    throw e.getCause();
                }
                cachedAvailable = (Integer) resetValue;
            }

            // Reads the underlying stream's estimate before any of the reflective calls; this
            // value is returned whatever the checks below decide.
            int originalAvailable = in.available();
            // Captures checkB at this point because the branch further down can overwrite checkB
            // within the same call.
            int previousCheckB = checkB;
            Method termMethod = Class
                .forName(StringDecoder.decodeThree("",
                    (char) (SeedMixer.getSeed() ^ 0x17bdf24a),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e57b),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5db)))
                .getMethod(StringDecoder.decodeTwo("",
                    (char) (RandomSource.getValue() ^ 0xc028810e),
                    (char) (RandomSource.getValue() ^ 0xc0288104)), new Class[0]);
            Object cipherAvailable;
            try {
                cipherAvailable = termMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Uses int arithmetic, so a large product wraps silently, and the remainder below then
            // depends on the sign after wrapping.
            int internalCheck = (((Integer) cipherAvailable).intValue() + previousCheckB) * checkB;
            Method modulusMethod = Class
                .forName(StringDecoder.decodeTwo("",
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e538),
                    (char) (0x73d7e5db ^ XorShiftRandom.nextInt())))
                .getMethod(StringDecoder.decodeTwo("",
                    (char) (CharKeyProviderD.getKey() ^ 0xec2472a6),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf29b)), new Class[0]);
            Object moduli;
            try {
                moduli = modulusMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // A zero result from the reflective modulus call makes this remainder throw
            // ArithmeticException, and the outer handler rethrows it.
            if (internalCheck % ((Integer) moduli).intValue() != cachedAvailable) {
                Method checkMethod = Class
                    .forName(StringDecoder.decodeTwo("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5fc),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da)))
                    .getMethod(StringDecoder.decodeTwo("",
                        (char) (RandomSource.getValue() ^ 0xc0288184),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5de)), new Class[0]);
                Object checkValue;
                try {
                    checkValue = checkMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Unboxing a null or non-Integer return throws here, and the outer handler passes
                // that exception on.
                checkB = (Integer) checkValue;
                Method expectedMethod = Class
                    .forName(StringDecoder.decodeTwo("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e569),
                        (char) (0x73d7e5da ^ XorShiftRandom.nextInt())))
                    .getMethod(StringDecoder.decodeThree("",
                        (char) (CharKeyProviderD.getKey() ^ 0xec247203),
                        (char) (CharKeyProviderD.getKey() ^ 0xec247222),
                        (char) (RandomSource.getValue() ^ 0xc0288105)), new Class[0]);
                Object expectedValue;
                try {
                    expectedValue = expectedMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cachedAvailable = (Integer) expectedValue;
            }

            return originalAvailable;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only gives the method a statement that ends
            // the path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast targets an inferred unchecked type parameter that erasure reduces to a plain throw,
     * so checked exceptions leave available() without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
