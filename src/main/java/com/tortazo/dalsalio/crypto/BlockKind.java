/*
 * Maps a flag word to one of three shared BlockKind instances, and declares the abstract size,
 * width, flag and level queries that each kind implements. The static block builds the instances
 * once, next to public static counters that parity checks read and may rewrite.
 */
package com.tortazo.dalsalio.crypto;

public abstract class BlockKind
{
	public static int baseOne = 0x1;
	public static int divisor;
	public static int seedValue;
	public static int expectedValue;

	public static final BlockKind zeroKind;
	public static final BlockKind defaultKind;
	public static final BlockKind fallbackKind;

	static {
		seedValue = 43;
		divisor = 2;
		zeroKind = new AsciiRange();
		defaultKind = new TwoByteRange();
		int currentSeed = seedValue;
		if ((baseOne + currentSeed) * currentSeed % divisor != expectedValue) {
			int one = constantOne();
			if ((baseOne + one) * one % divisor != 0) {
				seedValue = constantOne();
				expectedValue = constantOne();
			}
			seedValue = 11;
			expectedValue = 29;
		}
		fallbackKind = new ThreeByteRange();
	}

	/**
	 * Flags 0 give defaultKind. Otherwise, bits in 0xf800 are tested before bits in 0x780, so
	 * 0x0880 gives fallbackKind, 0x0100 gives defaultKind and 0x007F gives zeroKind.
	 */
	public static BlockKind forFlags(int flags)
	{
		if (flags == 0)
			return defaultKind;

		int currentSeed = seedValue;
		if ((baseOne + currentSeed) * currentSeed % divisor != expectedValue) {
			seedValue = constantOne();
			expectedValue = constantOne();
		}

		if ((0xf800 & flags) != 0) {
			BlockKind kind = fallbackKind;
			int latestSeed = seedValue;
			if ((baseOne + latestSeed) * latestSeed % divisor != expectedValue) {
				seedValue = 52;
				expectedValue = 14;
			}
			return kind;
		}

		if ((flags & 0x780) != 0)
			return defaultKind;

		return zeroKind;
	}

	public static int constantOne() { return 1; }

	public abstract int computeSize(int length);

	public abstract int measureWidth(int codePoint);

	public abstract boolean hasFlag(int flags);

	public abstract int getLevel();

}
