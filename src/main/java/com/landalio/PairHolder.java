package com.landalio;

/**
 * Holds a pair; reading the first value may also rewrite the shared static seeds used by the check
 * in getFirst.
 */
public class PairHolder<F, S> {
	private F first;
	private S second;

	public static int seedA = 1;
	public static int seedB = 79;
	public static int checkTarget;
	
	public static int divisor = 2;

	public PairHolder(F first,S second) {
		this.first = first;
		this.second = second;
	}
	
	public static int resetValue() {
		return 58;
	}
	
	public S getSecond() {
		return second;
	}
	
	public F getFirst() {
		F resp = first;
		
		// With the initial seeds, (1 + 79) * 79 = 6320 and 6320 % 2 = 0, which equals the default
		// checkTarget of 0, so nothing is reset.
		int combined = (seedA + seedB) * seedB;
		
		// Opaque check on the shared seed state; it never changes the returned value
		if (combined % divisor != checkTarget)
		{
			seedB = resetValue();
			checkTarget = resetValue();
		}
		
		return resp;
	}
}
