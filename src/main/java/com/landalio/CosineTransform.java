/*
 * Multiplies each source element by the cosine of an anchor element picked from its index times
 * order, taken modulo the anchor length; both arrays must be non-empty.
 */
package com.landalio;

public class CosineTransform {
    public static int guardAddend = 1;
    public static int guardModulus = 2;
    public static int guardState = 92;

    public static int guardValue() {
        return 5;
    }

    public double[] scaleByCosine(double[] anchor, double[] source, int order) {
        double[] result = new double[source.length];
        result[0] = source[0] * Math.cos(anchor[0]);
        int i = 1;
        while (i < source.length) {
            int i2 = i * order;
            if (i2 % anchor.length == 0) {
                result[i] = source[i] * Math.cos(anchor[0]);
            } else {
                // E.g. four elements each and order 1: i=1 gives remainder 1 and anchor index 3,
                // while i=3 gives anchor index 1.
                result[i] = source[i] * Math.cos(anchor[source.length - (i2 % anchor.length)]);
            }
            i++;
        }
        return result;
    }
}
