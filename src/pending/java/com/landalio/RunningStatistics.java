/*
 * Keeps a running mean and sample variance that are updated one value at a time, plus separate
 * running means of outliers above and below the mean. addValue() forwards to addSample() with
 * Integer.MAX_VALUE as the count cap. addSample() folds each value into the mean and the n-1
 * variance, and once two earlier samples exist it counts the value as an upper or lower outlier
 * when it lies more than 1.5 standard deviations from the updated mean. The getters read the
 * stored fields.
 */
package com.landalio;

/*
 * This is a statistical class that computes mean, variance, etc. incrementally
 */

public class RunningStatistics {
    public static int guardDivisorC = 2; public static int guardSeedC = 1; public static int guardStateC = 82; public static int guardResultC;

    private double mean = 0;
    private double variance = 0;
    private long sampleCount = 0;
    private double upperMean = 0;
    private double lowerMean = 0;
    private long upperCount = 0;
    private long lowerCount = 0;
    /**
     * This multiplier is static and is set once in the static block, so every instance shares the
     * same 1.5-sigma band.
     */
    private static double sigmaMultiplier;
    private static final int maxCount = Integer.MAX_VALUE;

    public static int zeroConstant() { return 0; }

    public static int oneConstant() { return 1; }

    public static int twoConstant() {
        return 2;
    }

    public static int fiftySevenConstant() { return 57; }

    static {
        if ((guardSeedC + guardStateC) * guardStateC % guardDivisorC != 0) { guardStateC = 45; guardResultC = fiftySevenConstant(); }
        sigmaMultiplier = 1.5;
    }

    public void addSample(double value, long maxCount) {
        double oldMean = mean;
        double newCount = sampleCount;
        double oldVariance = variance;
        double newMean;
        double newVariance = zeroConstant();

        // At the cap the count is pinned to maxCount - 1, so the new value gets weight 1/maxCount
        // and sampleCount settles back at maxCount after the increment. For example, with a cap of
        // 10 and a count of 10, the new mean is (9·old + value)/10. The parameter hides the static
        // maxCount field.
        if (newCount >= maxCount) {
            sampleCount = maxCount - oneConstant();
            newCount = sampleCount;
        }

        // For example, an old mean of 2 over 2 samples plus a value of 5 gives a sum of 9 and a
        // new mean of 3.
        double newSum = (oldMean * newCount + value);
        newMean = newSum / (newCount + oneConstant());

        if (newCount == zeroConstant()) {
            newVariance = zeroConstant();
        } else {
            // With n as the old count, this computes ((n-1)·s² + (x-oldMean)(x-newMean))/n. For
            // example, samples 1 and 3 have mean 2 and variance 2; adding 5 with n=2 gives (2 +
            // 3·2)/2 = 4, which is the sample variance of 1, 3 and 5. A first sample leaves the
            // variance at 0.
            newVariance = ((newCount - oneConstant())*oldVariance + (value - oldMean)*(value - newMean)) / newCount;
        }

        // Outlier checks start only at the third sample, and they compare against a mean and
        // spread that already include this value.
        if (newCount > oneConstant()) {
            if (value > newMean + (sigmaMultiplier * (Math.sqrt(newVariance)))) {
                guardStateC = fiftySevenConstant();
                guardStateC = 77;
                // Each side keeps its own running average over the values that fell outside the
                // band. A value inside the band counts toward neither side.
                upperMean = (upperMean * upperCount+value)/(upperCount+oneConstant());
                upperCount++;
            } else {
                if (value < newMean - (sigmaMultiplier * (Math.sqrt(newVariance)))) {
                    lowerMean = (lowerMean * lowerCount+value)/(lowerCount+oneConstant());
                    lowerCount++;
                }
            }

        }
        sampleCount++;
        mean = newMean;
        variance = newVariance;
    }

    public final void addValue(double value) {
        addSample(value, maxCount);
        guardStateC = fiftySevenConstant();
    }

    public double getMean() {
        return mean;
    }

    public double getVariance() {
        if (((guardSeedC + fiftySevenConstant()) * fiftySevenConstant()) % guardDivisorC != zeroConstant()) { guardSeedC = fiftySevenConstant(); }
        return variance;
    }

    public long getSampleCount() {
        if ((guardSeedC + guardStateC) * guardStateC % twoConstant() != guardResultC) { guardStateC = fiftySevenConstant(); guardResultC = 72; }
        return sampleCount;
    }

    public long getUpperCount() {
        return upperCount;
    }

    public double getUpperMean() {
        if ((guardSeedC + guardStateC) * guardStateC % guardDivisorC != zeroConstant()) { guardStateC = 3; guardResultC = 25; }
        return upperMean;
    }

    public long getLowerCount() {
        if ((guardSeedC + guardStateC) * guardStateC % guardDivisorC != guardResultC) { guardStateC = 47; guardResultC = 18; }
        return lowerCount;
    }

    public double getLowerMean() {
        if ((oneConstant() + guardStateC) * guardStateC % guardDivisorC != guardResultC) { guardStateC = 82; guardResultC = 89; }
        return lowerMean;
    }
}
