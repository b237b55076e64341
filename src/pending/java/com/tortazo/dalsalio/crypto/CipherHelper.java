/*
 * Wraps javax.crypto Cipher to decrypt a stream, decrypt a byte array or encrypt a byte array with
 * key and IV bytes from the caller. Algorithm, transformation, class and method names are built at
 * run time by StringDecoder from chars that XOR a constant with values from PseudoRandom,
 * SeedMixer, SeedGenerator or KeySource. Before each cipher step, parity checks run on the static
 * counterBase and checkValue; on a mismatch these are refreshed from fixed numbers or from static
 * no-argument methods invoked by reflection. Every Throwable leaves through sneakyThrow with its
 * type unchanged.
 */
package com.tortazo.dalsalio.crypto;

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

public class CipherHelper
{
	/**
	 * Each public method reads counterBase and checkValue and may overwrite them, so one call can
	 * change the checks that the next call sees.
	 */
	public static int counterBase = 22;
	public static int checkValue;
	public static int offsetA = 1;
	public static int modulus = 2;

	public static int constantOne() { return 1; }

	public static int constantTwo() { return 2; }

	public static int constantSix() { return 6; }

	/**
	 * Returns a ReflectiveCipherInputStream over inStream with a cipher set up for decryption; a
	 * setup failure surfaces as an IOException that carries only that failure's message.
	 */
	public static InputStream decryptStream(InputStream inStream, byte[] aesKey, byte[] ivBytes) throws IOException
	{
		try {
			// Holds the exception from building the specs or the cipher; while it is null the
			// cipher path runs, otherwise control drops to the error path.
			Exception failure = null;
			IvParameterSpec ivSpec = null;
			SecretKeySpec secretKeySpec = null;
			try {
				ivSpec = new IvParameterSpec(ivBytes);
				// IvParameterSpec rejects a null IV, and SecretKeySpec rejects a null or empty
				// key; those exceptions are kept in failure rather than thrown here.
				secretKeySpec = new SecretKeySpec(aesKey, StringDecoder.decodeFromThree("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7013), (char) (PseudoRandom.nextValue() ^ 0x2681e7e9), (char) (PseudoRandom.nextValue() ^ 0x2681e78f)));
			}
			catch (Exception ex) {
				failure = ex;
			}

			if (failure == null) {
				int base = counterBase;
				// The decoded class and method are looked up on every call; invoke(null) needs a
				// static method with no parameters, and its result must be an Integer or the cast
				// throws.
				Method method = Class.forName(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89a7), (char) (PseudoRandom.nextValue() ^ 0x2681e78b)))
						.getMethod(StringDecoder.decodeFromTwo("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7060), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7053)));
				Object result;
				try {
					result = method.invoke(null);
				}
				catch (InvocationTargetException ex) {
					// Unwraps the invoked method's own exception so that callers see it instead of
					// InvocationTargetException.
					throw ex.getCause();
				}

				// Integrity check; reseeds the counters when it fails
				if ((base + ((Integer) result).intValue()) * counterBase % modulus != checkValue) {
					counterBase = 15;
					Method checkMethod = Class.forName(StringDecoder.decodeFromTwo("", (char) (KeySource.getCachedValue() ^ 0xf13da80), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)))
							.getMethod(StringDecoder.decodeFromTwo("", (char) (KeySource.getCachedValue() ^ 0xf13dab8), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)));
					Object checkResult;
					try {
						checkResult = checkMethod.invoke(null);
					}
					catch (InvocationTargetException ex) {
						throw ex.getCause();
					}
					checkValue = (Integer) checkResult;
				}

				// Errors from getInstance, from init on an unsuitable key or IV, or from the
				// stream constructor are stored in failure so that the error path below still
				// runs.
				try {
					Cipher cipher = Cipher.getInstance(StringDecoder.decodeFromTwo("", (char) (PseudoRandom.nextValue() ^ 0x2681e7da), (char) (PseudoRandom.nextValue() ^ 0x2681e783)));

					cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

					return new ReflectiveCipherInputStream(inStream, cipher);
				}
				catch (Exception ex) {
					failure = ex;
				}
			}

			// Reached only when failure is set, because success returns above and other exceptions
			// go to the outer catch; counterBase 22 gives product 23 * 22 = 506.
			int base = counterBase;
			int product = (offsetA + base) * base;
			Method method = Class.forName(StringDecoder.decodeFromThree("", (char) (KeySource.getCachedValue() ^ 0xf13da43), (char) (KeySource.getCachedValue() ^ 0xf13da65), (char) (0x2681e78f ^ PseudoRandom.nextValue())))
					.getMethod(StringDecoder.decodeFromTwo("", (char) (KeySource.getCachedValue() ^ 0xf13da56), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f)));
			Object result;
			try {
				result = method.invoke(null);
			}
			catch (InvocationTargetException ex) {
				throw ex.getCause();
			}

			// Divides by the reflective result, so a result of zero throws ArithmeticException,
			// which escapes in place of the IOException.
			if (product % ((Integer) result).intValue() != checkValue) {
				counterBase = 5;
				Method checkMethod = Class.forName(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89bf), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705f)))
						.getMethod(StringDecoder.decodeFromTwo("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7086), (char) (0x2681e78a ^ PseudoRandom.nextValue())));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null);
				}
				catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
				checkValue = (Integer) checkResult;
			}

			// Only the message is copied; the IOException gets no cause, so the first exception's
			// stack trace is not attached.
			throw new IOException(failure.getMessage());
		}
		catch (Throwable thrown) {
			// Rethrows whatever was caught, IOException or unchecked, with its type unchanged.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Decrypts all of inBytes in one doFinal call and returns the result; because of sneakyThrow,
	 * thrown types are not limited to the declared ones.
	 */
	public static byte[] decryptBytes(byte[] inBytes, byte[] aesKey, byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
	{
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			int base = counterBase;
			// With the initial counterBase 22, (1 + 22) * 22 = 506 is even, so the remainder is 0
			// and nothing is reset; a reset would set counterBase to 9 and checkValue to 62.
			if ((offsetA + base) * base % modulus != 0) {
				counterBase = 9;
				checkValue = 62;
			}

			SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, StringDecoder.decodeFromTwo("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70d0), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)));
			int currentBase = counterBase;
			Method method = Class.forName(StringDecoder.decodeFromThree("", (char) (PseudoRandom.nextValue() ^ 0x2681e70a), (char) (SeedMixer.getCachedValue() ^ 0xbe0c706d), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dd)))
					.getMethod(StringDecoder.decodeFromTwo("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c7049), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d2)));
			Object result;
			try {
				result = method.invoke(null);
			}
			catch (InvocationTargetException ex) {
				throw ex.getCause();
			}

			// When the remainder is not 0, counterBase and checkValue are replaced by two further
			// reflective results and the cipher is built inside this branch; otherwise it is built
			// below.
			if ((((Integer) result).intValue() + currentBase) * currentBase % modulus != 0) {
				Method baseMethod = Class.forName(StringDecoder.decodeFromThree("", (char) (KeySource.getCachedValue() ^ 0xf13da1e), (char) (PseudoRandom.nextValue() ^ 0x2681e75a), (char) (PseudoRandom.nextValue() ^ 0x2681e78a)))
						.getMethod(StringDecoder.decodeFromTwo("", (char) (PseudoRandom.nextValue() ^ 0x2681e775), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d3)));
				Object baseResult;
				try {
					baseResult = baseMethod.invoke(null);
				}
				catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
				counterBase = (Integer) baseResult;

				Method checkMethod = Class.forName(StringDecoder.decodeFromThree("", (char) (KeySource.getCachedValue() ^ 0xf13dad4), (char) (KeySource.getCachedValue() ^ 0xf13da1c), (char) (PseudoRandom.nextValue() ^ 0x2681e78f)))
						.getMethod(StringDecoder.decodeFromTwo("", (char) (PseudoRandom.nextValue() ^ 0x2681e7ef), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89d9)));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null);
				}
				catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
				checkValue = (Integer) checkResult;

				Cipher cipher = Cipher.getInstance(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8965), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)));
				cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
				return cipher.doFinal(inBytes);
			}

			Cipher cipher = Cipher.getInstance(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8965), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)));

			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

			return cipher.doFinal(inBytes);
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Encrypts all of inBytes in one doFinal call; the key algorithm and the transformation come
	 * from decoder inputs that differ from those used by the decrypt methods.
	 */
	public static byte[] encryptBytes(byte[] inBytes, byte[] aesKey, byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
	{
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, StringDecoder.decodeFromTwo("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c702a), (char) (PseudoRandom.nextValue() ^ 0x2681e78b)));
			int base = counterBase;
			// Unlike decryptBytes, this check compares against checkValue; on a mismatch
			// counterBase comes from a reflective call and checkValue is fixed at 10.
			if ((offsetA + base) * base % modulus != checkValue) {
				Method baseMethod = Class.forName(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8911), (char) (PseudoRandom.nextValue() ^ 0x2681e78e)))
						.getMethod(StringDecoder.decodeFromTwo("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70b0), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89dd)));
				Object baseResult;
				try {
					baseResult = baseMethod.invoke(null);
				}
				catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
				counterBase = (Integer) baseResult;
				checkValue = 10;
			}

			Method method = Class.forName(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89aa), (char) (KeySource.getCachedValue() ^ 0xf13da03)))
					.getMethod(StringDecoder.decodeFromThree("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f6), (char) (KeySource.getCachedValue() ^ 0xf13da62), (char) (0x2681e78b ^ PseudoRandom.nextValue())));
			Object result;
			try {
				result = method.invoke(null);
			}
			catch (InvocationTargetException ex) {
				throw ex.getCause();
			}

			int value = (Integer) result;
			// Tests the parity of value * (value + 1), where value is the reflective result; when
			// the remainder is not 0, counterBase and checkValue are refreshed from two more
			// reflective calls.
			if ((offsetA + value) * value % modulus != 0) {
				Method baseMethod = Class.forName(StringDecoder.decodeFromTwo("", (char) (KeySource.getCachedValue() ^ 0xf13daab), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de)))
						.getMethod(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8976), (char) (KeySource.getCachedValue() ^ 0xf13da07)));
				Object baseResult;
				try {
					baseResult = baseMethod.invoke(null);
				}
				catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
				counterBase = (Integer) baseResult;

				Method checkMethod = Class.forName(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8985), (char) (KeySource.getCachedValue() ^ 0xf13da03)))
						.getMethod(StringDecoder.decodeFromThree("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc8987), (char) (PseudoRandom.nextValue() ^ 0x2681e7dd), (char) (KeySource.getCachedValue() ^ 0xf13da05)));
				Object checkResult;
				try {
					checkResult = checkMethod.invoke(null);
				}
				catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
				checkValue = (Integer) checkResult;
			}

			Cipher cipher = Cipher.getInstance(StringDecoder.decodeFromTwo("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89ed), (char) (0xdcbc89de ^ SeedGenerator.nextSeed())));

			// Uses ENCRYPT_MODE with the key and IV specs built at the start of the method.
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

			return cipher.doFinal(inBytes);
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
		// return type only lets callers write throw sneakyThrow(...) as the last statement.
		throw (T) thrown;
	}
}
