/*
 * Encrypts and decrypts byte arrays, and wraps an InputStream for decryption, with a javax.crypto
 * Cipher built from a key and IV supplied by the caller. Algorithm and transformation names are
 * produced at run time by StringDecoder, as are the names of classes and no-argument static
 * methods looked up by reflection; each name comes from characters formed by XOR-ing helper
 * results with fixed masks. Each public method reads the shared public static fields and compares
 * reflected integer results against them. It may also overwrite stateValue and expectedRemainder,
 * so one call can change which branches a later call takes. Every failure, checked or not, leaves
 * through sneakyThrow.
 */
package com.tortazo.dalsalio.auth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static int getSeedConstant() {
        return 85;
    }

    public static int getSeedStride() {
        return 2;
    }

    public static int getSeedStep() {
        return 1;
    }

    /**
     * Divisor in the parity checks. With 2 here and primaryOffset 1, any (n + primaryOffset) * n
     * is a product of consecutive integers and leaves remainder 0.
     */
    public static int moduloFactor = 2;

    /**
     * Added to a state value before multiplying by it, in the same way in encrypt, decrypt and
     * decryptStream.
     */
    public static int primaryOffset = 1;

    /**
     * Shared state, read at the start of each call and reassigned in some branches from reflected
     * results or from fixed numbers (83, 71). It starts at 96.
     */
    public static int stateValue = 96;

    /**
     * Remainder the parity checks compare against. Branches set it to 9, 47, 2, 0 or a reflected
     * value, and the new value persists into later calls.
     */
    public static int expectedRemainder = 0;

    public static byte[] encrypt(byte[] plainText, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        try {
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            final int primaryFactor = stateValue;
            // With the initial field values this is (1 + 96) * 96 = 9312.
            final int primaryResult = (primaryOffset + primaryFactor) * primaryFactor;

            // Loads a class whose name is decoded from three derived characters; a missing class
            // raises ClassNotFoundException, which is rethrown unchecked.
            Class<?> classX = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorMask.base() ^ 0x20eae14e),
                    (char) (XorMask.base() ^ 0x20eae10e),
                    (char) (XorMask.base() ^ 0x20eae181)));

            // Looks up a public method; null parameter types mean a method with no parameters.
            Method methodY = classX.getMethod(StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomNonce.read() ^ 0x5aafad3d),
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f87),
                    (char) (LegacyBase64.randomInt() ^ 0x28fdc305)), null);
            Object dummyVal = null;
            try {
                // A null receiver calls it as a static method; the null argument array means no
                // arguments.
                dummyVal = methodY.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the invoked method's own
                // exception.
                throw (Throwable) e.getCause();
            }

            // The result must be an Integer; a null result or one of another type fails here with
            // NullPointerException or ClassCastException.
            int fetchedMod = ((Integer) dummyVal).intValue();
            // 9312 is divisible by 2, 3 or 4, which skips the branch, but a result of 5 leaves
            // 9312 % 5 = 2 and enters it. A result of 0 throws ArithmeticException.
            if (primaryResult % fetchedMod != 0) {
                Class<?> classZ = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f53),
                        (char) (XorMask.base() ^ 0x20eae149),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f5e)));
                Method methodW = classZ.getMethod(StringDecoder.decodeInterned("",
                        (char) (SecureRandomNonce.read() ^ 0x5aafad93),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f5d)), null);
                Object val2 = null;
                try {
                    val2 = (Object) methodW.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw (Throwable) e.getCause();
                }
                // Overwrites the shared state that the secondary check below reads.
                stateValue = ((Integer) val2).intValue();

                Class<?> classA = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f83),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f48),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f5f)));
                Method methodB = classA.getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f8b),
                        (char) (XorMask.base() ^ 0x20eae160),
                        (char) (SecureRandomNonce.read() ^ 0x5aafadac)), null);
                Object val3 = null;
                try {
                    val3 = (Object) methodB.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw (Throwable) e.getCause();
                }
                expectedRemainder = ((Integer) val3).intValue();
            }

            // The key algorithm name is decoded at run time; SecretKeySpec rejects a null or empty
            // key with IllegalArgumentException.
            final SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeInterned("",
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f4b),
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f58)));

            final int secondaryFactor = stateValue;
            final int secondaryResult = (primaryOffset + secondaryFactor) * secondaryFactor;
            // With moduloFactor 2 the left side is 0 for any stateValue, even after int overflow
            // (97 * 96 = 9312 gives remainder 0), so this branch depends on what expectedRemainder
            // and moduloFactor hold.
            if (secondaryResult % moduloFactor != expectedRemainder) {
                classX = Class.forName(StringDecoder.decodeWithKeys("",
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc3e2),
                        (char) (SecureRandomNonce.read() ^ 0x5aafad1f),
                        (char) (XorMask.base() ^ 0x20eae184)));
                methodY = classX.getMethod(StringDecoder.decodeWithKeys("",
                        (char) (SecureRandomNonce.read() ^ 0x5aafadcb),
                        (char) (XorMask.base() ^ 0x20eae139),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f58)), null);
                Object result = null;
                try {
                    result = methodY.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw (Throwable) e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                stateValue = ((Integer) result).intValue();
                // Fixed value left in the shared field for later checks in this and the other
                // methods.
                expectedRemainder = 9;
            }

            // If no provider supports the decoded transformation, Cipher.getInstance throws
            // NoSuchAlgorithmException or NoSuchPaddingException.
            final Cipher cipher = Cipher.getInstance(StringDecoder.decodeInterned("",
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f18),
                    (char) (SecureRandomNonce.read() ^ 0x5aafadae)));
            // Mode 1 is Cipher.ENCRYPT_MODE; init checks the key and IV against the
            // transformation.
            cipher.init(1, keySpec, ivSpec);
            // doFinal processes the whole input in one step and applies whatever padding the
            // transformation defines.
            return cipher.doFinal(plainText);
        } catch (Throwable throwable) {
            // Every throwable, including reflective ones, reaches the caller as the original
            // object rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static byte[] decrypt(byte[] cipherText, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        try {
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // The key spec is built before any reflection, so a bad key fails before the shared
            // fields can change.
            final SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decodeWithKeys("",
                    (char) (SecureRandomNonce.read() ^ 0x5aafad60),
                    (char) (XorMask.base() ^ 0x20eae10e),
                    (char) (LegacyBase64.randomInt() ^ 0x28fdc301)));

            // Characters for the transformation name are computed here and only combined at
            // Cipher.getInstance below.
            final char gStepAlgo = (char) (XorMask.base() ^ 0x20eae113);
            final char gStrideAlgo = (char) (XorMask.base() ^ 0x20eae15c);
            final int gConstKeyAlgo = XorMask.base() ^ 0x20eae185;
            // Snapshot of the shared state, passed twice to IntOps.mix together with the first
            // reflected value.
            final int localState = stateValue;

            Class<?> classX = Class.forName(StringDecoder.decodeInterned("",
                    (char) (XorMask.base() ^ 0x20eae1c6),
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f59)));

            Method methodY = classX.getMethod(StringDecoder.decodeInterned("",
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3fe4),
                    (char) (SecureRandomNonce.read() ^ 0x5aafadab)), null);
            Object dummyVal = null;
            try {
                dummyVal = methodY.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw (Throwable) e.getCause();
            } catch (Exception e) {
                throw e;
            }

            final int primaryResult = IntOps.mix((Integer) dummyVal, localState, localState);

            Class<?> classZ = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3fd9),
                    (char) (LegacyBase64.randomInt() ^ 0x28fdc364),
                    (char) (SecureRandomNonce.read() ^ 0x5aafadad)));
            Method methodW = classZ.getMethod(StringDecoder.decodeWithKeys("",
                    (char) (XorMask.base() ^ 0x20eae1f3),
                    (char) (LegacyBase64.randomInt() ^ 0x28fdc3be),
                    (char) (SecureRandomNonce.read() ^ 0x5aafadac)), null);
            Object val2 = null;
            try {
                val2 = (Object) methodW.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw (Throwable) e.getCause();
            } catch (Exception e) {
                throw e;
            }
            // The mixed value is tested against a second reflected divisor; a divisor of 0 throws
            // ArithmeticException.
            if (primaryResult % ((Integer) val2).intValue() != 0) {
                Class<?> classA = Class.forName(StringDecoder.decodeInterned("",
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc3ec),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f56)));
                Method methodB = classA.getMethod(StringDecoder.decodeWithKeys("",
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc3bd),
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc323),
                        (char) (0x20eae185 ^ XorMask.base())), null);
                Object val3 = null;
                try {
                    val3 = (Object) methodB.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw (Throwable) e.getCause();
                }
                int secondaryResult = ((Integer) val3).intValue();
                // (1 + n) * n % 2 is 0 for any int n; for example, n = 5 gives 30 % 2 = 0.
                if ((primaryOffset + secondaryResult) * secondaryResult % moduloFactor
                        != 0) {
                    classX = Class.forName(StringDecoder.decodeWithKeys("",
                            (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f99),
                            (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f0f),
                            (char) (LegacyBase64.randomInt() ^ 0x28fdc304)));
                    methodY = classX.getMethod(StringDecoder.decodeWithKeys("",
                            (char) (LegacyBase64.randomInt() ^ 0x28fdc307),
                            (char) (LegacyBase64.randomInt() ^ 0x28fdc37a),
                            (char) (SecureRandomNonce.read() ^ 0x5aafadad)), null);
                    Object result = null;
                    try {
                        result = methodY.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw (Throwable) e.getCause();
                    }
                    stateValue = ((Integer) result).intValue();
                    expectedRemainder = 47;
                }

                classX = Class.forName(StringDecoder.decodeInterned("",
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f5c),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f5e)));
                methodY = classX.getMethod(StringDecoder.decodeWithKeys("",
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3fbf),
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f06),
                        (char) (XorMask.base() ^ 0x20eae184)), null);
                Object val4 = null;
                try {
                    val4 = (Object) methodY.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw (Throwable) e.getCause();
                } catch (Exception e) {
                    throw e;
                }
                // This runs whether or not the inner branch did, so it replaces any stateValue
                // just stored there, and 2 replaces 47.
                stateValue = ((Integer) val4).intValue();
                expectedRemainder = 2;
            }

            // Reuses the three characters prepared at the start of the method.
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithKeys("",
                    gStepAlgo, gStrideAlgo, (char) gConstKeyAlgo));
            // Mode 2 is Cipher.DECRYPT_MODE. Depending on the transformation, doFinal can throw
            // IllegalBlockSizeException or BadPaddingException for input of the wrong length or
            // with bad padding.
            cipher.init(2, keySpec, ivSpec);
            return cipher.doFinal(cipherText);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static InputStream decryptStream(InputStream input, byte[] key, byte[] iv)
            throws IOException {
        try {
            final IvParameterSpec ivSpec;
            final SecretKeySpec keySpec;
            // Failures while building the specs become IOException, which keeps only the message,
            // to fit the declared throws clause.
            try {
                ivSpec = new IvParameterSpec(iv);
                keySpec = new SecretKeySpec(key, StringDecoder.decodeWithKeys("",
                        (char) (SecureRandomNonce.read() ^ 0x5aafadd4),
                        (char) (XorMask.base() ^ 0x20eae112),
                        (char) (XorMask.base() ^ 0x20eae186)));
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }

            // Snapshot of the shared state before the reflected probe.
            final int localState = stateValue;

            Class<?> probeClass = Class.forName(StringDecoder.decodeWithKeys("",
                    (char) (XorMask.base() ^ 0x20eae1fa),
                    (char) (XorMask.base() ^ 0x20eae112),
                    (char) (LegacyBase64.randomInt() ^ 0x28fdc306)));

            Method probeMethod = probeClass.getMethod(StringDecoder.decodeInterned("",
                    (char) (LegacyBase64.randomInt() ^ 0x28fdc38d),
                    (char) (SecureRandomNonce.read() ^ 0x5aafadab)), null);

            Object probeResult = null;
            try {
                probeResult = (Object) probeMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw (Throwable) e.getCause();
            }

            int probeValue = ((Integer) probeResult).intValue();
            // Unlike the other checks, this is not a product of consecutive integers. With
            // probeValue 0 and state 83, 83 * 83 = 6889 leaves 1, while probeValue 3 and state 96
            // give 99 * 96 = 9504, leaving 0.
            if (((probeValue + localState) * stateValue
                    % moduloFactor) != expectedRemainder) {
                // Resets the state to 83 and the expected remainder to 0; (83 + 1) * 83 = 6972 is
                // even, so the check below then finds remainder 0.
                stateValue = 83;
                expectedRemainder = 0;
            }

            final Cipher cipher;
            try {
                // A transformation that cannot be created is reported as IOException with the
                // original message.
                cipher = Cipher.getInstance(StringDecoder.decodeInterned("",
                        (char) (SecureRandomNonce.read() ^ 0x5aafad23),
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc305)));
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }

            int gg1 = (stateValue + primaryOffset)
                    * stateValue;
            int gg2 = moduloFactor;
            if ((gg1 % gg2) != 0) {
                // Assigned before the reflective call, so the new state stays even if that call
                // fails.
                stateValue = 71;

                Class<?> stateClass = Class.forName(StringDecoder.decodeInterned("",
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc310),
                        (char) (SecureRandomNonce.read() ^ 0x5aafadad)));

                Method stateMethod = stateClass.getMethod(StringDecoder.decodeInterned("",
                        (char) (CookieUtilities.generateCorrelationId() ^ 0xa53c3f18),
                        (char) (LegacyBase64.randomInt() ^ 0x28fdc300)), null);

                Object stateResult = null;
                try {
                    stateResult = (Object) stateMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw (Throwable) e.getCause();
                }

                // The reflected result becomes the expected remainder for later calls.
                expectedRemainder = ((Integer) stateResult).intValue();
            }

            try {
                // Mode 2 is decryption; initialising here makes key or IV problems surface as
                // IOException from this call.
                cipher.init(2, keySpec, ivSpec);
                // The caller's stream and the initialised cipher are handed to
                // GuardedCipherInputStream.
                return new GuardedCipherInputStream(input, cipher);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        } catch (Throwable t) {
            // Reflective failures and the IOExceptions above reach the caller unchanged, without a
            // checked wrapper.
            throw sneakyThrow(t);
        }
    }

    /* Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is not checked at run time. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler treats the call as
        // ending the method.
        throw (T) thrown;
    }
}
