/*
 * Encrypts and decrypts byte arrays, and wraps an input stream for decryption, with javax.crypto
 * ciphers using a key and IV supplied by the caller. Each call builds the key-spec algorithm name
 * and the cipher transformation name through StringDecoder. The characters it uses come from
 * XORing values from RandomSource, SeedMixer, CharKeyProviderD and XorShiftRandom with fixed
 * constants. Around the cipher steps, each of the three cipher methods reads and updates the
 * shared static scramble and verifier, partly by invoking static no-argument methods looked up by
 * reflection. Each of these methods catches every throwable and passes it to rethrow, so checked
 * exceptions leave without wrapping.
 */
package com.tortazo.dalsalio.diagnostics;

import com.tortazo.dalsalio.auth.IntMath;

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

public class CipherUtil {

    public static int divisor = 2;
    public static int verifier;
    public static int increment = 1;
    public static int scramble = 24;

    public static int getIncrement() {
        return 1;
    }

    public static int nextScramble() {
        return 90;
    }

    /**
     * Encrypts all of plainText with one doFinal call and returns the cipher output; the key-spec
     * algorithm name and the transformation name are decoded separately.
     */
    public static byte[] encrypt(byte[] plainText, byte[] secretKey, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // After its first call, getValue returns its cached value, so XORing it with a
            // constant gives the same character every time.
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey,
                    StringDecoder.decodePair("", (char) (RandomSource.getValue() ^ 0xc028815f),
                    (char) (CharKeyProviderD.nextKey() ^ 0xec2472e4)));
            // This value is drawn here, before the branch below, and only used later for the
            // transformation name.
            int cipherKey = CharKeyProviderD.nextKey();
            int current = scramble;
            // n * (n + 1) is a product of consecutive integers and so is even, even after int
            // overflow; with increment 1 and divisor 2 the remainder is 0, so this branch runs
            // only if those fields have been changed.
            if ((increment + current) * current % divisor != 0) {
                // Looks up a public static no-argument method by decoded class and method names;
                // getMethod throws NoSuchMethodException if no such method exists.
                Method method = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf214),
                        (char) (RandomSource.getValue() ^ 0xc0288107)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5a9),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf2cf),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf29f)), null);
                Object o;
                try {
                    // A static method needs no target, so null is passed; an
                    // InvocationTargetException is unwrapped so that the invoked method's own
                    // exception propagates.
                    o = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The cast throws ClassCastException for any return type other than Integer, and a
                // null result fails with NullPointerException when unboxed into the int field.
                scramble = (Integer) o;
                Method method1 = Class.forName(StringDecoder.decodeTriple("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e571),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf252),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5de)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextKey() ^ 0xec24723e),
                        (char) (RandomSource.getValue() ^ 0xc0288100)), null);
                Object o1;
                try {
                    o1 = method1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                verifier = (Integer) o1;
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
                    (char) (cipherKey ^ 0xec2472ad), (char) (SeedMixer.getSeed() ^ 0x17bdf298)));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] ret = cipher.doFinal(plainText);
            // z holds scramble as it stands after the cipher work, before the check below may
            // replace it.
            int z = scramble;
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (RandomSource.getValue() ^ 0xc02881a4), (char) (RandomSource.getValue() ^ 0xc028810f)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (RandomSource.getValue() ^ 0xc0288113), (char) (RandomSource.getValue() ^ 0xc0288176),
                    (char) (SeedMixer.getSeed() ^ 0x17bdf29e)), null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // IntMath.addThenScale receives the invoked method's result, with z as both remaining
            // arguments; when the remainder by divisor is nonzero, scramble takes another
            // reflective result and verifier becomes 81.
            if (IntMath.addThenScale((Integer) o, z, z) % divisor != 0) {
                Method method1 = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextKey() ^ 0xec24724b),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d8)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf26e),
                        (char) (RandomSource.getValue() ^ 0xc0288106)), null);
                Object o1;
                try {
                    o1 = method1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                scramble = (Integer) o1;
                verifier = 81;
            }
            // ret was computed before the bookkeeping above, which changes only static fields and
            // not the returned bytes.
            return ret;
        } catch (Throwable t) {
            // rethrow never returns, and the throw keyword only tells the compiler the block ends
            // here. Declared exceptions such as BadPaddingException, and undeclared ones from
            // reflection such as ClassNotFoundException, leave unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Builds a decrypt-mode cipher from key and iv and returns a ProbingCipherInputStream built
     * over cipherText and that cipher.
     */
    public static InputStream decryptStream(InputStream cipherText, byte[] key, byte[] iv) throws IOException {
        try {
            InputStream input = null;
            IvParameterSpec ivParameterSpec;
            SecretKeySpec secretKeySpec;
            try {
                ivParameterSpec = new IvParameterSpec(iv);
                secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeTriple("",
                        (char) (CharKeyProviderD.nextKey() ^ 0xec247264),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5c2),
                        (char) (CharKeyProviderD.nextKey() ^ 0xec2472e4)));
            } catch (Exception e) {
                // A failure building the IV or the key spec becomes an IOException that carries
                // only the original exception's message text.
                throw new IOException(e.getMessage());
            }
            int current = scramble;
            // This is the same parity test as in encrypt; the branch sets scramble and verifier
            // from two reflective calls.
            if ((increment + current) * current % divisor != 0) {
                Method method = Class.forName(StringDecoder.decodeTriple("",
                        (char) (RandomSource.getValue() ^ 0xc0288180),
                        (char) (RandomSource.getValue() ^ 0xc0288119),
                        (char) (RandomSource.getValue() ^ 0xc0288100)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf2a7),
                        (char) (CharKeyProviderD.nextKey() ^ 0xec2472e1)), null);
                Object o;
                try {
                    o = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                scramble = (Integer) o;
                Method method1 = Class.forName(StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextKey() ^ 0xec2472bb),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf299)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (CharKeyProviderD.nextKey() ^ 0xec2472ad),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5da)), null);
                Object o1;
                try {
                    o1 = method1.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                verifier = (Integer) o1;
            }
            int ii1 = scramble;
            // With scramble and verifier as left above, a mismatch resets them to 59 and 68.
            if ((increment + ii1) * ii1 % divisor != verifier) {
                scramble = 59;
                verifier = 68;
            }
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5e5),
                        (char) (RandomSource.getValue() ^ 0xc0288105)));
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                // A constructor call never yields null, so input is non-null whenever this method
                // returns normally.
                input = new ProbingCipherInputStream(cipherText, cipher);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
            return input;
        } catch (Throwable t) {
            // IOExceptions raised above reach the caller unchanged, while reflective failures
            // leave through rethrow undeclared.
            throw rethrow(t);
        }
    }

    /**
     * Decrypts all of cipherText with one doFinal call and returns the resulting bytes.
     */
    public static byte[] decrypt(byte[] cipherText, byte[] secretKey, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            int jj = scramble;
            // In this branch scramble is set to 58 before the reflective call, and the call's
            // result becomes verifier.
            if ((increment + jj) * jj % divisor != 0) {
                scramble = 58;
                Method method = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedMixer.getSeed() ^ 0x17bdf29a),
                        (char) (SeedMixer.getSeed() ^ 0x17bdf29f)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (RandomSource.getValue() ^ 0xc0288115),
                        (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d8)), null);
                Object o;
                try {
                    o = method.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                verifier = (Integer) o;
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey,
                    StringDecoder.decodePair("", (char) (SeedMixer.getSeed() ^ 0x17bdf23d),
                    (char) (RandomSource.getValue() ^ 0xc028810f)));
            int xx = scramble;
            Method method = Class.forName(StringDecoder.decodePair("",
                    (char) (RandomSource.getValue() ^ 0xc0288130), (char) (CharKeyProviderD.nextKey() ^ 0xec2472ea)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (RandomSource.getValue() ^ 0xc0288144),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5d4)), null);
            Object o;
            try {
                o = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Unlike the other checks, this one multiplies the sum of the invoked result and xx by
            // scramble, so its parity depends on both values; for example, a result of 3 with xx
            // at 58 gives 61 * 58 = 3538, remainder 0.
            if ((((Integer) o).intValue() + xx) * scramble % divisor != verifier) {
                scramble = 66;
                verifier = 40;
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeTriple("",
                    (char) (RandomSource.getValue() ^ 0xc0288113),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5ad),
                    (char) (XorShiftRandom.nextInt() ^ 0x73d7e5dc)));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(cipherText);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so the original throwable is thrown
        // as it is; callers infer T as an unchecked type and need no throws clause.
        throw (T) thrown;
    }
}
