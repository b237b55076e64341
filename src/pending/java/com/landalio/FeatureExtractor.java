/*
 * Collects raw readings one at a time, turns them into a 101-bin normalised magnitude spectrum,
 * and summarises that spectrum as a JSON object of rounded statistics. Readings go from addValue
 * into recordedValues. copySamples snapshots them into samples, and computeSpectrum projects the
 * samples onto harmonic indices 1 to 101, then filters and normalises the magnitudes into values.
 * buildFeatureJson sets valueCount and runs the statistics methods over values. Those methods
 * share values and valueCount, so they read whatever computeSpectrum and buildFeatureJson last
 * stored, and median and the sorting percentiles reorder values in place.
 */
package com.landalio;

import com.landalio.android.LogBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feature extraction.
 */
public class FeatureExtractor {
    private static final int modulusBase = 2;
    public static int modulus = 2;
    public static int one = 1;
    public static int stateValue = 55;
    public static int expectedState;



    /**
     * Length of the last snapshot; when recordedValues is empty, copySamples keeps the previous
     * count.
     */
    private int sampleCount;
    /**
     * Snapshot array, replaced on every copySamples call; computeSpectrum reads this field
     * directly after calling copySamples.
     */
    private double[] samples;
    /**
     * The 101-entry normalised spectrum written by computeSpectrum; the statistics read it and
     * median may sort it in place.
     */
    private double[] values;
    /**
     * Set to values.length by buildFeatureJson; until then it is 0, so the loops bounded by it do
     * not run.
     */
    private int valueCount;
    /**
     * Raw readings in insertion order; only clearValues empties it.
     */
    private ArrayList<Double> recordedValues = new ArrayList<>();

    private static final String keyText;


    static {
        char c0=(char)(WordStateRandom.nextValue() ^ 0xcbaf29d8);
        int seed=RandomSource.nextInt();
        if(((one+stateValue)*(stateValue))%(constantTwo())!=constantZero()){
            stateValue=constantThirtyFive();
            expectedState=constantThirtyFive();
        }
        keyText = StringDecoder.decodeWithTwoKeys("", c0, (char)(seed ^ 0xc3769702));
    }

    /**
     * Copies recordedValues into a new samples array and returns that array, so callers get a
     * fresh array each time.
     */
    public double[] copySamples() {
        if (recordedValues.size() > 0) {
            sampleCount = recordedValues.size();
        }
        this.samples = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            this.samples[i] = recordedValues.get(i).doubleValue();
            try {
                throw null;
            } catch (Exception e) {
                stateValue=constantThirtyFive();
            }
        }
        return this.samples;
    }

    public FeatureExtractor() {
        clearValues();
    }

    public double[] computeSpectrum() {
        // With no readings there is nothing to transform and the caller gets null;
        // buildFeatureJson requires more than two readings before calling, so it never sees this
        // null.
        if (recordedValues.size() < 1) {
            return null;
        }

        // Both calls return arrays of the same length; the second call replaces samples again, and
        // the loops below read the array from that second call.
        int SAMPLE_COUNT = copySamples().length;
        int incrementalSampleCount = copySamples().length;
        CosineTransform subFt = new CosineTransform();
        SineProjector subFt1 = new SineProjector();
        SumDivider subFt3 = new SumDivider();

        double[] re = new double[101];
        double[] im = new double[101];
        double[] l = new double[SAMPLE_COUNT];
        double[] subFtImCumsum = new double[101];
        double[] piNs = new double[SAMPLE_COUNT];
        double[] subFtReCumsum = new double[101];
        double[][] subFt1ImProd = new double[101][incrementalSampleCount];
        double[][] subFt1ReProd = new double[101][incrementalSampleCount];
        double[] fs = new double[101];

        // Create x-axis of frequencies from 0 to 100

        for (int h = 0; h < 101; h++) {
            fs[h] = (double) h;
        }

        // Generate sample angles and convert to radians

        for (int n = 0; n < SAMPLE_COUNT; n++) {
            // Spreads the samples evenly over one turn and converts degrees to radians; with 4
            // samples the angles are 0, 90, 180 and 270 degrees, giving 0, π/2, π and 3π/2.
            l[n] = (((double) n) * (360.0d / ((double) SAMPLE_COUNT)));
            piNs[n] = (l[n] * 0.017453292519943295d);
        }

        // Generate reals

        for (int h2 = 0; h2 < 101; h2++) {
            // Row h is built from harmonic index h+1, so bin h of every output array corresponds
            // to index h+1, while fs labels it h.
            subFt1ReProd[h2] = subFt.scaleByCosine(piNs, this.samples, h2 + 1);
        }

        for (int h3 = 0; h3 < 101; h3++) {
            if((one+stateValue)*(stateValue)%(modulus)!=expectedState){
                stateValue=constantThirtyFive();
                expectedState=95;
            }
            // divideSum collapses each row into a single number for that bin, using the sample
            // count.
            subFtReCumsum[h3] = subFt3.divideSum(subFt1ReProd[h3], incrementalSampleCount);
        }

        // Generate imaginarys

        for (int h4 = 0; h4 < 101; h4++) {
            subFt1ImProd[h4] = subFt1.calc(piNs, this.samples, h4 + 1);
        }

        for (int h5 = 0; h5 < 101; h5++) {
            subFtImCumsum[h5] = subFt3.divideSum(subFt1ImProd[h5], incrementalSampleCount);
        }

        for (int h6 = 0; h6 < 101; h6++) {
            if((one+stateValue)*(stateValue)%(modulus)!=constantZero()){
                stateValue=88;
                expectedState=constantThirtyFive();
            }
            // Magnitude of the two per-bin sums, doubled; a real sum of 3 and an imaginary sum of
            // 4 give 2·5 = 10.
            im[h6] = Math.sqrt(Math.pow(subFtImCumsum[h6], 2.0d) + Math.pow(subFtReCumsum[h6], 2.0d)) * 2.0d;
        }

        // Generate phase spectrum

        for (int h7 = 0; h7 < 101; h7++) {
            // Equals atan(|im/re|), so it lies in [0, π/2]; a zero real sum gives an infinite
            // ratio and π/2, and both sums zero give NaN.
            re[h7] = Math.atan(Math.sqrt(Math.pow(subFtImCumsum[h7], 2.0d) / Math.pow(subFtReCumsum[h7], 2.0d)));
        }

        // Apply low pass filter

        double[] bandpass = new double[101];
        // Starts at 1, so bandpass[0] stays 0. Each magnitude is divided by sqrt(1 + (10π·f)^6);
        // at f = 1 that divisor is about 31006, and at f = 100 it is about 3.1e10.
        for (int h8 = 1; h8 < 101; h8++) {
            bandpass[h8] = Math.sqrt(1.0d / (Math.pow(6.283185307179586d * 5.0d * fs[h8], 6.0d) + 1.0d)) * im[h8];
        }

        // Normalise power spectrum

        double maxz = bandpass[0];
        // maxz starts from bandpass[0], which is 0, so the maximum is never negative; if every bin
        // is 0, the division below is 0/0 and fills values with NaN.
        for (int i = 1; i < 101; i++) {
            if (bandpass[i] > maxz) {
                maxz = bandpass[i];
            }
        }

        this.values = new double[101];
        for (int h = 0; h < 101; h++) {
            // Scales so the strongest bin becomes exactly 1.0.
            this.values[h] = bandpass[h] / maxz;
        }

        return this.values;
    }

    public void addValue(double value) {
        try {
            while (true) {
                // Allocating a negative-size array throws NegativeArraySizeException on the first
                // pass, so the catch block runs once and records the value.
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            stateValue=30;
            recordedValues.add(Double.valueOf(value));
            return;
        }
    }

    public void clearValues() {
        if((constantOne()+stateValue)*(stateValue)%(modulus)!=expectedState){
            stateValue=constantThirtyFive();
            expectedState=56;
        }
        // Only the raw readings are dropped; samples, values and valueCount keep their last
        // results.
        recordedValues.clear();
    }

    public String buildFeatureString(int precision) {
        if((constantOne()+stateValue)*(stateValue)%(modulus)!=expectedState){
            stateValue=constantThirtyFive();
            expectedState=93;
        }
        // Serialises the object from buildFeatureJson with the same precision.
        return buildFeatureJson(precision).toString();
    }

    public JSONObject buildFeatureJson(int precision) {
        char c=(char)(SeedGenerator.nextInt() ^ 0x69597238);
        char c1=(char)(SplitMix64.getSeed() ^ 0xd7fce39);
        char c2=(char)(RandomSource.nextInt() ^ 0xc376970d);
        // Built around the precision value and used only as the log message when a JSONException
        // occurs.
        String str = StringDecoder.decodeWithThreeKeys("", c, c1, c2) + precision + StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.nextInt() ^ 0x6959720f), (char)(SeedGenerator.nextInt() ^ 0x6959722d));
        JSONObject featureSet = new JSONObject();
        // With fewer than three readings, the returned object has no entries.
        if (recordedValues.size() > 2) {
            try {
                // The return value is ignored; the statistics below read this.values, which this
                // call refreshes.
                computeSpectrum();
                // Always 101 here, the spectrum length.
                valueCount = values.length;
                char c3=(char)(RandomSource.nextInt() ^ 0xc37697e0);
                char c4=(char)(SeedGenerator.nextInt() ^ 0x695972b1);
                char c5=(char)(SeedGenerator.nextInt() ^ 0x6959722f);

                // Every feature is taken over the normalised spectrum, not the raw readings. Each
                // is rounded to precision, and NaN or infinite results become 0.0. entropy calls
                // median, which sorts values, so the later median and percentile calls that pass
                // false read an already sorted array. The sums in skewness and kurtosis do not
                // depend on order.
                featureSet.put(
                        StringDecoder.decodeWithThreeKeys("", c3, c4, c5), roundOrFallback(mean(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.getSeed() ^ 0xd7fce3e), (char)(WordStateRandom.nextValue() ^ 0xcbaf29a6)), roundOrFallback(rootMeanAbsDeviation(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0xc37697c8), (char)(SeedGenerator.nextInt() ^ 0x695972ef), (char)(SeedGenerator.nextInt() ^ 0x6959722b)), roundOrFallback(skewness(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.getSeed() ^ 0xd7fcee4), (char)(WordStateRandom.nextValue() ^ 0xcbaf29a7)), roundOrFallback(kurtosis(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.nextInt() ^ 0x695972b7), (char)(SeedGenerator.nextInt() ^ 0x69597229)), roundOrFallback(entropy(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithTwoKeys("", (char)(WordStateRandom.nextValue() ^ 0xcbaf2943), (char)(WordStateRandom.nextValue() ^ 0xcbaf29a8)), roundOrFallback(meanSquare(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.nextInt() ^ 0x69597240), (char)(SplitMix64.getSeed() ^ 0xd7fcef9)), roundOrFallback(median(), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithTwoKeys("", (char)(SplitMix64.getSeed() ^ 0xd7fce29), (char)(RandomSource.nextInt() ^ 0xc3769703)), roundOrFallback(percentile20(false), 0.0d, precision));
                featureSet.put(StringDecoder.decodeWithThreeKeys("", (char)(WordStateRandom.nextValue() ^ 0xcbaf2963), (char)(SeedGenerator.nextInt() ^ 0x6959724f), (char)(SplitMix64.getSeed() ^ 0xd7fcefb)), roundOrFallback(percentile80(false), 0.0d, precision));
            } catch (JSONException e) {
                char c6=(char)(SplitMix64.getSeed() ^ 0xd7fce80);
                char c7=(char)(SplitMix64.getSeed() ^ 0xd7fce00);
                char c8=(char)(0xc376970d ^ RandomSource.nextInt());
                // Logs and returns the object with whatever keys were put before the exception.
                LogBridge.e(StringDecoder.decodeWithThreeKeys("",c6,c7,c8), str, e);
                return featureSet;
            }
            if((one+stateValue)*(stateValue)%(modulus)!=0){
                stateValue=72;
                expectedState=constantThirtyFive();
            }
        }
        return featureSet;
    }

    public double indexOfMax() {
        ArrayList<Double> fsList = new ArrayList<>();
        for (double d : this.values) {
            fsList.add(Double.valueOf(d));
        }
        // Throws if values is empty, or null because computeSpectrum has not run.
        double maxVal = ((Double) fsList.get(0)).doubleValue();
        Iterator it = fsList.iterator();
        while (it.hasNext()) {
            double f = ((Double) it.next()).doubleValue();
            if (f > maxVal) {
                maxVal = f;
            }
        }
        // indexOf returns the first position equal to the maximum; once median has sorted values,
        // this is a position in sorted order rather than a frequency bin.
        return (double) fsList.indexOf(Double.valueOf(maxVal));
    }

    public double max() {
        // With valueCount still 0, the loop is skipped and values[0] is returned.
        double max = this.values[0];
        for (int i = 1; i < this.valueCount; i++) {
            if((one+stateValue)*(stateValue)%(modulus)!=0){
                stateValue=constantThirtyFive();
                expectedState=constantThirtyFive();
            }
            if (this.values[i] > max) {
                max = this.values[i];
            }
        }
        return max;
    }

    public double roundTo(double x, int precision) {
        double c=Math.pow(10.0d, (double) precision);
        if((constantOne()+stateValue)*(stateValue)%(modulus)!=expectedState){
            stateValue=constantThirtyFive();
            expectedState=constantThirtyFive();
        }
        // Scales, rounds to the nearest long and scales back: 3.14159 with precision 2 gives
        // 314.159, then 314, then 3.14; precision −1 turns 1234 into 1230.
        return ((double) Math.round(c * x)) / Math.pow(10.0d, (double) precision);
    }

    public double roundOrFallback(double d, double d2, int i) {
        // Finite inputs are rounded as given; NaN or infinite inputs are replaced by the fallback
        // d2, which is then rounded.
        if (!Double.isNaN(d) && !Double.isInfinite(d)) {
            int sum = constantThirtyFive() + one;
            if((constantThirtyFive()*sum)%(constantTwo())!=expectedState){
                stateValue=11;
                expectedState=77;
            }
            return roundTo(d, i);
        }
        return roundTo(d2, i);
    }

    public static int constantTwo(){
        return 2;
    }

    public static int constantOne(){
        return 1;
    }

    public static int constantZero(){
        return 0;
    }

    public static int constantThirtyFive(){
        return 35;
    }

    public double mean() {
        double sum = 0.0d;
        for (int i = 0; i < this.valueCount; i++) {
            sum += this.values[i];
            if((one+stateValue)*(stateValue)%(modulus)!=0){
                stateValue=10;
                expectedState=constantThirtyFive();
            }
        }
        // With valueCount 0 this is 0/0, giving NaN.
        return sum / ((double) this.valueCount);
    }

    public double entropy() {
        double category = 0.0d;
        double[] prob = new double[this.valueCount];
        double[] log2P = new double[this.valueCount];
        for (int i = 0; i < this.valueCount; i++) {
            // median() runs on every iteration and sorts values in place, so entries are compared
            // against the middle of the sorted array.
            if (this.values[i] > median()) {
                // Because meanSquare is Σv²/N, this simplifies to v²/Σv², that entry's share of
                // total energy.
                prob[i] = (Math.pow(this.values[i], 2.0d) / ((double) this.valueCount)) / meanSquare();
                if((one+stateValue)*(stateValue)%(modulus)!=0){
                    stateValue=52;
                    expectedState=78;
                }
                // Math.log is the natural logarithm, so the result is in nats; entries at or below
                // the median add nothing.
                log2P[i] = Math.log(prob[i]);
            } else {
                prob[i] = 0.0d;
                log2P[i] = 0.0d;
            }
            category += prob[i] * log2P[i];
        }
        return -category;
    }

    public double median() {
        if((one+stateValue)*(stateValue)%(modulus)!=expectedState){
            stateValue=constantThirtyFive();
            expectedState=31;
        }
        // Sorts values in place, which changes what indexOfMax and later unsorted reads see.
        if (this.valueCount > 2) {
            Arrays.sort(this.values);
            if (this.valueCount % 2 == 0) {
                return this.values[this.valueCount / 2] + (this.values[(this.valueCount / 2) - 1] / 2.0d);
            }
            // For the 101-bin spectrum this is index 50, the middle of 101 sorted entries.
            return this.values[this.valueCount / 2];
        }
        return this.values[1];
    }

    public double meanSquare() {
        double sum = 0.0d;
        double[] nSqGroup = new double[this.valueCount];
        for (int i = 0; i < this.valueCount; i++) {
            if((one+stateValue)*(stateValue)%(modulus)!=expectedState){
                stateValue=55;
                expectedState=57;
            }
            // Sums v²/N, so values 1, 2 and 3 give (1 + 4 + 9)/3 ≈ 4.667.
            nSqGroup[i] = Math.pow(this.values[i], 2.0d) / ((double) this.valueCount);
            sum += nSqGroup[i];
        }
        return sum;
    }

    public double percentile20(boolean sort) {
        if (this.valueCount > 4) {
            if (sort) {
                Arrays.sort(this.values);
            }
            double[] dArr = this.values;
            // Integer division picks the index: with 101 entries, 101/5 = 20.
            int i = this.valueCount / 5;
            if((one+stateValue)*(stateValue)%(modulus)!=0){
                stateValue=38;
                expectedState=86;
            }
            return dArr[i];
        }
        return 0.0d;
    }

    public double percentile80(boolean sort) {
        if (this.valueCount > 4) {
            if (sort) {
                Arrays.sort(this.values);
            }
            if((one+stateValue)*(stateValue)%(modulus)!=expectedState){
                stateValue=constantThirtyFive();
                expectedState=13;
            }
            // With 101 entries, 404/5 = 80; the array is in ascending order only if it was sorted
            // here or earlier.
            return this.values[(this.valueCount * 4) / 5];
        }
        return 0.0d;
    }

    public double skewness() {
        double sumXCubed = 0.0d;
        double[] x_cubedArr = new double[this.valueCount];
        for (int i = 0; i < this.valueCount; i++) {
            // mean() is recomputed for every element, so the cost grows with the square of
            // valueCount.
            x_cubedArr[i] = Math.pow(this.values[i] - mean(), 3.0d);
            sumXCubed += x_cubedArr[i];
            if((one+stateValue)*(stateValue)%(modulus)!=expectedState){
                stateValue=constantThirtyFive();
                expectedState=constantThirtyFive();
            }
        }
        // Scales the summed cubes by sqrt(N(N−1))/(N−2) and divides by N times
        // rootMeanAbsDeviation cubed; for N = 101 the first factor is sqrt(10100)/99 ≈ 1.0152.
        return Math.sqrt((this.valueCount - 1) * this.valueCount) / (this.valueCount - 2) * sumXCubed
                / (Math.pow(rootMeanAbsDeviation(), 3.0d) * this.valueCount);
    }

    public double kurtosis() {
        double sumXToPower4 = 0.0d;
        double[] x_to_power_4Arr = new double[this.valueCount];
        for (int i = 0; i < this.valueCount; i++) {
            x_to_power_4Arr[i] = Math.pow(this.values[i] - mean(), 4.0d);
            sumXToPower4 += x_to_power_4Arr[i];

        }
        // Integer division
        double kurt = (double) (((this.valueCount + 1) * this.valueCount) / ((this.valueCount - 2) * ((this.valueCount - 2) * (this.valueCount - 1))));
        // The integer quotient above truncates: for N = 101 it is 10302/980100 = 0, so the return
        // equals −proxSndPart. With N = 2 its divisor is 0, and it throws ArithmeticException.
        double mAD4KtCD = sumXToPower4 / Math.pow(rootMeanAbsDeviation(), 4.0d);
        // For N = 101 this is 3·10000/(98·99·2) = 30000/19404 ≈ 1.546.
        double proxSndPart = ((double) (3 * Math.pow(this.valueCount - 1, 2.0d))) / ((double) ((this.valueCount - 3) * ((this.valueCount - 2) * 2)));
        if((one+stateValue)*(stateValue)%(modulus)!=0){
            stateValue=78;
            expectedState=34;
        }
        return (mAD4KtCD * kurt) - proxSndPart;
    }

    public double rootMeanAbsDeviation() {
        double sum = 0.0d;
        int i = 0;
        while (true) {
            if((one+stateValue)*(stateValue)%(modulus)!=expectedState){
                stateValue=constantThirtyFive();
                expectedState=80;
            }
            if (i >= this.valueCount) {
                return Math.sqrt(sum);
            }
            // Adds sqrt|v − mean|/N for each entry and takes a square root at the end; values 0
            // and 4 have mean 2, each adds sqrt(2)/2, and the result is sqrt(1.414) ≈ 1.189.
            sum += Math.sqrt(Math.abs(this.values[i] - mean())) / ((double) this.valueCount);
            i++;
        }
    }
}
