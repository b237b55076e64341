/*
 * Writes Android log messages at debug, info, warning and error levels, either through a TmxLogger
 * instance that puts its prefix and a decoded separator before each message, or through static
 * methods that log the message as given. Tags and separators come from StringDecoder, using keys
 * drawn from XorShiftRandom, XorShiftRandom2, SeedGenerator and CharKeyProvider. create builds an
 * instance and then calls a no-argument method on it by reflection. Around each log call,
 * arithmetic checks on the public static predicate fields decide whether to reload those fields,
 * either from reflectively called static methods or from fixed numbers; no such branch feeds the
 * logged text. startTimer must run before logElapsed for the elapsed figure to be measured from
 * it, and checksum returns a CRC32 hex string.
 */
package com.tortazo.dalsalio.auth;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Each instance holds only a prefix and a start time. The predicate fields are static and public,
 * so all instances, the static methods and any other class share them and can rewrite them.
 */
public class TmxLogger {
	// State shared by the opaque predicates guarding the logging calls
	public static int predicateModulus = 2;
	/**
	 * Defaults to 0, the value the consecutive-product check yields, so with the initial fields
	 * every check compared against it passes; the branches below may set it to other numbers.
	 */
	public static int predicateRemainder;
	public static int predicateIncrement = 1;
	/**
	 * Initial state 38 gives (1 + 38) * 38 = 1482, and 1482 % 2 = 0, which matches the default
	 * predicateRemainder.
	 */
	public static int predicateState = 38;
	/**
	 * Decoded once during class initialisation, so loading the class already draws keys from
	 * XorShiftRandom.
	 */
	private static final String tagName = StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f6e), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f59));
	/**
	 * Put before every message the instance methods log; it is set only in the constructor.
	 */
	private final String prefix;
	/**
	 * Epoch milliseconds written by startTimer and read by logElapsed; it stays 0 until startTimer
	 * runs.
	 */
	private long startTime;

	public TmxLogger(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Builds a logger, then calls a no-argument method on it through reflection before returning
	 * it. Any exception thrown inside a reflected method is unwrapped from
	 * InvocationTargetException and rethrown as itself, so callers see the original cause.
	 */
	public static TmxLogger create(String prefix) throws Throwable {
		TmxLogger tmxLogger = new TmxLogger(prefix);
		// Looks up a public static method by decoded class and method names; passing null as the
		// parameter types makes getMethod find the zero-parameter method.
		Method offsetSource = Class.forName(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad58), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f57)))
				.getMethod(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae1fd), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad5c), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadaf)), (Class<?>[]) null);
		Object offsetValue;
		try {
			offsetValue = offsetSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			// Unwrapping lets callers catch the original exception type instead of the reflective
			// wrapper; every reflective call in this class uses the same pattern.
			throw e.getCause();
		}
		// The reflected result must be an Integer or the cast throws ClassCastException;
		// predicateIncrement is added to it to form the offset.
		int offset = ((Integer) offsetValue).intValue() + predicateIncrement;
		Method factorSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad60), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafaddd), (char)(CharKeyProvider.getCharKey() ^ 0x20eae182)))
				.getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae18c), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad)), (Class<?>[]) null);
		Object factorValue;
		try {
			factorValue = factorSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// Compares factor * offset mod predicateModulus with predicateRemainder. Only on a
		// mismatch are state and remainder reloaded from two more reflected static methods, state
		// first and then remainder.
		if (((Integer) factorValue).intValue() * offset % predicateModulus != predicateRemainder) {
			Method stateSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae1ac), (char)(CharKeyProvider.getCharKey() ^ 0x20eae18c)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3ff3), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad5f), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadac)), (Class<?>[]) null);
			Object stateValue;
			try {
				stateValue = stateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			// Unboxing throws NullPointerException if the reflected method returned null.
			predicateState = (Integer) stateValue;
			Method remainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadc2), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada9)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3f5), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3c3), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f58)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
		// Starts the timer of the new logger through reflection
		Method startMethod = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc353), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3ed), (char)(CharKeyProvider.getCharKey() ^ 0x20eae181)))
				.getMethod(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada8), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f62), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad)), (Class<?>[]) null);
		try {
			// The new instance is passed as receiver here, unlike the static lookups above, which
			// pass null; the logger is returned only if this call completes.
			startMethod.invoke(tmxLogger, (Object[]) null);
			return tmxLogger;
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/**
	 * Logs prefix, a decoded separator and msg at debug level under a decoded tag. The guard
	 * blocks before the log call only touch the shared predicate fields, and a failing reflective
	 * step aborts the method before Log.d runs.
	 */
	public void debugWithTag(String msg) throws Throwable {
		// The tag keys are read before the guard blocks. If the key sources return different
		// values on each call, moving these reads would change the decoded tag.
		char tagKey1 = (char)(XorShiftRandom2.nextInt() ^ 0x28fdc33f);
		int tagKey2 = SeedGenerator.nextSeedInt() ^ 0x5aafadac;
		Method offsetSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae18f), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
				.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5a), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad38), (char)(CharKeyProvider.getCharKey() ^ 0x20eae184)), (Class<?>[]) null);
		Object offsetValue;
		try {
			offsetValue = offsetSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		int offset = ((Integer) offsetValue).intValue() + predicateIncrement;
		Method factorSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f76), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f48), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc303)))
				.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f7f), (char)(0x5aafadae ^ SeedGenerator.nextSeedInt())), (Class<?>[]) null);
		Object factorValue;
		try {
			factorValue = factorSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// Uses the same offset-times-factor test as create, but the expected value comes from
		// another reflected method instead of from predicateRemainder.
		int product = ((Integer) factorValue).intValue() * offset % predicateModulus;
		Method expectedSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f50), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada9)))
				.getMethod(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad08), (char)(0x5aafadac ^ SeedGenerator.nextSeedInt())), (Class<?>[]) null);
		Object expectedValue;
		try {
			expectedValue = expectedSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		if (product != ((Integer) expectedValue).intValue()) {
			Method stateSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae1a5), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada8)))
					.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f96), (char)(CharKeyProvider.getCharKey() ^ 0x20eae180)), (Class<?>[]) null);
			Object stateValue;
			try {
				stateValue = stateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) stateValue;
			Method remainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc345), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc305)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3de), (char)(CharKeyProvider.getCharKey() ^ 0x20eae181), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
		// Decoded from the keys taken at the start of the method.
		String tag = StringDecoder.decodeInterned("", tagKey1, (char) tagKey2);
		// The builder starts with the prefix; the separator and msg are appended only at the Log.d
		// call.
		StringBuilder builder = new StringBuilder().append(prefix);
		char separatorKey = (char)(XorShiftRandom2.nextInt() ^ 0x28fdc395);
		int state = predicateState;
		// With the default fields, state 38 gives (1 + 38) * 38 % 2 = 0, which is then compared
		// with a reflected value.
		int expected = (predicateIncrement + state) * state % predicateModulus;
		Method checkSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae150), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fe9), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc307)))
				.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3ffd), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada8)), (Class<?>[]) null);
		Object checkValue;
		try {
			checkValue = checkSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// On a mismatch, both fields are reloaded from reflected methods, state first.
		if (expected != ((Integer) checkValue).intValue()) {
			Method newStateSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f4d), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc304)))
					.getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae18a), (char)(CharKeyProvider.getCharKey() ^ 0x20eae18c)), (Class<?>[]) null);
			Object newStateValue;
			try {
				newStateValue = newStateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) newStateValue;
			Method newRemainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc316), (char)(0x5aafada8 ^ SeedGenerator.nextSeedInt())))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc376), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad92), (char)(CharKeyProvider.getCharKey() ^ 0x20eae182)), (Class<?>[]) null);
			Object newRemainderValue;
			try {
				newRemainderValue = newRemainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) newRemainderValue;
		}
		// StringBuilder appends a null msg as the text null.
		Log.d(tag, builder.append(StringDecoder.decodeInterned("", separatorKey, (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5f))).append(msg).toString());
	}

	/**
	 * Logs prefix + separator + msg at info level. The first guard reloads state and remainder
	 * reflectively; the second only resets them to fixed numbers. Both guards run before the tag
	 * is decoded.
	 */
	public void infoWithTag(String msg) throws Throwable {
		int state = predicateState;
		// While increment and modulus keep their initial 1 and 2, the left side is always 0, so
		// this block runs only when predicateRemainder holds a nonzero value.
		if ((predicateIncrement + state) * state % predicateModulus != predicateRemainder) {
			Method stateSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc344), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5e)))
					.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc302), (char)(0x28fdc302 ^ XorShiftRandom2.nextInt())), (Class<?>[]) null);
			Object stateValue;
			try {
				stateValue = stateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) stateValue;
			Method remainderSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad60), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3da), (char)(CharKeyProvider.getCharKey() ^ 0x20eae187)))
					.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc358), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc305)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
		char tagKey1 = (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f36);
		char tagKey2 = (char)(XorShiftRandom2.nextInt() ^ 0x28fdc343);
		char tagKey3 = (char)(XorShiftRandom2.nextInt() ^ 0x28fdc307);
		int stateAfter = predicateState;
		// This second check sees any state the first block has just reloaded.
		if ((predicateIncrement + stateAfter) * stateAfter % predicateModulus != predicateRemainder) {
			predicateState = 45;
			predicateRemainder = 25;
		}
		Log.i(StringDecoder.decodeWithKeys("", tagKey1, tagKey2, tagKey3), prefix + StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fad), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada8)) + msg);
	}

	/**
	 * Logs at warning level without declaring checked exceptions. The whole body sits inside a
	 * catch of Throwable that rethrows through sneakyThrow, so reflective failures such as
	 * ClassNotFoundException still reach the caller unchanged.
	 */
	public void warnWithTag(String msg) {
		try {
			String tag = StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad2c), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadaf));
			StringBuilder builder = new StringBuilder();
			int state = predicateState;
			Method checkSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc367), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f59)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae122), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad6e), (char)(CharKeyProvider.getCharKey() ^ 0x20eae187)), (Class<?>[]) null);
			Object checkValue;
			try {
				checkValue = checkSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			} catch (Exception e) {
				throw e;
			}
			// Here the reflected value takes the place of predicateIncrement in the sum, and the
			// result is tested against 0 rather than predicateRemainder. On a mismatch, state is
			// set to 83 and the remainder is reloaded.
			if ((((Integer) checkValue).intValue() + state) * state % predicateModulus != 0) {
				predicateState = 83;
				Method remainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae147), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc301)))
						.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3feb), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc305)), (Class<?>[]) null);
				Object remainderValue;
				try {
					remainderValue = remainderSource.invoke(null, (Object[]) null);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				} catch (Exception e) {
					throw e;
				}
				predicateRemainder = (Integer) remainderValue;
			}
			Log.w(tag, builder.append(prefix).append(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fec), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc306))).append(msg).toString());
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Builds the full message before the guard and uses no reflection. The guard only resets state
	 * to 13 and remainder to 23, so it cannot change the logged text.
	 */
	public void errorWithTag(String msg) {
		String tag = StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad04), (char)(CharKeyProvider.getCharKey() ^ 0x20eae17f), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadaa));
		StringBuilder builder = new StringBuilder().append(prefix)
				.append(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3ff1), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad))).append(msg);
		int state = predicateState;
		// Compares against a literal 0 instead of predicateRemainder, so it does not fire while
		// increment is 1 and modulus is 2.
		if ((predicateIncrement + state) * state % predicateModulus != 0) {
			predicateState = 13;
			predicateRemainder = 23;
		}
		Log.e(tag, builder.toString());
	}

	/**
	 * Records the start time first, so logElapsed measures from the top of this call even if a
	 * later reflective step throws. It then logs the prefix plus a decoded text at debug level.
	 */
	public void startTimer() throws Throwable {
		startTime = System.currentTimeMillis();
		// Read once and reused for the first tag key further down, so a single value from
		// CharKeyProvider feeds that key.
		int charKey = CharKeyProvider.getCharKey();
		int state = predicateState;
		if ((predicateIncrement + state) * state % predicateModulus != 0) {
			Method stateSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3f3), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
					.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f87), (char)(CharKeyProvider.getCharKey() ^ 0x20eae181)), (Class<?>[]) null);
			Object stateValue;
			try {
				stateValue = stateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) stateValue;
			Method remainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f02), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
					.getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae186), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc30d)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
		char tagKey1 = (char)(charKey ^ 0x20eae14c);
		char tagKey2 = (char)(XorShiftRandom2.nextInt() ^ 0x28fdc303);
		int stateNow = predicateState;
		int product = (predicateIncrement + stateNow) * stateNow;
		Method divisorSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad06), (char)(CharKeyProvider.getCharKey() ^ 0x20eae1c4), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad)))
				.getMethod(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad76), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc36d), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc302)), (Class<?>[]) null);
		Object divisorValue;
		try {
			divisorValue = divisorSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// The divisor comes from a reflected method; if it returns 0, the modulo throws
		// ArithmeticException and nothing is logged. On a mismatch, state is reloaded and the
		// remainder is fixed at 77.
		if (product % ((Integer) divisorValue).intValue() != predicateRemainder) {
			Method newStateSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f81), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc357), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada8)))
					.getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae115), (char)(0x5aafadae ^ SeedGenerator.nextSeedInt())), (Class<?>[]) null);
			Object newStateValue;
			try {
				newStateValue = newStateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) newStateValue;
			predicateRemainder = 77;
		}
		Log.d(StringDecoder.decodeInterned("", tagKey1, tagKey2), prefix + StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc31b), (char)(CharKeyProvider.getCharKey() ^ 0x20eae180)));
	}

	/**
	 * Logs prefix, a decoded label, the elapsed milliseconds and a decoded suffix at debug level.
	 * If startTimer has not run, startTime is 0 and the figure is the whole current epoch time in
	 * milliseconds.
	 */
	public void logElapsed() {
		long elapsed = System.currentTimeMillis() - startTime;
		char tagKey = (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fe1);
		// The raw value is kept here and XORed with its constant only when the tag is decoded
		// below.
		int tagSeed = XorShiftRandom2.nextInt();
		int state = predicateState;
		// Fires only when predicateRemainder is nonzero while increment and modulus keep 1 and 2,
		// for example after infoWithTag has set it to 25.
		if ((predicateIncrement + state) * state % predicateModulus != predicateRemainder) {
			predicateState = 47;
			predicateRemainder = 97;
		}
		String tag = StringDecoder.decodeWithKeys("", tagKey, (char)(tagSeed ^ 0x28fdc3cd), (char)(CharKeyProvider.getCharKey() ^ 0x20eae180));
		StringBuilder builder = new StringBuilder().append(prefix)
				.append(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f0d), (char)(CharKeyProvider.getCharKey() ^ 0x20eae1b1), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5f))).append(elapsed);
		// This seed is read before the second guard and combined with its constant only at the
		// final Log.d.
		int suffixSeed = SeedGenerator.nextSeedInt();
		int stateAfter = predicateState;
		if ((predicateIncrement + stateAfter) * stateAfter % predicateModulus != predicateRemainder) {
			predicateState = 65;
			predicateRemainder = 6;
		}
		Log.d(tag, builder.append(StringDecoder.decodeWithKeys("", (char)(suffixSeed ^ 0x5aafad1f), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3c9), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad))).toString());
	}

	/**
	 * Logs msg as given, with no prefix, at debug level. The first guard resets the fields to 54
	 * and 16; the second compares against a reflected value and reloads both fields on a mismatch.
	 */
	public static void logDebug(String msg) throws Throwable {
		char tagKey1 = (char)(CharKeyProvider.getCharKey() ^ 0x20eae12b);
		char tagKey2 = (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad07);
		int charKey = CharKeyProvider.getCharKey();
		int state = predicateState;
		if ((predicateIncrement + state) * state % predicateModulus != predicateRemainder) {
			predicateState = 54;
			predicateRemainder = 16;
		}
		int stateNow = predicateState;
		Method offsetSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae152), (char)(CharKeyProvider.getCharKey() ^ 0x20eae186)))
				.getMethod(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad49), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc32b), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)), (Class<?>[]) null);
		Object offsetValue;
		try {
			offsetValue = offsetSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// Mixes the state read before the lookup with the current predicateState. Nothing in this
		// method writes the field between those two reads.
		if ((((Integer) offsetValue).intValue() + stateNow) * predicateState % predicateModulus != predicateRemainder) {
			Method stateSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f69), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad5d), (char)(CharKeyProvider.getCharKey() ^ 0x20eae187)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae15f), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadda), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc304)), (Class<?>[]) null);
			Object stateValue;
			try {
				stateValue = stateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) stateValue;
			Method remainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae16d), (char)(CharKeyProvider.getCharKey() ^ 0x20eae183)))
					.getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae10e), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f56)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
		Log.d(StringDecoder.decodeWithKeys("", tagKey1, tagKey2, (char)(charKey ^ 0x20eae185)), msg);
	}

	/**
	 * Logs msg as given at warning level. The guard before the call may set state to 91 and reload
	 * the remainder reflectively. The guard after it only resets the fields to 28 and 9, so the
	 * log line is written whether or not that guard fires.
	 */
	public static void logWarning(String msg) throws Throwable {
		char tagKey1 = (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fdb);
		int tagKey2 = CharKeyProvider.getCharKey() ^ 0x20eae13c;
		int state = predicateState;
		if ((predicateIncrement + state) * state % predicateModulus != 0) {
			predicateState = 91;
			Method remainderSource = Class.forName(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5a), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada9)))
					.getMethod(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadf6), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
		Log.w(StringDecoder.decodeWithKeys("", tagKey1, (char) tagKey2, (char)(XorShiftRandom2.nextInt() ^ 0x28fdc301)), msg);
		int stateAfter = predicateState;
		if ((predicateIncrement + stateAfter) * stateAfter % predicateModulus != predicateRemainder) {
			predicateState = 28;
			predicateRemainder = 9;
		}
	}

	/**
	 * Logs msg as given at error level before its second guard runs. A failure in the reflective
	 * lookups after Log.e therefore propagates to the caller even though the message has already
	 * been written.
	 */
	public static void logError(String msg) throws Throwable {
		char tagKey = (char)(CharKeyProvider.getCharKey() ^ 0x20eae195);
		int tagSeed = SeedGenerator.nextSeedInt();
		int state = predicateState;
		if ((predicateIncrement + state) * state % predicateModulus != predicateRemainder) {
			Method stateSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f8e), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc341), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5d)))
					.getMethod(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae1a4), (char)(CharKeyProvider.getCharKey() ^ 0x20eae180)), (Class<?>[]) null);
			Object stateValue;
			try {
				stateValue = stateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) stateValue;
			// State comes from the reflected method, while the remainder is set to a fixed 66.
			predicateRemainder = 66;
		}
		Log.e(StringDecoder.decodeWithKeys("", tagKey, (char)(tagSeed ^ 0x5aafad98), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad)), msg);
		int stateAfter = predicateState;
		Method offsetSource = Class.forName(StringDecoder.decodeInterned("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae127), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
				.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fc2), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc302)), (Class<?>[]) null);
		Object offsetValue;
		try {
			offsetValue = offsetSource.invoke(null, (Object[]) null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		// PredicateMath.combine receives the reflected value and the state twice; its result is
		// reduced by predicateModulus and tested against 0.
		if (PredicateMath.combine((Integer) offsetValue, stateAfter, stateAfter) % predicateModulus != 0) {
			Method newStateSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fb9), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc302), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc302)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc31a), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadc7), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f5f)), (Class<?>[]) null);
			Object newStateValue;
			try {
				newStateValue = newStateSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateState = (Integer) newStateValue;
			Method remainderSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad98), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad23), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc307)))
					.getMethod(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae178), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadd3), (char)(CharKeyProvider.getCharKey() ^ 0x20eae180)), (Class<?>[]) null);
			Object remainderValue;
			try {
				remainderValue = remainderSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			predicateRemainder = (Integer) remainderValue;
		}
	}

	/**
	 * Logs msg as given at info level. It declares no checked exceptions because it uses no
	 * reflection; the guards around Log.i only reset the fields to the fixed pairs 40/49 and
	 * 75/82.
	 */
	public static void logInfo(String msg) {
		String tag = StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc311), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f56));
		int state = predicateState;
		if ((predicateIncrement + state) * state % predicateModulus != predicateRemainder) {
			predicateState = 40;
			predicateRemainder = 49;
		}
		Log.i(tag, msg);
		int stateAfter = predicateState;
		if ((predicateIncrement + stateAfter) * stateAfter % predicateModulus != 0) {
			predicateState = 75;
			predicateRemainder = 82;
		}
	}

	/**
	 * Returns the CRC32 of the string's bytes in the platform default charset as lowercase hex
	 * without leading zeros. For example, the empty string has CRC32 0 and gives "0". The guard
	 * blocks between update and return never feed the result.
	 */
	public static String checksum(String string) {
		try {
			CRC32 value = new CRC32();
			// A null string throws NullPointerException here, and the outer catch rethrows it
			// unchanged.
			value.update(string.getBytes());
			int state = predicateState;
			int expected = (predicateIncrement + state) * state % predicateModulus;
			Method checkSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(CharKeyProvider.getCharKey() ^ 0x20eae104), (char)(CharKeyProvider.getCharKey() ^ 0x20eae1ce), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc304)))
					.getMethod(StringDecoder.decodeInterned("", (char)(SeedGenerator.nextSeedInt() ^ 0x5aafad72), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc307)), (Class<?>[]) null);
			Object checkValue;
			try {
				checkValue = checkSource.invoke(null, (Object[]) null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			} catch (Exception e) {
				throw e;
			}
			// Only on a mismatch does the nested guard run, followed by the fixed reset below.
			if (expected != ((Integer) checkValue).intValue()) {
				int stateNow = predicateState;
				if ((predicateIncrement + stateNow) * stateNow % predicateModulus != 0) {
					Method stateSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fb4), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f97), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadad)))
							.getMethod(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3fd5), (char)(XorShiftRandom2.nextInt() ^ 0x28fdc3d5), (char)(0x5aafadad ^ SeedGenerator.nextSeedInt())), (Class<?>[]) null);
					Object stateValue;
					try {
						stateValue = stateSource.invoke(null, (Object[]) null);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					predicateState = (Integer) stateValue;
					Method remainderSource = Class.forName(StringDecoder.decodeWithKeys("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc375), (char)(XorShiftRandom.getSeedInt() ^ 0xa53c3f30), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafadae)))
							.getMethod(StringDecoder.decodeInterned("", (char)(XorShiftRandom2.nextInt() ^ 0x28fdc33b), (char)(SeedGenerator.nextSeedInt() ^ 0x5aafada3)), (Class<?>[]) null);
					Object remainderValue;
					try {
						remainderValue = remainderSource.invoke(null, (Object[]) null);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					predicateRemainder = (Integer) remainderValue;
				}
				// These fixed values are written whenever the outer comparison fails, overwriting
				// whatever the inner block has just loaded.
				predicateState = 11;
				predicateRemainder = 1;
			}
			// getValue holds the 32-bit CRC in a long. The int cast keeps the same bits and
			// toHexString prints them unsigned, so 0xFFFFFFFF becomes "ffffffff" rather than a
			// negative number.
			return Integer.toHexString((int) value.getValue());
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Fixed-value getters for 71, 0, 1 and 2. As public static no-argument methods, they match the
	 * shape the reflective lookups here require, and invoke boxes their results to Integer. getOne
	 * and getTwo equal the initial predicateIncrement and predicateModulus.
	 */
	public static int getSeventyOne() {
		return 71;
	}

	public static int getZero() {
		return 0;
	}

	public static int getOne() {
		return 1;
	}

	public static int getTwo() {
		return 2;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and never checked, so any Throwable, checked or not, leaves here
		// as itself. The RuntimeException return type lets callers write throw sneakyThrow(e), so
		// the compiler knows that path ends.
		throw (T) thrown;
	}
}
