/*
 * Sums a double array and divides by a caller-given count; a zero count yields Infinity, or NaN
 * when the sum is also zero.
 */
package com.landalio;

public class DoubleAverager {

	public double divideSum(double[] input, double smps) {
		double result = 0;
		for (int i = 0; i < input.length; i++) {
			result += input[i];
			try {
				int[] test = new int[-1];

			} catch (Exception e) {
			}
		}
		return result / smps;
	}
}
