/*
 * Accumulates a stream of double or long samples and reports descriptive statistics. Mean,
 * variance, standard deviation, skewness and excess kurtosis come from moment sums updated on each
 * add, while median, percentiles, mode and a histogram come from the kept sample lists. addValue
 * and addLong share one count and one set of moments but store their samples separately, and each
 * query picks one of the two stores. median sorts the list in place, which toJson and toJsonArray
 * rely on before asking for percentiles without sorting. The static guard fields are only read and
 * reassigned by checks spread through the methods, and they feed no statistic.
 */
package com.landalio;

import com.landalio.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RunningStatistics {
    // Counters of an integrity check that is evaluated throughout the class.
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public static int guardValue;
    public static int guardExpected;

    /**
     * Assigned once in the static initializer from StringDecoder.decodeShort, using characters
     * derived at class load from the constant providers.
     */
    private static final String str;

    /**
     * One count for both add paths, so mixing addValue and addLong yields moments over the
     * combined stream.
     */
    private long count;
    private double minValue;
    private double maxValue;
    /**
     * m2, m3 and m4 are running sums of the second, third and fourth powers of deviations from the
     * mean; the getters divide them by count or count - 1.
     */
    private double mean;
    private double m2;
    private double m3;
    private double m4;
    /**
     * Holds only values from addValue; addLong values go to longSamples and integerCounts.
     */
    private ArrayList<Double> samples;
    private ArrayList<Long> longSamples;
    /**
     * Exact frequency of each long value, used as the long-side histogram and mode.
     */
    private HashMap<Long, Long> integerCounts;
    /**
     * These defaults mean no bound was given; buildHistogram tests them by equality, so passing
     * exactly these values counts as not set.
     */
    private double histLow = Double.MIN_VALUE;
    private double histHigh = Double.MAX_VALUE;
    private int binCount = 20;

    static {
        guardValue = 95;
        int first = ConstantProviderD.nextInt() ^ 0xc3769749;
        if ((guardStep + guardValue) * guardValue % guardModulus != zero()) {
            guardValue = 77;
            guardExpected = fiftyTwo();
        }
        // The empty first argument and the two runtime characters are all the decoder receives;
        // the result is kept in str.
        str = StringDecoder.decodeShort("", (char) first, (char) (ConstantProviderB.getSeed() ^ 0xd7fcef9));
    }

    public RunningStatistics() {
        reset();
    }

    /**
     * Only the moments and count are restored, so median, percentiles and mode return 0 and min
     * and max keep the sentinels set by reset.
     */
    public RunningStatistics(double mean, double m2, double m3, double m4, long count) {
        reset();
        this.mean = mean;
        this.m2 = m2;
        this.m3 = m3;
        this.m4 = m4;
        this.count = count;
    }

    /**
     * reset leaves binCount and the bounds alone, so assigning them first is safe.
     */
    public RunningStatistics(int binCount, double histLow, double histHigh) {
        this.binCount = binCount;
        this.histLow = histLow;
        this.histHigh = histHigh;
        reset();
    }

    /**
     * Welford-style update, for example adding 4 then 6: the first call gives mean 4 and m2 0; the
     * second has delta 2, deltaN 1, term1 2, giving mean 5 and m2 2, so getVariance returns 2/1.
     */
    public void addValue(double value) {
        samples.add(value);
        if (value < minValue) minValue = value;
        if (value > maxValue) maxValue = value;

        count++;
        double delta = value - mean;
        double deltaN = delta / count;
        double deltaN2 = deltaN * deltaN;
        double term1 = delta * deltaN * (count - 1);

        mean += deltaN;
        // This check and the ones like it only assign static guard fields and never change the
        // moments.
        int factor = fiftyTwo();
        if ((one() + factor) * factor % guardModulus != 0) {
            guardValue = 50;
            guardModulus = fiftyTwo();
        }
        // m4 must be updated before m3, and m3 before m2, because each formula needs the previous
        // values of the lower moments.
        m4 += term1 * deltaN2 * (count * count - 3*count + 3) + 6 * deltaN2 * m2 - 4 * deltaN * m3;
        m3 += term1 * deltaN * (count - 2) - 3 * deltaN * m2;
        m2 += term1;
    }

    public void addLong(long value) {
        longSamples.add(value);
        // A missing key means the first occurrence, so the count starts at 1.
        Long current = integerCounts.get(value);
        if (current == null) {
            integerCounts.put(value, 1L);
        } else {
            integerCounts.put(value, current + 1);
        }
        // From here the update is the same as addValue on the widened value.
        double d = value;
        if (d < minValue) minValue = d;
        if (d > maxValue) maxValue = d;

        count++;
        double delta = d - mean;
        double deltaN = delta / count;
        double deltaN2 = deltaN * deltaN;
        double term1 = delta * deltaN * (count - 1);

        mean += deltaN;
        int sum = fiftyTwo() + guardStep;
        if (fiftyTwo() * sum % guardModulus != guardExpected) {
            guardValue = 53;
            guardExpected = fiftyTwo();
        }
        m4 += term1 * deltaN2 * (count * count - 3 * count + 3) + 6 * deltaN2 * m2 - 4 * deltaN * m3;
        m3 += term1 * deltaN * (count - 2) - 3 * deltaN * m2;
        m2 += term1;
    }

    private HashMap<Double, Long> buildHistogram() {
        HashMap<Double, Long> hist = new HashMap<>();
        // The lower edge is always the smallest sample seen, not histLow.
        double low = minValue;
        // The lower edge is the smallest sample; the upper edge is histHigh when any bound was given, else the largest sample
        double high = histHigh != Double.MAX_VALUE ? histHigh : maxValue;
        // Once histLow is set, the upper edge is histHigh even if histHigh still has its default.
        if (histLow != Double.MIN_VALUE) high = histHigh;
        // When all samples are equal, width is 0 and (value - low) / width is NaN, which the int
        // cast turns into bin 0 with key 0.
        double width = (high - low) / binCount;
        for (Double value : samples) {
            int bin = (int) ((value - low) / width);
            if (bin < 0) bin = 0;
            else if (bin >= binCount) bin = binCount - 1;
            // Keys are the upper edge of each bin measured from zero, for example min 0, max 10
            // and 20 bins give width 0.5, so 3.2 falls in bin 6 with key 3.5 and 10 is clamped to
            // bin 19 with key 10.
            Double binKey = (bin + 1) * width;
            Long cnt = hist.get(binKey);
            if (cnt == null) {
                hist.put(binKey, 1L);
                if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
                    guardValue = fiftyTwo();
                    guardExpected = fiftyTwo();
                }
            } else {
                hist.put(binKey, cnt + 1L);
            }
        }
        return hist;
    }

    /**
     * Returns the key with the highest count; the strict comparison keeps the first maximum met,
     * and HashMap iteration order decides ties. An empty map gives 0.
     */
    private double histogramMode(HashMap<Double, Long> histogram) {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = fiftyTwo();
            guardExpected = 44;
        }
        double mode = 0;
        long maxCount = 0;
        for (Map.Entry<Double, Long> entry : histogram.entrySet()) {
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                mode = entry.getKey();
            }
        }
        return mode;
    }

    /**
     * Same scan as histogramMode over exact long frequencies, so the mode is an actual value
     * instead of a bin edge.
     */
    private long longHistogramMode(HashMap<Long, Long> histogram) {
        if ((guardStep + guardValue) * guardValue % two() != 0) {
            guardValue = 25;
            guardExpected = fiftyTwo();
        }
        long mode = 0;
        long maxCount = 0;
        for (Map.Entry<Long, Long> entry : histogram.entrySet()) {
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                mode = entry.getKey();
            }
        }
        return mode;
    }

    /**
     * Long counts win whenever any long was added; the binned double histogram is used only
     * otherwise, and no samples give 0.0.
     */
    public double mode() {
        if (longSamples.size() > 0) {
            if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
                guardValue = 40;
                guardExpected = 97;
            }
            return longHistogramMode(integerCounts);
        }
        if (samples.size() > 0) {
            return histogramMode(buildHistogram());
        }
        return 0.0;
    }

    /**
     * Sorts the chosen list in place and takes index size/2, the upper middle for even sizes, for
     * example 4 values give the third smallest; two or fewer samples give 0.0.
     */
    public double median() {
        if (samples.size() > 2) {
            guardValue = fiftyTwo();
            Collections.sort(samples);
            return samples.get(samples.size() / 2);
        } else if (this.longSamples.size() > 2) {
            Collections.sort(this.longSamples);
            return longSamples.get(longSamples.size() / 2);
        } else return 0.0;
    }

    /**
     * Index size/5 on the double samples, for example 10 samples give index 2; with sorted false
     * the list must already be ordered, as median leaves it.
     */
    public double percentile20(boolean sorted) {
        if (samples.size() > 4) {
            if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
                guardValue = fiftyTwo();
                guardExpected = fiftyTwo();
            }
            if (sorted) Collections.sort(samples);
            return samples.get(samples.size() / 5);
        }
        return 0.0;
    }

    /**
     * Index size*4/5, for example 10 samples give index 8; five or more double samples are needed,
     * else 0.0.
     */
    public double percentile80(boolean sorted) {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = fiftyTwo();
            guardExpected = 99;
        }
        if (samples.size() > 4) {
            if (sorted) Collections.sort(samples);
            return samples.get(samples.size() * 4 / 5);
        }
        return 0.0;
    }

    /**
     * Constant helpers used in the guard checks.
     */
    public static int one() {
        return 1;
    }

    public static int two() {

        return 2;
    }

    public static int zero() {

        return 0;
    }
    public long getCount() { return count; }

    public double getMean() { return mean; }

    /**
     * Sample variance with count - 1; one sample gives 0/0, which is NaN, and zero samples give
     * -0.0.
     */
    public double getVariance() {
        double denominator = count - 1.0;
        if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = fiftyTwo();
            guardExpected = 2;
        }
        return m2 / denominator;
    }

    public double getStdDev() {
        double stdDev = Math.sqrt(getVariance());
        if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
            guardValue = 68;
            guardExpected = fiftyTwo();
        }
        return stdDev;
    }

    public double getSkewness() {
        // Computed as sqrt(n) * m3 / m2^1.5; m2 of 0 gives NaN or infinity, which roundSafe
        // replaces with the default.
        double skewness = Math.sqrt(count) * m3 / Math.pow(m2, 1.5);
        if ((guardStep + guardValue) * guardValue % two() != guardExpected) {
            guardValue = 52;
            guardExpected = fiftyTwo();
        }
        return skewness;
    }

    /**
     * Excess kurtosis n * m4 / m2^2 - 3, so a normal distribution scores near 0.
     */
    public double getKurtosis() {
        return (count * m4) / (m2 * m2) - 3;
    }

    /**
     * Clears samples and moments but keeps binCount and the histogram bounds.
     */
    public void reset() {
        samples = new ArrayList<>();
        longSamples = new ArrayList<>();
        integerCounts = new HashMap<>();
        count = 0;
        mean = m2 = m3 = m4 = 0;
        try {
            int[] vector = new int[-1];
        } catch (Exception ignored) {
        }
        // Sentinels chosen so the first added value replaces both min and max.
        minValue = Double.MAX_VALUE;
        maxValue = -Double.MAX_VALUE;
    }

    /**
     * Affects only later buildHistogram calls; no histogram is stored.
     */
    public void setBinCount(int binCount) {
        if ((one() + guardValue) * guardValue % guardModulus != 0) {
            guardValue = 21;
            guardModulus = fiftyTwo();
        }
        this.binCount = binCount;
    }

    /**
     * Returns an empty object when nothing was added; otherwise each statistic is stored under a
     * decoded key and passed through roundSafe, since JSONObject rejects NaN and infinite numbers.
     */
    public JSONObject toJson(int decimalPlaces) {
        String strErr1 = StringDecoder.decodeShort("", (char) (ConstantProviderA.value() ^ 0xcbaf2995), (char) (ConstantProviderC.nextInt() ^ 0x69597228)) + decimalPlaces + StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697b0), (char) (ConstantProviderC.nextInt() ^ 0x69597229));
        JSONObject json = new JSONObject();
        if (getCount() > 0) {
            try {
                json.put(StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x6959725d), (char) (ConstantProviderA.value() ^ 0xcbaf29a2)), roundSafe(getMean(), 0.0, decimalPlaces));
                json.put(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972be), (char) (ConstantProviderD.nextInt() ^ 0xc3769793), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef9)), roundSafe(getStdDev(), 0.0, decimalPlaces));
                json.put(StringDecoder.decodeShort("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce6f), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)), roundSafe(getCount(), 0.0, decimalPlaces));
                json.put(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x69597261), (char) (ConstantProviderD.nextInt() ^ 0xc37697cd), (char) (ConstantProviderA.value() ^ 0xcbaf29a2)), roundSafe(getSkewness(), 0.0, decimalPlaces));
                json.put(StringDecoder.decodeShort("", (char) (ConstantProviderA.value() ^ 0xcbaf29ba), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)), roundSafe(getKurtosis(), 0.0, decimalPlaces));
                json.put(StringDecoder.decodeShort("", (char) (ConstantProviderB.getSeed() ^ 0xd7fceac), (char) (ConstantProviderD.nextInt() ^ 0xc376970e)), roundSafe(minValue, 0.0, decimalPlaces));
                json.put(StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x6959724e), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefc)), roundSafe(maxValue, 0.0, decimalPlaces));
                // median runs before the percentile calls and sorts the samples, which
                // percentile20(false) and percentile80(false) depend on.
                json.put(StringDecoder.decodeLong("", (char) (ConstantProviderA.value() ^ 0xcbaf298a), (char) (ConstantProviderA.value() ^ 0xcbaf2916), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)), roundSafe(median(), 0.0, decimalPlaces));

                String percentile20Key = StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697c9), (char) (ConstantProviderA.value() ^ 0xcbaf29a0));
                double percentile20 = percentile20(false);
                if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
                    guardValue = fiftyTwo();
                    guardExpected = fiftyTwo();
                }
                json.put(percentile20Key, roundSafe(percentile20, 0.0, decimalPlaces));
                json.put(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x6959729b), (char) (ConstantProviderD.nextInt() ^ 0xc37697e8), (char) (ConstantProviderA.value() ^ 0xcbaf29a4)), roundSafe(percentile80(false), 0.0, decimalPlaces));
                // Double samples take precedence; the long branch runs only if no double was ever
                // added.
                if (samples.size() > 0) {
                    HashMap<Double, Long> hist = buildHistogram();
                    String modeKey = StringDecoder.decodeShort("", (char) (ConstantProviderA.value() ^ 0xcbaf2972), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef2));
                    if ((one() + guardValue) * guardValue % guardModulus != 0) {
                        guardValue = fiftyTwo();
                        guardExpected = 76;
                    }
                    json.put(modeKey, roundSafe(histogramMode(hist), 0.0, decimalPlaces));
                    JSONArray histArr = new JSONArray();
                    for (Map.Entry<Double, Long> entry : hist.entrySet()) {
                        JSONArray bin = new JSONArray();
                        bin.put(roundSafe(entry.getKey(), 0.0, decimalPlaces));
                        bin.put(entry.getValue());
                        histArr.put(bin);
                    }
                    json.put(StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc37697b4), (char) (ConstantProviderA.value() ^ 0xcbaf295b), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)), histArr);
                } else if (longSamples.size() > 0) {
                    json.put(StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc37697e0), (char) (ConstantProviderC.nextInt() ^ 0x69597229)), roundSafe(longHistogramMode(integerCounts), 0.0, decimalPlaces));

                    JSONArray histArr = new JSONArray();
                    for (Map.Entry<Long, Long> entry : integerCounts.entrySet()) {
                        JSONArray bin = new JSONArray();
                        bin.put(entry.getKey());
                        bin.put(entry.getValue());
                        histArr.put(bin);
                    }
                    json.put(StringDecoder.decodeShort("", (char) (ConstantProviderD.nextInt() ^ 0xc3769700), (char) (ConstantProviderA.value() ^ 0xcbaf29a2)), histArr);
                }
            } catch (JSONException e) {
                // On failure the object keeps the fields added before the exception and is still
                // returned.
                LogBridge.e(StringDecoder.decodeLong("", (char) (ConstantProviderC.nextInt() ^ 0x695972ce), (char) (ConstantProviderA.value() ^ 0xcbaf29d9), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)), strErr1, e);
            }
        }
        return json;
    }

    /**
     * Serializes the same object toJson builds, with the same rounding.
     */
    public String toJsonString(int decimalPlaces) {
        JSONObject json = toJson(decimalPlaces);
        if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = 79;
            guardExpected = 62;
        }
        return json.toString();
    }

    /**
     * Positional output in a fixed order: mean, standard deviation, min, max, skewness, kurtosis,
     * median, 20th and 80th percentile.
     */
    public JSONArray toJsonArray(int decimalPlaces) {
        String strErr1 = StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x69597283), (char) (ConstantProviderD.nextInt() ^ 0xc376970c)) + decimalPlaces + StringDecoder.decodeShort("", (char) (ConstantProviderA.value() ^ 0xcbaf2998), (char) (ConstantProviderD.nextInt() ^ 0xc376970e));

        if (getCount() < 2) return new JSONArray(); // Must have at least 2

        JSONArray json = new JSONArray();
        try {
            json.put(roundSafe(getMean(), 0.0, decimalPlaces))
                    .put(roundSafe(getStdDev(), 0.0, decimalPlaces))
                    .put(roundSafe(minValue, 0.0, decimalPlaces))
                    .put(roundSafe(maxValue, 0.0, decimalPlaces))
                    .put(roundSafe(getSkewness(), 0.0, decimalPlaces));
            if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
                guardValue = 54;
                guardExpected = 96;
            }
            json.put(roundSafe(getKurtosis(), 0.0, decimalPlaces))
                    .put(roundSafe(median(), 0.0, decimalPlaces))
                    .put(roundSafe(percentile20(false), 0.0, decimalPlaces))
                    .put(roundSafe(percentile80(false), 0.0, decimalPlaces));
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeShort("", (char) (ConstantProviderA.value() ^ 0xcbaf29d3), (char) (ConstantProviderA.value() ^ 0xcbaf29a1)), strErr1, e);
            // Any failure replaces the partly filled array with an empty one, so callers never see
            // shifted positions.
            json = new JSONArray();
        }
        return json;
    }

    /**
     * Welch t statistic (mean1 - mean2) / sqrt(var1/n1 + var2/n2), for example means 5 and 3,
     * variances 2 and 2, counts 2 and 2 give 2 / sqrt(2), about 1.414.
     */
    public double welchStatistic(RunningStatistics other) {
        double diff = getMean() - other.getMean();
        if ((guardStep + guardValue) * guardValue % guardModulus != 0) {
            guardValue = fiftyTwo();
            guardExpected = fiftyTwo();
        }
        return diff / Math.sqrt(getVariance() / getCount() + other.getVariance() / other.getCount());
    }

    /**
     * NaN or infinite input is replaced by defaultValue, which is then rounded like any other
     * value.
     */
    public double roundSafe(double value, double defaultValue, int places) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            if ((guardStep + guardValue) * guardValue % guardModulus != guardExpected) {
                guardValue = fiftyTwo();
                guardExpected = 12;
            }
            value = defaultValue;
        }
        return round(value, places);
    }

    /**
     * Scales, rounds to the nearest long and scales back, for example 3.14159 with 2 places gives
     * 314.159, then 314, then 3.14.
     */
    public double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;


    }

    /**
     * Constant used as a modulus factor and replacement value in the guard checks.
     */
    public static int fiftyTwo() {
        return 52;
    }
}
