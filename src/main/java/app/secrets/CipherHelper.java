/*
 * Decrypts Base64 text with a fixed key and initialization vector, using algorithm and
 * transformation names built from byte arrays at class load. The static block fills all four
 * fields before any method can run, and decryptBase64 reads them on every call.
 */
package app.secrets;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class CipherHelper {
    static {
        byte[] ALGORITHM = toBytes(65, 69, 83);
        algorithm = new String(ALGORITHM, Charsets.UTF_8);
        byte[] TRANSFORMATION = toBytes(65, 69, 83, 47, 67, 66, 67, 47, 80, 75, 67, 83, 53, 80, 65, 68, 68, 73, 78, 71);
        transformation = new String(TRANSFORMATION, Charsets.UTF_8);
        key = "KEY_PLACEHOLDER!".getBytes(Charsets.UTF_8);
        iv = toBytes(48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48);
    }

    /**
     * Narrows each int to a byte by cast, keeping only its low eight bits, so 200 becomes -56.
     */
    public static byte[] toBytes(int... ints) {
        byte[] ret = new byte[ints.length];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) ints[i];
        }
        return ret;
    }

    public static final String algorithm;

    public static final String transformation;

    public static final byte[] key;

    public static final byte[] iv;

    /**
     * Decodes without line wrapping, then builds a fresh key spec, IV spec and cipher on each
     * call, so calls share no cipher state. A malformed input or a padding failure escapes as the
     * cipher's own checked exception.
     */
    public static byte[] decryptBase64(String encrypted) {
        try {
            byte[] decoded = Base64.decode(encrypted, Base64.NO_WRAP);
            SecretKeySpec aesKey = new SecretKeySpec(key, algorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec);

            return cipher.doFinal(decoded);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws the given throwable unchanged, checked or not, without declaring it, and never
     * returns; callers write throw before the call only to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
