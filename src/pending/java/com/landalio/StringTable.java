/*
 * Holds a fixed set of string constants, each built once when the class initialises by passing a
 * prefix string and several computed characters to StringDecoder. Every character is a value from
 * one of the ConstantProvider classes XORed with a literal and cast to char, which keeps only the
 * low 16 bits. The field initialisers run top to bottom and the static block runs after them, so
 * constantText35 is produced last. The private constructor leaves only static access.
 */
package com.landalio;

public final class StringTable {

	/**
	 * Declared above the static block, so they already hold 75, 1 and 2 when that block reads
	 * them.
	 */
	public static int guardFactorA = 75;
	public static int guardFactorB = 1;
	public static int guardFactorC = 2;
	
	private StringTable() {}

	/**
	 * Fixed operands for the arithmetic check in the static block.
	 */
	public static int fixedTwo() {
		return 2;
	}

	public static int fixedTwentyTwo() {
		return 22;
	}

	/**
	 * decodeLong gets the prefix and three characters, decodeShort the prefix and two. Because of
	 * the char cast, only the low 16 bits of each literal affect the result, so a change in the
	 * upper bits does nothing.
	 */
	public static final String constantText01 = StringDecoder.decodeLong("", (char)(ConstantProviderD.nextInt() ^ 0xc3769794), (char)(ConstantProviderD.nextInt() ^ 0xc3769709), (char)(ConstantProviderB.getSeed() ^ 0xd7fcefc));
	/**
	 * Java evaluates these arguments left to right and the fields in source order, so if a
	 * provider returns a different value on each call, inserting, removing or moving a constant
	 * changes the characters every later constant receives.
	 */
	public static final String constantText02 = StringDecoder.decodeShort("", (char)(ConstantProviderD.nextInt() ^ 0xc376979a), (char)(ConstantProviderC.nextInt() ^ 0x69597224));
	public static final String constantText03 = StringDecoder.decodeLong("", (char)(ConstantProviderD.nextInt() ^ 0xc37697be), (char)(ConstantProviderD.nextInt() ^ 0xc37697ca), (char)(ConstantProviderB.getSeed() ^ 0xd7fcefb));
	public static final String constantText04 = StringDecoder.decodeLong("", (char)(ConstantProviderB.getSeed() ^ 0xd7fce68), (char)(ConstantProviderD.nextInt() ^ 0xc376978a), (char)(ConstantProviderB.getSeed() ^ 0xd7fcefa));
	public static final String constantText05 = StringDecoder.decodeLong("", (char)(ConstantProviderC.nextInt() ^ 0x6959725f), (char)(ConstantProviderA.getValue() ^ 0xcbaf2928), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a2));
	public static final String constantText06 = StringDecoder.decodeLong("", (char)(ConstantProviderC.nextInt() ^ 0x69597283), (char)(ConstantProviderB.getSeed() ^ 0xd7fce90), (char)(ConstantProviderD.nextInt() ^ 0xc3769708));
	public static final String constantText07 = StringDecoder.decodeLong("", (char)(ConstantProviderC.nextInt() ^ 0x69597236), (char)(ConstantProviderC.nextInt() ^ 0x6959725c), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a1));
	public static final String constantText08 = StringDecoder.decodeLong("", (char)(ConstantProviderC.nextInt() ^ 0x69597203), (char)(ConstantProviderB.getSeed() ^ 0xd7fce7b), (char)(ConstantProviderB.getSeed() ^ 0xd7fcefc));
	public static final String constantText09 = StringDecoder.decodeShort("", (char)(ConstantProviderD.nextInt() ^ 0xc37697fa), (char)(ConstantProviderC.nextInt() ^ 0x6959722c));
	public static final String constantText10 = StringDecoder.decodeLong("", (char)(ConstantProviderC.nextInt() ^ 0x695972a7), (char)(ConstantProviderB.getSeed() ^ 0xd7fce30), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a7));
	/**
	 * Operand order inside the XOR does not change its value, but the provider call is still made
	 * at this position in the argument list.
	 */
	public static final String constantText11 = StringDecoder.decodeLong("", (char)(ConstantProviderB.getSeed() ^ 0xd7fce7c), (char)(ConstantProviderB.getSeed() ^ 0xd7fce03), (char)(0x6959722c ^ ConstantProviderC.nextInt()));
	public static final String constantText12 = StringDecoder.decodeShort("", (char)(ConstantProviderB.getSeed() ^ 0xd7fce2f), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a3));
	public static final String constantText13 = StringDecoder.decodeLong("", (char)(ConstantProviderA.getValue() ^ 0xcbaf290a), (char)(ConstantProviderA.getValue() ^ 0xcbaf29d4), (char)(ConstantProviderC.nextInt() ^ 0x6959722b));
	/**
	 * Most constants pass an empty prefix; this one and seven below pass a single character as the
	 * first decoder argument instead.
	 */
	public static final String constantText14 = StringDecoder.decodeShort("*", (char)(ConstantProviderD.nextInt() ^ 0xc37697ec), (char)(ConstantProviderD.nextInt() ^ 0xc3769708));
	public static final String constantText15 = StringDecoder.decodeLong("", (char)(ConstantProviderD.nextInt() ^ 0xc37697ba), (char)(0xcbaf290a ^ ConstantProviderA.getValue()), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a5));
	public static final String constantText16 = StringDecoder.decodeShort("2", (char)(ConstantProviderA.getValue() ^ 0xcbaf29e3), (char)(ConstantProviderC.nextInt() ^ 0x6959722f));
	public static final String constantText17 = StringDecoder.decodeShort("", (char)(ConstantProviderA.getValue() ^ 0xcbaf29d0), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a0));
	public static final String constantText18 = StringDecoder.decodeShort("2", (char)(ConstantProviderC.nextInt() ^ 0x6959724c), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a9));
	public static final String constantText19 = StringDecoder.decodeShort("", (char)(ConstantProviderA.getValue() ^ 0xcbaf29c2), (char)(ConstantProviderD.nextInt() ^ 0xc376970e));
	public static final String constantText20 = StringDecoder.decodeShort("", (char)(ConstantProviderC.nextInt() ^ 0x69597226), (char)(ConstantProviderB.getSeed() ^ 0xd7fcefc));
	public static final String constantText21 = StringDecoder.decodeShort("", (char)(ConstantProviderA.getValue() ^ 0xcbaf293c), (char)(ConstantProviderD.nextInt() ^ 0xc376970d));
	public static final String constantText22 = StringDecoder.decodeShort("_", (char)(ConstantProviderA.getValue() ^ 0xcbaf29a8), (char)(ConstantProviderB.getSeed() ^ 0xd7fcef2));
	public static final String constantText23 = StringDecoder.decodeShort("", (char)(ConstantProviderD.nextInt() ^ 0xc37697b1), (char)(ConstantProviderD.nextInt() ^ 0xc3769708));
	public static final String constantText24 = StringDecoder.decodeLong("", (char)(ConstantProviderA.getValue() ^ 0xcbaf2913), (char)(ConstantProviderD.nextInt() ^ 0xc37697f0), (char)(ConstantProviderD.nextInt() ^ 0xc376970b));
	public static final String constantText25 = StringDecoder.decodeShort("2", (char)(ConstantProviderD.nextInt() ^ 0xc3769751), (char)(ConstantProviderC.nextInt() ^ 0x69597225));
	public static final String constantText26 = StringDecoder.decodeShort("", (char)(ConstantProviderA.getValue() ^ 0xcbaf29c0), (char)(ConstantProviderB.getSeed() ^ 0xd7fcef3));
	public static final String constantText27 = StringDecoder.decodeLong("", (char)(ConstantProviderD.nextInt() ^ 0xc3769767), (char)(ConstantProviderC.nextInt() ^ 0x695972b7), (char)(0xc376970e ^ ConstantProviderD.nextInt()));
	public static final String constantText28 = StringDecoder.decodeShort(";", (char)(ConstantProviderA.getValue() ^ 0xcbaf2966), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a4));
	public static final String constantText29 = StringDecoder.decodeLong(" ", (char)(ConstantProviderC.nextInt() ^ 0x6959729e), (char)(ConstantProviderC.nextInt() ^ 0x6959728e), (char)(ConstantProviderD.nextInt() ^ 0xc376970c));
	public static final String constantText30 = StringDecoder.decodeShort("", (char)(ConstantProviderD.nextInt() ^ 0xc37697ad), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a4));
	public static final String constantText31 = StringDecoder.decodeShort("", (char)(ConstantProviderC.nextInt() ^ 0x69597244), (char)(ConstantProviderD.nextInt() ^ 0xc376970a));
	public static final String constantText32 = StringDecoder.decodeLong("", (char)(ConstantProviderC.nextInt() ^ 0x69597230), (char)(ConstantProviderA.getValue() ^ 0xcbaf2906), (char)(ConstantProviderC.nextInt() ^ 0x6959722e));
	public static final String constantText33 = StringDecoder.decodeShort("", (char)(ConstantProviderA.getValue() ^ 0xcbaf29ed), (char)(0xcbaf29a8 ^ ConstantProviderA.getValue()));
	public static final String constantText34 = StringDecoder.decodeLong("|", (char)(ConstantProviderA.getValue() ^ 0xcbaf2997), (char)(ConstantProviderD.nextInt() ^ 0xc376975a), (char)(ConstantProviderA.getValue() ^ 0xcbaf29a5));

	/**
	 * A blank final, so Java requires exactly one assignment; the static block makes it after
	 * every initialiser above has run.
	 */
	public static final String constantText35;

	static {
		// Computing the first key before the check keeps its provider call ahead of the second
		// key's, the same order the field initialisers use.
		char firstKey = (char)(ConstantProviderB.getSeed() ^ 0xd7fcee8);
		int factor = guardFactorA;
		if ((guardFactorB + factor) * factor % fixedTwo() != 0) {
			guardFactorA = fixedTwentyTwo();
			guardFactorB = fixedTwentyTwo();
		}
		// Like most fields above, it passes an empty prefix and two keys to decodeShort.
		constantText35 = StringDecoder.decodeShort("", firstKey, (char)(ConstantProviderA.getValue() ^ 0xcbaf29a6));
	}
 }
