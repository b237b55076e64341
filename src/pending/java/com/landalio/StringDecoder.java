/*
 * Turns encoded strings back into text by sending each call to one of ten two-argument or eight
 * three-argument decoders, picked by a table index passed with the call. The first decodeShort or
 * decodeLong call builds both decoder lists once and shuffles them with a Random seeded from seed,
 * so the decoder behind an index depends on the seed and on the order the lists are filled. Each
 * decoder walks the input value by value, turns each value into an offset inside its
 * CharRangeCategory, moves that offset, and maps it back. The move is built from shift and
 * position, plus a salt for the long decoders and the key table for four of them. Results are
 * interned, and an exception during lookup or decoding yields an empty string.
 */
package com.landalio;

import arithmetic.ModularMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StringDecoder {

	/**
	 * Filled and shuffled only by initTables; the char tableId given to decodeShort is used
	 * directly as an index into these ten entries.
	 */
	private static List<ShortDecoder> shortDecoders;
	/**
	 * Filled and shuffled only by initTables; decodeLong indexes these eight entries with its char
	 * tableId.
	 */
	private static List<LongDecoder> longDecoders;
	/**
	 * Handed out by getKeyTable as the same array. It stays null until initTables runs, and
	 * decoders reached through decodeShort or decodeLong always run after initTables has set it.
	 */
	private static char[] keyTable;

	// Counters of the opaque predicates; they never change the decoded output
	public static boolean initialized = true;
	public static int gateBase = 1;
	public static int gateValue = 19;
	public static int modulus = 2;
	public static int gateTarget;
	/**
	 * Seeds the shuffle of both decoder lists. Only initTables reads it, so a setSeed call changes
	 * the mapping only if it comes before the first decode.
	 */
	private static int seed;

	static {
		// With the starting values this is (1 + 19) * 19 % 2 = 380 % 2 = 0, equal to the default
		// gateTarget of 0, so the branch is skipped. In general n * (n + 1) is even for any int n,
		// so these modulus-2 checks give 0 as long as modulus stays 2.
		int checkVal = gateBase + gateValue;
		if (checkVal * gateValue % modulus != gateTarget) {
			gateValue = getEightySeven();
			gateTarget = 75;
			int eightySeven = getEightySeven();
			if ((gateBase + eightySeven) * eightySeven % modulus != 0) {
				gateValue = 71;
				gateTarget = 8;
			}
		}
		// Default seed used when setSeed is never called.
		seed = 100;
	}

	/**
	 * Builds the tables if needed, then picks the long decoder by tableId. A char index of 8 or
	 * more throws IndexOutOfBoundsException, which is caught like any exception from the decoder
	 * and returned as an empty string.
	 */
	private static String decodeFromLongTable(String hash, char param, char rand, char tableId) {

		// Must run before the get below, because both lists are null until the first initTables
		// call.
		initTables();

		int gCheck = gateValue + gateBase;
		if (gCheck * gateValue % modulus != gateTarget) {
			// The result of ModularMath.compute only decides whether gate fields are reassigned;
			// the decode below runs either way with the same arguments.
			if (ModularMath.compute(gateValue, gateBase, gateValue, modulus) != 0) {
				gateValue = getEightySeven();
				gateTarget = getEightySeven();
			}
			gateValue = getEightySeven();
			gateTarget = getEightySeven();
		}

		try {
			return longDecoders.get(tableId).decode(hash, param, rand);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Accepts 0 through 128 inclusive; any other value, such as -5 or 200, is stored as 0.
	 */
	public static void setSeed(int seed) {
		if (seed > 128 || seed < 0) {
			int gCheck = gateBase + gateValue;
			if (gCheck * gateValue % modulus != 0) {
				gateValue = 97;
				gateBase = getEightySeven();
				int eightySeven = getEightySeven();
				if ((gateBase + eightySeven) * eightySeven % modulus != 0) {
					gateValue = getEightySeven();
					gateBase = 21;
				}
			}
			// This assigns the parameter, which shadows the field, so the clamped 0 is what the
			// next line stores.
			seed = 0;
		}
		StringDecoder.seed = seed;
	}

	/**
	 * The body runs once: initialized starts true, is cleared here, and every later call returns
	 * at the guard. Because the method is synchronized, threads that make their first decode at
	 * the same time wait here instead of building the lists twice.
	 */
	private synchronized static void initTables() {

		if (!initialized) {
			return;
		}

		// Cleared before the lists are filled. Other threads still cannot see half-built lists,
		// because they block on the synchronized method until this call returns.
		initialized = false;

		keyTable = "KEY_TABLE_PLACEHOLDER".toCharArray();

		// The add order below fixes which decoder sits at each index before shuffling. Reordering
		// or inserting entries changes the index each encoded string must carry.
		shortDecoders = new ArrayList<>(10);
		longDecoders = new ArrayList<>(8);

		shortDecoders.add(new SubtractShiftDecoder());
		shortDecoders.add(new SubtractDoubleShiftDecoder());
		shortDecoders.add(new SubtractTripleShiftDecoder());
		shortDecoders.add(new AddShiftDecoder());
		shortDecoders.add(new AddDoubleShiftDecoder());
		shortDecoders.add(new AddTripleShiftDecoder());
		shortDecoders.add(new AddXorDecoder());
		shortDecoders.add(new SubtractXorDecoder());
		shortDecoders.add(new SubtractKeyDecoder());
		shortDecoders.add(new AddKeyDecoder());

		longDecoders.add(new SubtractShiftAddSaltDecoder());
		longDecoders.add(new AddShiftSubtractSaltDecoder());

		// This check sits between additions but changes only gate fields, so it does not alter the
		// list order.
		int gCheck = gateBase + gateValue;
		if (gCheck * gateValue % modulus != gateTarget) {
			gateValue = 9;
			if ((9 + getOne()) * gateValue % modulus != gateTarget) {
				gateValue = getEightySeven();
				gateTarget = getEightySeven();
			}
			gateTarget = getEightySeven();
		}
		longDecoders.add(new SubtractShiftSaltDecoder());

		longDecoders.add(new AddShiftSaltDecoder());
		longDecoders.add(new AddScaledXorDecoder());

		longDecoders.add(new SubtractScaledXorDecoder());
		longDecoders.add(new SubtractScaledKeyDecoder());
		longDecoders.add(new AddScaledKeyDecoder());

		// rnd is created from seed, and the check that follows never draws from it, so the
		// short-list permutation depends only on seed.
		Random rnd = new Random(seed);
		int gM = gateBase + gateValue;
		if (gM * gateValue % modulus != 0) {
			gateValue = getEightySeven();
			gateTarget = getEightySeven();
		}
		// Both shuffles start from a Random seeded with the same value, so for a given seed the
		// mapping from index to decoder is the same on every run. The long list gets a fresh
		// Random rather than continuing rnd.
		Collections.shuffle(shortDecoders, rnd);
		Collections.shuffle(longDecoders, new Random(seed));
	}

	/**
	 * Returns the shared keyTable array itself, not a copy, so callers must not write into it. The
	 * gate checks after the read do not change what is returned.
	 */
	public static char[] getKeyTable() {
		char[] result = keyTable;
		int gCheck = gateValue + gateBase;
		if (gCheck * gateValue % modulus != 0) {
			gateValue = 22;
			gateTarget = getEightySeven();
		}
		int anchor = gateValue + gateBase;
		if (anchor * gateValue % modulus != 0) {
			gateValue = getEightySeven();
			gateTarget = getEightySeven();
		}
		return result;
	}

	/**
	 * Decodes through the shuffled long table and interns the result, so equal decoded strings
	 * share one instance; a failed lookup returns the interned empty string.
	 */
	public static String decodeLong(String hash, char param, char rand, char tableId) {
		String result = decodeFromLongTable(hash, param, rand, tableId).intern();

		int inGate = getEightySeven() + gateBase;
		if (getEightySeven() * inGate % modulus != gateTarget) {
			gateValue = 62;
			gateTarget = getEightySeven();
			int gCheck = gateBase + gateValue;
			if (gCheck * gateValue % modulus != 0) {
				gateValue = 33;
				gateTarget = 24;
			}
		}

		return result;
	}

	/**
	 * Same flow as decodeFromLongTable for the short list: initialize, index by tableId (valid
	 * values 0 to 9), and turn any exception into an empty string. Here the gate check runs only
	 * after a successful decode.
	 */
	private static String decodeFromShortTable(String hash, char param, char tableId) {

		initTables();

		String value;
		try {
			value = shortDecoders.get(tableId).decode(hash, param);
		} catch (Exception e) {
			return "";
		}

		int gCheck = gateValue + gateBase;
		if (gCheck * gateValue % modulus != gateTarget) {
			gateValue = getEightySeven();
			gateTarget = getEightySeven();
		}

		return value;
	}

	/**
	 * Public entry for the ten two-argument decoders. The gate check before the lookup never
	 * touches hash, param or tableId.
	 */
	public static String decodeShort(String hash, char param, char tableId) {
		int gCheck = gateValue + gateBase;
		if (gCheck * gateValue % modulus != getZero()) {
			gCheck = getOne() + gateValue;
			if (gCheck * gateValue % modulus != 0) {
				gateValue = 5;
				gateTarget = 91;
			}
			gateValue = 14;
			gateTarget = 0;
		}
		return decodeFromShortTable(hash, param, tableId).intern();
	}

	/**
	 * Constant helpers that the gate expressions use in place of literals.
	 */
	public static int getOne() {
		return 1;
	}

	public static int getEightySeven() {
		return 87;
	}

	public static int getTwo() {
		return 2;
	}

	public static int getZero() {
		return 0;
	}

	/**
	 * Long decoder that adds a key-table term mixed with shift, position and salt to each offset.
	 */
	public static class AddScaledKeyDecoder extends LongDecoder {
		/**
		 * Each nested decoder declares its own gate fields. These hide the outer class fields of
		 * the same names, so its checks change only its own counters.
		 */
		public static int gateTarget;
		public static int gateValue = 35;
		public static int modulus = 2;
		public static int gateBase = 1;

		public static int getOne() {
			return 1;
		}

		public static int getTwo() {
			return 2;
		}

		public static int getNinetyNine() {
			return 99;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			// Sized to the input's char count; the final String uses only the first i slots, so
			// any unused slots are dropped.
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				// The gate check reads and writes only this class's fields; shift, salt, i and the
				// output values are left unchanged.
				int value = gateValue;
				if ((gateBase + value) * value % getTwo() != gateTarget) {
					gateValue = getNinetyNine();
					gateTarget = 3;
				}
				int codePoint = reader.nextChar();
				// The category found from the encoded value is also the one used to map the
				// adjusted offset back.
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int offset = category.toOffset(codePoint);
				char[] key = StringDecoder.getKeyTable();
				// Both calls return the same shared array: one is indexed and the other supplies
				// the length for the modulo, so the key repeats every key-length positions.
				char[] keyForLength = StringDecoder.getKeyTable();
				int value1 = gateValue;
				if ((getOne() + value1) * value1 % modulus != 0) {
					gateValue = 62;
					gateTarget = 6;
				}
				// Because + binds tighter than ^, this adds key[i % length] ^ (2*shift + i*salt).
				// With shift 3, salt 2, i 1 and a key char of value 10, the sum is 8, and 10 ^ 8 =
				// 2, so the offset grows by 2.
				codePoints[i] = category.fromOffset(offset + (key[i % keyForLength.length] ^ shift + shift + i * salt));
				i++;
			}
			// new String(int[], offset, count) treats entries as code points; an invalid one
			// throws IllegalArgumentException, which decodeFromLongTable turns into an empty
			// string.
			return new String(codePoints, 0, i);
		}
	}

	/**
	 * Long decoder that subtracts a key-table term mixed with position, salt and shift.
	 */
	public static class SubtractScaledKeyDecoder extends LongDecoder {
		public static int gateTarget;
		public static int modulus = 2;
		public static int gateValue = 48;
		public static int gateBase = 1;

		public static int getSeven() {
			return 7;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int value = gateValue;
			if ((gateBase + value) * value % modulus != 0) {
				gateValue = getSeven();
				gateTarget = 61;
			}
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (true) {
				boolean hasNext = reader.hasNext();
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != gateTarget) {
					gateValue = getSeven();
					gateTarget = 26;
				}
				// hasNext is read before the gate check but tested after it, so an empty input
				// returns an empty string on the first pass.
				if (!hasNext) {
					return new String(codePoints, 0, i);
				}
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Subtracts key[i % length] ^ (i*salt + shift). With i 2, salt 4, shift 1 and a
				// key char of value 12, the sum is 9, and 12 ^ 9 = 5, so the offset drops by 5.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint)
						- (StringDecoder.getKeyTable()[i % StringDecoder.getKeyTable().length] ^ i * salt + shift));
				i++;
			}
		}
	}

	/**
	 * Long decoder that subtracts the position-scaled salt XORed with shift; it does not use the
	 * key table.
	 */
	public static class SubtractScaledXorDecoder extends LongDecoder {
		public static int gateBase = 1;
		public static int gateValue = 62;
		public static int modulus = 2;

		public static int getFiftyNine() {
			return 59;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int value = gateValue;
				if ((gateBase + value) * value % modulus != 0) {
					gateValue = getFiftyNine();
					gateBase = getFiftyNine();
				}
				int offset = category.toOffset(codePoint);
				int fiftyNine = getFiftyNine();
				if ((gateBase + fiftyNine) * fiftyNine % modulus != 0) {
					gateBase = 13;
				}
				// * binds tighter than ^, so this is offset - ((i*salt) ^ shift). With i 2, salt 3
				// and shift 5, 6 ^ 5 = 3 is subtracted.
				codePoints[i] = category.fromOffset(offset - (i * salt ^ shift));
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class AddScaledXorDecoder extends LongDecoder {
		public static int gateBase = 1;
		public static int gateValue = 24;
		public static int gateTarget;
		public static int modulus = 2;

		public static int getThirtyFive() {
			return 35;
		}

		public static int getOne() {
			return 1;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// The same amount as in SubtractScaledXorDecoder, but added. At i 0 the salt drops
				// out, and the offset grows by shift itself.
				int shifted = category.toOffset(codePoint) + (i * salt ^ shift);
				int thirtyFive = getThirtyFive();
				int sum = getOne() + thirtyFive;
				if (getThirtyFive() * sum % modulus != gateTarget) {
					gateValue = 45;
					gateTarget = getThirtyFive();
				}
				codePoints[i] = category.fromOffset(shifted);
				i++;
				int value = gateValue;
				if ((gateBase + value) * value % modulus != gateTarget) {
					gateValue = 83;
					gateTarget = getThirtyFive();
				}
			}
			return new String(codePoints, 0, i);
		}
	}

	/**
	 * Short decoder that adds a key-table term mixed with shift and position.
	 */
	public static class AddKeyDecoder extends ShortDecoder {
		public static int gateBase = 1;
		public static int gateValue = 27;
		public static int gateTarget;
		public static int modulus = 2;

		public static int getSeventyEight() {
			return 78;
		}

		public static int getTwo() {
			return 2;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Adds key[i % length] ^ (2*shift + i). With shift 4, i 1 and a key char of value
				// 7, the sum is 9, and 7 ^ 9 = 14 is added.
				int decoded = category.fromOffset(category.toOffset(codePoint)
						+ (StringDecoder.getKeyTable()[i % StringDecoder.getKeyTable().length] ^ shift + shift + i));
				int value = gateValue;
				if ((gateBase + value) * value % modulus != gateTarget) {
					gateValue = getSeventyEight();
					gateTarget = getSeventyEight();
				}
				codePoints[i] = decoded;
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class SubtractKeyDecoder extends ShortDecoder {
		public static int gateBase = 1;
		public static int gateTarget;
		public static int gateValue = 42;
		public static int modulus = 2;

		public static int getOne() {
			return 1;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int offset = category.toOffset(codePoint);
				char[] key = StringDecoder.getKeyTable();
				int keyIndex = i % StringDecoder.getKeyTable().length;
				int sum = getOne() + gateBase;
				if (getOne() * sum % modulus != gateTarget) {
					gateValue = 51;
					gateTarget = 86;
				}
				// Subtracts key[keyIndex] ^ (shift + i), one shift fewer than AddKeyDecoder uses.
				// With shift 4, i 1 and a key char of value 7, 7 ^ 5 = 2 is removed.
				codePoints[i] = category.fromOffset(offset - (key[keyIndex] ^ shift + i));
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class SubtractXorDecoder extends ShortDecoder {
		public static int gateBase = 1;
		public static int gateValue = 4;
		public static int modulus = 2;

		public static int getThree() {
			return 3;
		}

		public static int getOne() {
			return 1;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int value = gateValue;
				if ((getOne() + value) * value % modulus != 0) {
					gateValue = 87;
					gateBase = getThree();
				}
				// Subtracts shift ^ i, so the amount changes with position: shift 6 removes 6, 7,
				// 4 and 5 for i 0 to 3.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint) - (shift ^ i));
				i++;
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != 0) {
					gateValue = getThree();
					gateBase = getThree();
				}
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class AddXorDecoder extends ShortDecoder {
		public static int gateTarget;
		public static int gateBase = 1;
		public static int modulus = 2;
		public static int gateValue = 64;

		public static int getSixtyNine() {
			return 69;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				int value = gateValue;
				if (value * (gateBase + value) % modulus != 0) {
					gateValue = 14;
					gateBase = 11;
				}
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Adds shift ^ i, the same per-position amount that SubtractXorDecoder removes.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint) + (shift ^ i));
				i++;
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != gateTarget) {
					gateValue = getSixtyNine();
					gateTarget = getSixtyNine();
				}
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class AddShiftSaltDecoder extends LongDecoder {
		public static int modulus = 2;
		public static int gateValue = 35;
		public static int gateTarget;
		public static int gateBase = 1;

		public static int getFour() {
			return 4;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int value = gateValue;
			if ((gateBase + value) * value % modulus != 0) {
				gateValue = getFour();
				gateBase = 78;
			}
			int i = 0;
			while (true) {
				boolean hasNext = reader.hasNext();
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != gateTarget) {
					gateValue = 3;
					gateTarget = getFour();
				}
				if (!hasNext) {
					return new String(codePoints, 0, i);
				}
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Adds shift + i + salt. With shift 10 and salt 3, the offset at i 2 grows by 15.
				codePoints[i] = category.fromOffset(shift + i + category.toOffset(codePoint) + salt);
				i++;
			}
		}
	}

	public static class SubtractShiftSaltDecoder extends LongDecoder {
		public static int gateValue = 39;
		public static int modulus = 2;
		public static int gateBase = 1;
		public static int gateTarget;

		public static int getSeventyFour() {
			return 74;
		}

		public static int getOne() {
			return 1;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int value = gateValue;
			if ((getOne() + value) * gateValue % modulus != gateTarget) {
				gateValue = 45;
				gateTarget = getSeventyFour();
			}
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != 0) {
					gateValue = 14;
					gateTarget = getSeventyFour();
				}
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Subtracts shift + i + salt in total, the reverse of the amount
				// AddShiftSaltDecoder adds. With shift 10, salt 3 and i 2, 15 is removed.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint) - (shift + i) - salt);
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class AddShiftSubtractSaltDecoder extends LongDecoder {
		public static int gateBase = 1;
		public static int gateValue = 49;
		public static int modulus = 2;

		public static int getSeven() {
			return 7;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int seven = getSeven();
			if ((gateBase + seven) * seven % modulus != 0) {
				gateBase = getSeven();
			}
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Adds shift + i and subtracts salt. With shift 10, salt 3 and i 2, the net change
				// is +9.
				codePoints[i] = category.fromOffset(shift + i + category.toOffset(codePoint) - salt);
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class SubtractShiftAddSaltDecoder extends LongDecoder {
		public static int gateValue = 42;
		public static int gateBase = 1;
		public static int modulus = 2;
		public static int gateTarget;

		public static int getThree() {
			return 3;
		}

		@Override
		public String decode(String encoded, char shift, char salt) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int offset = category.toOffset(codePoint);
				int value = gateValue;
				if ((gateBase + value) * value % modulus != gateTarget) {
					gateValue = getThree();
					gateTarget = 43;
				}
				int shiftIndex = shift + i;
				int sum = getThree() + gateBase;
				if (getThree() * sum % modulus != gateTarget) {
					gateTarget = 58;
				}
				// Subtracts shift + i and adds salt. With shift 10, salt 3 and i 2, the net change
				// is -9, the reverse of AddShiftSubtractSaltDecoder.
				codePoints[i] = category.fromOffset(offset - shiftIndex + salt);
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	/**
	 * Contract for the eight three-argument decoders chosen by decodeLong; shift and salt receive
	 * the caller's param and rand.
	 */
	public abstract static class LongDecoder {
		public abstract String decode(String encoded, char shift, char salt);
	}

	public static class AddTripleShiftDecoder extends ShortDecoder {
		public static int gateValue = 22;
		public static int gateBase = 1;
		public static int modulus = 2;
		public static int gateTarget;

		public static int getZero() {
			return 0;
		}

		public static int getTwentySeven() {
			return 27;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Adds 3*shift + i; shift 5 at i 2 adds 17.
				codePoints[i] = category.fromOffset(shift + shift + shift + i + category.toOffset(codePoint));
				i++;
				int value = gateValue;
				int base = gateBase;
				int mod = modulus;
				if ((value + base) * value % mod != gateTarget) {
					gateValue = 64;
					gateTarget = 21;
					// This nested check only decides which constants land in the gate fields; the
					// value already stored in codePoints is unaffected.
					if (ModularMath.compute(64, base, 64, mod) != getZero()) {
						gateValue = 62;
						gateTarget = getTwentySeven();
					}
				}
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class AddDoubleShiftDecoder extends ShortDecoder {
		public static int gateValue = 31;
		public static int gateBase = 1;
		public static int modulus = 2;
		public static int gateTarget;

		public static int getThirtyOne() {
			return 31;
		}

		public static int getZero() {
			return 0;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int value = gateValue;
				if ((gateBase + value) * value % modulus != gateTarget) {
					gateValue = 41;
					gateTarget = getThirtyOne();
				}
				// Adds 2*shift + i; shift 5 at i 2 adds 12.
				codePoints[i] = category.fromOffset(shift + shift + i + category.toOffset(codePoint));
				i++;
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != getZero()) {
					gateValue = getThirtyOne();
					gateBase = getThirtyOne();
				}
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class AddShiftDecoder extends ShortDecoder {
		public static int gateBase = 1;
		public static int gateValue = 96;
		public static int modulus = 2;

		public static int getNinetySeven() {
			return 97;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int value = gateValue;
				if ((gateBase + value) * value % modulus != 0) {
					gateValue = getNinetySeven();
					gateBase = getNinetySeven();
				}
				int offset = category.toOffset(codePoint);
				int shiftIndex = shift + i;
				int value1 = gateValue;
				if ((gateBase + value1) * value1 % modulus != 0) {
					gateValue = getNinetySeven();
					gateBase = 30;
				}
				// Adds shift + i, so shift 5 adds 5, 6 and 7 to the first three values.
				codePoints[i] = category.fromOffset(offset + shiftIndex);
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class SubtractTripleShiftDecoder extends ShortDecoder {
		public static int gateTarget;
		public static int modulus = 2;
		public static int gateValue = 56;
		public static int gateBase = 1;

		public static int getOne() {
			return 1;
		}

		public static int getSix() {
			return 6;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Subtracts 3*shift + i, the reverse of the amount AddTripleShiftDecoder adds.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint) - (shift + shift + shift + i));
				i++;
			}
			// Built before the gate check, so that check cannot change the returned text.
			String result = new String(codePoints, 0, i);
			int value = gateValue;
			if ((getOne() + value) * gateValue % modulus != gateTarget) {
				gateValue = 79;
				gateTarget = 97;
			}
			return result;
		}
	}

	public static class SubtractDoubleShiftDecoder extends ShortDecoder {
		public static int gateBase = 1;
		public static int gateValue = 12;
		public static int gateTarget;
		public static int modulus = 2;

		public static int getSeventyEight() {
			return 78;
		}

		@Override
		public String decode(String encoded, char shift) {
			int[] codePoints = new int[encoded.length()];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				// Subtracts 2*shift + i, the reverse of the amount AddDoubleShiftDecoder adds.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint) - (shift + shift + i));
				i++;
				int sum = getSeventyEight() + gateBase;
				int product = getSeventyEight() * sum;
				int mod = modulus;
				int remainder = product % mod;
				int target = gateTarget;
				if (remainder != target) {
					int value = gateValue;
					if (ModularMath.compute(value, gateBase, value, mod) != target) {
						gateValue = getSeventyEight();
						gateTarget = getSeventyEight();
					}
					gateTarget = getSeventyEight();
				}
			}
			return new String(codePoints, 0, i);
		}
	}

	public static class SubtractShiftDecoder extends ShortDecoder {
		public static int modulus = 2;
		public static int gateValue = 38;
		public static int gateTarget;
		public static int gateBase = 1;

		public static int getEight() {
			return 8;
		}

		@Override
		public String decode(String encoded, char shift) {
			int length = encoded.length();
			int value = gateValue;
			if ((gateBase + value) * value % modulus != 0) {
				gateValue = getEight();
				gateBase = 53;
			}
			int[] codePoints = new int[length];
			StringCharReader reader = new StringCharReader(encoded);
			int i = 0;
			while (reader.hasNext()) {
				int codePoint = reader.nextChar();
				CharRangeCategory category = CharRangeCategory.categoryOf(codePoint);
				int sum = getEight() + gateBase;
				if (getEight() * sum % modulus != gateTarget) {
					gateValue = 58;
					gateTarget = 92;
				}
				// Subtracts shift + i, the reverse of AddShiftDecoder; shift 5 removes 5, 6 and 7
				// from the first three values.
				codePoints[i] = category.fromOffset(category.toOffset(codePoint) - (shift + i));
				i++;
			}
			return new String(codePoints, 0, i);
		}
	}

	/**
	 * Contract for the ten two-argument decoders chosen by decodeShort; shift receives the
	 * caller's param.
	 */
	public abstract static class ShortDecoder {
		public abstract String decode(String encoded, char shift);
	}
}
