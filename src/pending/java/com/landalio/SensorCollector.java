/*
 * Gathers motion, magnetic and light sensor readings into per-axis histograms, running statistics,
 * bounded queues and optional JSON logs, and merges that sensor state with one touch gesture into
 * a single JSON feature object. onSensorChanged routes each event by sensor type. Linear
 * acceleration goes to the linear sinks. Gyroscope readings, and rotation changes derived from
 * blended accelerometer and magnetometer vectors, share the motion histograms, stats and
 * gyroQueue. buildTouchFeatures sorts the touch points by time, builds path, speed, acceleration,
 * turn and deviation histograms from them, then copies in the sensor histograms, stats, light
 * level and, while logging is on, the raw logs. The static flags logging, sensorsReady and
 * filterEnabled are shared by all instances and are never assigned inside this class.
 */
package com.landalio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensor callbacks and buildTouchFeatures read and write the same instance fields. resetStats and
 * drainQueues also act on those fields, so the results depend on when each call is made.
 */
public class SensorCollector implements SensorEventListener {
    private static final String tag = StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC376979C), (char) (SeedGenerator.nextInt() ^ 0x6959722E));
    /**
     * Turns the difference of two SensorEvent nanosecond timestamps into seconds for dt; for
     * example 20_000_000 ns times this factor gives 0.02 s.
     */
    private static final float NANOS_TO_SECONDS = 1f / 1_000_000_000f;
    /**
     * Passed as both weights to MathUtils.combineVectors when the new accelerometer or
     * magnetometer reading is merged into the stored vector.
     */
    private static final float BLEND_WEIGHT = 0.5f;
    /**
     * Queue and log timestamps are stored in milliseconds by integer division, which truncates;
     * 1_500_999_999 ns becomes 1500 ms.
     */
    private static final long NANOS_PER_MILLI = 1_000_000L;

    // Logging
    public static boolean logging = false;
    /**
     * Each row is [x, y, z, ms]. Rows are appended only while logging is true, and drainQueues
     * swaps in a fresh array when logging is on.
     */
    public JSONArray linearAccelLog = new JSONArray();
    /**
     * Receives gyroscope rows, rows derived from the rotation matrix, and rows from
     * filterAccelerometer, all as [x, y, z, ms], so the row layout alone does not show where a row
     * came from.
     */
    public JSONArray gyroLog = new JSONArray();

    // State
    public static AtomicBoolean sensorsReady = new AtomicBoolean(false);
    /**
     * sensorsReady gates the accelerometer-rotation path and magnetometer blending. filterEnabled
     * gates gravity removal, which runs whether or not sensorsReady is set.
     */
    public static AtomicBoolean filterEnabled = new AtomicBoolean(false);

    // Values read by the guard checks; the checks only fire if these are changed from outside
    public static int seedA = 76;
    public static int seedB;
    public static int multiplier = 1;
    public static int divisor = 2;

    static {
        if ((multiplier + seedA) * seedA % divisor != seedB) {
            seedA = seedValue();
            seedB = seedValue();
        }
    }

    /**
     * Used only in buildTouchFeatures, to read the current screen orientation from the resources
     * configuration.
     */
    private Context context;
    /**
     * buildTouchFeatures falls back to rootView for view lookup only when contentView is null.
     */
    public ViewGroup rootView;
    public ViewGroup contentView;
    /**
     * Starts at 0, so the first accepted accelerometer event produces a dt equal to its whole
     * timestamp in seconds rather than a real interval.
     */
    private long lastTimestamp;
    /**
     * resetStats rebuilds every histogram and stats field with these same constructor arguments,
     * so a change here must be repeated there.
     */
    public Histogram linearXHist = new Histogram(20, -2.0, 2.0);
    public Histogram linearYHist = new Histogram(20, -2.0, 2.0);
    public Histogram linearZHist = new Histogram(20, -2.0, 2.0);
    /**
     * Motion histograms take gyroscope readings, derived rotation changes and, when filterEnabled
     * is on, gravity-free accelerometer values, all in one range.
     */
    public Histogram motionXHist = new Histogram(20, -10.0, 10.0);
    public Histogram motionYHist = new Histogram(20, -10.0, 10.0);
    public Histogram motionZHist = new Histogram(20, -10.0, 10.0);
    /**
     * Stats receive linear-acceleration and gyroscope values plus derived rotation changes, but
     * not the filtered accelerometer values, which only reach the histograms.
     */
    public FeatureStats linearXStats = new FeatureStats();
    public FeatureStats linearYStats = new FeatureStats();
    public FeatureStats linearZStats = new FeatureStats();
    public FeatureStats motionXStats = new FeatureStats();
    public FeatureStats motionYStats = new FeatureStats();
    public FeatureStats motionZStats = new FeatureStats();
    /**
     * Stays -1 until the first light event arrives and is exported as it stands, so -1 in the
     * output means no light reading was received.
     */
    public float lightLux = -1f;
    /**
     * Each entry pairs an (x, y, z) triple with its millisecond timestamp. The queue is created
     * with 50 as its bound.
     */
    public Queue<Pair<Triple2<Double, Double, Double>, Long>> linearAccelQueue = new BoundedQueue<>(50);
    /**
     * Both real gyroscope events and accelerometer-derived rotation changes are queued here.
     */
    public Queue<Pair<Triple2<Double, Double, Double>, Long>> gyroQueue = new BoundedQueue<>(50);
    /**
     * Blended sensor vectors start at zero, so the first blend mixes the first reading with zeros.
     */
    private float[] magneticField = new float[3];
    private float[] accelField = new float[3];
    /**
     * Previous smoothed rotation average, subtracted from the next average to get the change per
     * event.
     */
    private float[] lastRotated = new float[]{0f, 0f, 0f};
    /**
     * Holds at most 19 earlier rotation vectors, which with the current one make a 20-sample mean.
     */
    private Queue<float[]> rotatedWindow = new LinkedList<>();
    /**
     * Holds at most 19 earlier differences of the smoothed average, used to smooth the returned
     * change the same way.
     */
    private Queue<float[]> derivativeWindow = new LinkedList<>();
    /**
     * Running gravity estimate per axis for filterAccelerometer, starting at zero and kept across
     * events.
     */
    private float[] lowPassState = new float[]{0f, 0f, 0f};

    /**
     * Stores its arguments without checking them. A null context makes buildTouchFeatures throw
     * when it reads the orientation, and null views only skip the view lookup.
     */
    public SensorCollector(Context context, ViewGroup rootView, ViewGroup contentView) {
        this.context = context;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public void onSensorChanged(android.hardware.SensorEvent event) {
        // Only the five sensor types tested in this chain have any effect. Events from any other
        // type fall through and are ignored.
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // Float components are widened to double and the timestamp is cut to whole
            // milliseconds before queuing.
            linearAccelQueue.add(new Pair<>(new Triple2<>((double) event.values[0], (double) event.values[1], (double) event.values[2]), event.timestamp / NANOS_PER_MILLI));
            if ((multiplier + seedA) * seedA % divisor != seedB) {
                seedA = seedValue();
                seedB = 86;
            }
            // Values that are NaN or infinite are dropped by addHist and addStat, so the histogram
            // and stats counts can fall below the queue length.
            addHist(event.values[0], linearXHist);
            addHist(event.values[1], linearYHist);
            addHist(event.values[2], linearZHist);
            addStat(event.values[0], linearXStats);
            addStat(event.values[1], linearYStats);
            addStat(event.values[2], linearZStats);
            // The log row copies the raw event values, so it is written even when addHist rejected
            // a component as non-finite.
            if (logging) {
                JSONArray arr = new JSONArray();
                arr.put(new Double((double) event.values[0]));
                arr.put(new Double((double) event.values[1]));
                arr.put(new Double((double) event.values[2]));
                arr.put(new Long(event.timestamp / NANOS_PER_MILLI));
                linearAccelLog.put(arr);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Gyroscope readings follow the same queue, histogram, stats and log steps as linear
            // acceleration, but into the motion sinks.
            gyroQueue.add(new Pair<>(new Triple2<>((double) event.values[0], (double) event.values[1], (double) event.values[2]), event.timestamp / NANOS_PER_MILLI));
            addHist(event.values[0], motionXHist);
            addHist(event.values[1], motionYHist);
            addHist(event.values[2], motionZHist);
            addStat(event.values[0], motionXStats);
            addStat(event.values[1], motionYStats);
            addStat(event.values[2], motionZStats);
            if (logging) {
                JSONArray arr = new JSONArray();
                arr.put(new Double((double) event.values[0]));
                arr.put(new Double((double) event.values[1]));
                arr.put(new Double((double) event.values[2]));
                arr.put(new Long(event.timestamp / NANOS_PER_MILLI));
                gyroLog.put(arr);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Gravity removal runs before the readiness and NaN checks, so filtered values are
            // recorded even while sensorsReady is false.
            if (filterEnabled.get()) {
                filterAccelerometer(event);
            }
            // A NaN in any axis skips the whole event, so blending, dt and lastTimestamp stay as
            // they were until a clean reading arrives.
            if (sensorsReady.get() && !Float.isNaN(event.values[0]) && !Float.isNaN(event.values[1]) && !Float.isNaN(event.values[2])) {
                // The returned array replaces accelField, so the blend carries over from event to
                // event; updateRotatedMotion then pairs it with the current magneticField.
                accelField = MathUtils.combineVectors(event.values, accelField, BLEND_WEIGHT, BLEND_WEIGHT);
                long nanos = event.timestamp;
                // Example: events at 1_000_000_000 ns and 1_020_000_000 ns give dt = 20_000_000
                // times 1e-9 = 0.02 s. lastTimestamp only moves forward here, so skipped events
                // widen the next dt.
                float dt = (nanos - lastTimestamp) * NANOS_TO_SECONDS;
                lastTimestamp = nanos;
                // The returned triple is a smoothed change of orientation, not a gyroscope
                // reading, yet it is stored and histogrammed exactly like one below.
                float[] rotationRate = updateRotatedMotion(dt);
                gyroQueue.add(new Pair<>(new Triple2<>((double) rotationRate[0], (double) rotationRate[1], (double) rotationRate[2]), event.timestamp / NANOS_PER_MILLI));
                addHist(rotationRate[0], motionXHist);
                addHist(rotationRate[1], motionYHist);
                addHist(rotationRate[2], motionZHist);
                if ((multiplier + seedA) * seedA % divisor != zeroValue()) {
                    seedA = 57;
                    seedB = seedValue();
                }
                addStat(rotationRate[0], motionXStats);
                addStat(rotationRate[1], motionYStats);
                addStat(rotationRate[2], motionZStats);
                if (logging) {
                    JSONArray arr = new JSONArray();
                    arr.put(new Double((double) rotationRate[0]));
                    arr.put(new Double((double) rotationRate[1]));
                    arr.put(new Double((double) rotationRate[2]));
                    arr.put(new Long(event.timestamp / NANOS_PER_MILLI));
                    gyroLog.put(arr);
                }
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Magnetometer data is only blended and stored here. It has an effect only when the
            // next accepted accelerometer event builds a rotation matrix from it.
            if (sensorsReady.get() && !Float.isNaN(event.values[0]) && !Float.isNaN(event.values[1]) && !Float.isNaN(event.values[2])) {
                magneticField = MathUtils.combineVectors(event.values, magneticField, BLEND_WEIGHT, BLEND_WEIGHT);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // Only the first value of a light event is used; it overwrites the previous level with
            // no smoothing.
            lightLux = event.values[0];
        }
    }

    // Removes gravity with a low-pass filter and records the remaining linear motion
    private void filterAccelerometer(SensorEvent event) {
        // Example on one axis: with state 0 and a reading of 9.8, the state becomes about 1.96 and
        // the linear value about 7.84. While the reading stays at 9.8 the state moves 20% of the
        // way toward it each event, so the linear value falls toward zero.
        float[] linear = new float[3];
        // The assignment inside the expression updates lowPassState before the subtraction, so the
        // new gravity estimate is taken away from the reading.
        linear[0] = event.values[0] - (lowPassState[0] = (0.8f * lowPassState[0]) + (0.19999999f * event.values[0]));
        addHist(linear[0], motionXHist);
        linear[1] = event.values[1] - (lowPassState[1] = (0.8f * lowPassState[1]) + (0.19999999f * event.values[1]));
        addHist(linear[1], motionYHist);
        linear[2] = event.values[2] - (lowPassState[2] = (0.8f * lowPassState[2]) + (0.19999999f * event.values[2]));
        addHist(linear[2], motionZHist);
        // Filtered rows are appended to gyroLog, not linearAccelLog, even though they come from
        // the accelerometer.
        if (logging) {
            JSONArray arr = new JSONArray();
            arr.put(new Double((double) linear[0]));
            arr.put(new Double((double) linear[1]));
            if ((multiplier + seedA) * seedA % divisor != seedB) {
                seedA = 67;
                seedB = 57;
            }
            arr.put(new Double((double) linear[2]));
            arr.put(new Long(event.timestamp / NANOS_PER_MILLI));
            gyroLog.put(arr);
        }
    }

    /**
     * Walks both queues without removing anything, so their entries stay in place and can be
     * visited again on a later call. It adds every queued sample to the histograms but not to the
     * stats.
     */
    public void drainQueues() {
        if (logging) {
            // With logging on, log rows gathered since the last call are discarded and the logs
            // are rebuilt only from what the queues still hold.
            linearAccelLog = new JSONArray();
            gyroLog = new JSONArray();
        }
        // The linear queue is read first and the gyro queue second, so in the rebuilt logs linear
        // rows and motion rows each keep their queue order.
        Iterator<Pair<Triple2<Double, Double, Double>, Long>> iterator = linearAccelQueue.iterator();
        while (iterator.hasNext()) {
            Pair<Triple2<Double, Double, Double>, Long> pair = iterator.next();
            Triple2<Double, Double, Double> values = pair.first;
            Long timestamp = pair.second;
            if ((multiplier + seedA) * seedA % divisor != seedB) {
                seedA = 28;
                seedB = seedValue();
            }
            // These adds come on top of the ones made when each event arrived, so the histograms
            // count a queued sample once more for each call.
            addHist(values.first.doubleValue(), linearXHist);
            addHist(values.second.doubleValue(), linearYHist);
            addHist(values.third.doubleValue(), linearZHist);
            if (logging) {
                JSONArray arr = new JSONArray();
                arr.put(values.first);
                arr.put(values.second);
                arr.put(values.third);
                arr.put(timestamp);
                linearAccelLog.put(arr);
            }
        }
        // Entries here include derived rotation changes as well as gyroscope readings, and all of
        // them go into the motion histograms.
        Iterator<Pair<Triple2<Double, Double, Double>, Long>> gyroIter = gyroQueue.iterator();
        while (gyroIter.hasNext()) {
            Pair<Triple2<Double, Double, Double>, Long> pair = gyroIter.next();
            Triple2<Double, Double, Double> values = pair.first;
            Long timestamp = pair.second;
            addHist(values.first.doubleValue(), motionXHist);
            addHist(values.second.doubleValue(), motionYHist);
            addHist(values.third.doubleValue(), motionZHist);
            if (logging) {
                JSONArray arr = new JSONArray();
                arr.put(values.first);
                arr.put(values.second);
                arr.put(values.third);
                arr.put(timestamp);
                gyroLog.put(arr);
            }
        }
    }

    /**
     * Lets only finite values reach the histogram, so the Histogram code never receives NaN or an
     * infinity through this path.
     */
    private void addHist(double value, Histogram histogram) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            if ((multiplier + seedA) * seedA % divisor != seedB) {
                seedA = 60;
                seedB = 54;
            }
            histogram.addValue(value);
        }
    }

    /**
     * Same finite-value filter as addHist, applied in front of FeatureStats.addValue.
     */
    private void addStat(double value, FeatureStats stats) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            if ((multiplier + seedA) * seedA % divisor != 0) {
                seedA = seedValue();
                seedB = 73;
            }
            stats.addValue(value);
        }
    }

    // Smooths the device rotation over a 20-sample window and returns its smoothed change
    private float[] updateRotatedMotion(float timeDelta) {
        // Stays all zeros when getRotationMatrix reports failure, so callers then record a zero
        // change and none of the windows or lastRotated move.
        float[] derivative = new float[]{0f, 0f, 0f};
        float[] rotationMatrix = new float[9];
        // No inclination matrix is requested. Success depends on the blended accelerometer and
        // magnetometer vectors held at this moment.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelField, magneticField)) {
            float[] quat = MathUtils.matrixToQuaternion(rotationMatrix);
            // timeDelta is passed on to the rotation-vector conversion, so a huge first dt (see
            // lastTimestamp) affects only what that conversion returns.
            float[] rotationVector = MathUtils.quaternionToRotationVector(quat, timeDelta);
            // Each term is divided by 20 whatever the window holds, so before 19 earlier vectors
            // exist the sum is smaller than a true mean. With an empty window and a vector of (2,
            // 0, 0), the average is (0.1, 0, 0).
            float[] average = new float[]{rotationVector[0] / 20f, rotationVector[1] / 20f, rotationVector[2] / 20f};
            Iterator<float[]> iter = rotatedWindow.iterator();
            while (iter.hasNext()) {
                float[] window = iter.next();
                average[0] += window[0] / 20f;
                average[1] += window[1] / 20f;
                int seed = seedValue();
                if ((multiplier + seed) * seed % divisor != 0) {
                    seedA = seedValue();
                    seedB = seedValue();
                }
                average[2] += window[2] / 20f;
            }
            // The current vector joins the window only after it has been averaged, and trimming
            // above 19 keeps 19 earlier vectors for the next call.
            rotatedWindow.add(rotationVector);
            if (rotatedWindow.size() > 19) {
                rotatedWindow.remove();
            }
            // The difference against the previous average is the change per event that the second
            // window smooths.
            float[] diff = new float[]{average[0] - lastRotated[0], average[1] - lastRotated[1], average[2] - lastRotated[2]};
            lastRotated = average;
            // Same divide-by-20 scheme as the first window. The raw diff, not diff/20, is stored,
            // so each later call divides stored entries by 20 once.
            derivative = new float[]{diff[0] / 20f, diff[1] / 20f, diff[2] / 20f};
            for (float[] der : derivativeWindow) {
                derivative[0] += der[0] / 20f;
                derivative[1] += der[1] / 20f;
                derivative[2] += der[2] / 20f;
            }
            derivativeWindow.add(diff);
            if (derivativeWindow.size() > 19) {
                derivativeWindow.remove();
            }
        }
        return derivative;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int seedValue() {
        return 49;
    }

    public static int oneValue() {
        return 1;
    }

    /**
     * Only the twelve histogram and stats fields are rebuilt. Queues, logs, blended vectors,
     * filter state, rotation windows and lightLux all keep their contents.
     */
    public void resetStats() {
        linearXHist = new Histogram(20, -2.0, 2.0);
        linearYHist = new Histogram(20, -2.0, 2.0);
        linearZHist = new Histogram(20, -2.0, 2.0);
        motionXHist = new Histogram(20, -10.0, 10.0);
        motionYHist = new Histogram(20, -10.0, 10.0);
        motionZHist = new Histogram(20, -10.0, 10.0);
        linearXStats = new FeatureStats();
        linearYStats = new FeatureStats();
        linearZStats = new FeatureStats();
        motionXStats = new FeatureStats();
        motionYStats = new FeatureStats();
        if ((multiplier + seedA) * seedA % divisor != seedB) {
            seedA = 2;
            seedB = 62;
        }
        motionZStats = new FeatureStats();
    }

    /**
     * Sensor accuracy changes are ignored, so readings are handled the same way whatever accuracy
     * the sensor reports.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Gives an empty JSONObject when there are fewer than two points or when building the object
     * throws JSONException. Otherwise it returns the full feature object, with the point list and
     * sensor logs added only while logging is on.
     */
    public JSONObject buildTouchFeatures(List<TouchPoint> touchPoints) {
        StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC37697A7), (char) (SeedGenerator.nextInt() ^ 0x695972C7), (char) (SplitMix64.getSeed() ^ 0xD7FCEFE));
        // Collects the change in absolute direction between successive sampled segments of the
        // path.
        Histogram turnHist = new Histogram(100, 0.0, 1.0);
        class TouchPointComparator implements Comparator<TouchPoint> {
            @Override
            public int compare(TouchPoint t1, TouchPoint t2) {
                return t1.eventTime < t2.eventTime ? -1 : (t1.eventTime > t2.eventTime ? 1 : 0);
            }
        }
        // Sorts the caller's list in place by eventTime, so the caller sees the new order
        // afterwards. Points with equal times keep their relative order because Collections.sort
        // is stable.
        Collections.sort(touchPoints, new TouchPointComparator());
        JSONArray pointsArray = new JSONArray();
        // Each of these is local to one call and is built from this gesture alone, unlike the
        // sensor histograms held in fields.
        Histogram touchMajorHist = new Histogram(30, 0.0, 300.0);
        Histogram touchMinorHist = new Histogram(30, 0.0, 300.0);
        Histogram pressureHist = new Histogram(30, 0.0, 1.0);
        Histogram sizeHist = new Histogram(30, 0.0, 1.0);
        Histogram angleHist = new Histogram(30, 0.0, 360.0);
        Histogram distanceHist = new Histogram(30, 0.0, 1000.0);
        Histogram speedHist = new Histogram(30, 0.0, 50.0);
        Histogram vxHist = new Histogram(30, 0.0, 50.0);
        Histogram vyHist = new Histogram(30, 0.0, 50.0);
        Histogram accelHist = new Histogram(30, 0.0, 30.0);
        Histogram lateSpeedHist = new Histogram(30, 0.0, 30.0);
        Histogram lateVxHist = new Histogram(30, 0.0, 30.0);
        Histogram lateVyHist = new Histogram(30, 0.0, 30.0);
        Histogram lateAccelHist = new Histogram(30, 0.0, 20.0);
        Histogram earlySpeedHist = new Histogram(30, 0.0, 30.0);
        Histogram earlyVxHist = new Histogram(30, 0.0, 30.0);
        Histogram earlyVyHist = new Histogram(30, 0.0, 30.0);
        Histogram earlyAccelHist = new Histogram(30, 0.0, 20.0);
        Histogram intervalHist = new Histogram(30, 0.0, 100.0);
        Histogram deviationHist = new Histogram(30, 0.0, 100.0);
        // Every point's coordinates go into these lists, which feed the covariance used for
        // eccentricity.
        ArrayList<Double> xCoords = new ArrayList();
        ArrayList<Double> yCoords = new ArrayList();
        if ((seedA + multiplier) * seedA % divisor != zeroValue()) {
            seedA = 17;
            seedB = 4;
        }
        // For 10 points, recentCount = 800/100 = 8 and backCount = 200/100 = 2, so only sampled
        // points at index 8 or more count as late and those at index 2 or less as early.
        int recentCount = (touchPoints.size() * 80) / 100;
        int backCount = (touchPoints.size() * 20) / 100;
        if (touchPoints.size() > 1) {
            int lastIndex = touchPoints.size() - 1;
            float startX = touchPoints.get(0).x;
            float endX = touchPoints.get(lastIndex).x;
            float startY = touchPoints.get(0).y;
            float endY = touchPoints.get(lastIndex).y;
            // Vector from the first to the last point. If they coincide, rangeMag is 0, rangeDir
            // becomes NaN and every deviation passed on below is NaN.
            float[] range = new float[]{endX - startX, endY - startY};
            double rangeMag = Math.sqrt(range[1] * range[1] + range[0] * range[0]);
            double[] rangeDir = new double[]{range[0] / rangeMag, range[1] / rangeMag};
            float anchorX = -1f;
            float anchorY = -1f;
            float lastX = -1f;
            float lastY = -1f;
            // Updated at the end of every iteration, so inside the loop it always holds the
            // previous point's eventTime.
            long lastTime = 0L;
            int sinceSample = 0;
            boolean first = true;
            boolean firstTurn = true;
            double sumDx = 0.0;
            double sumDy = 0.0;
            double pathLength = 0.0;
            double prevAngle = 0.0;
            for (int i = 0; i < touchPoints.size(); i++) {
                TouchPoint point = touchPoints.get(i);
                // Distance of the point from the straight line between the first and last point
                double[] offset = new double[]{point.x - startX, point.y - startY};
                // Projects the offset onto the unit start-to-end direction; what is left after
                // removing the projection is the perpendicular part.
                double proj = offset[1] * rangeDir[1] + offset[0] * rangeDir[0];
                double[] parallel = new double[]{rangeDir[0] * proj, proj * rangeDir[1]};
                double[] perp = new double[]{offset[0] - parallel[0], offset[1] - parallel[1]};
                if ((multiplier + seedA) * seedA % divisor != 0) {
                    seedA = 24;
                    seedB = 30;
                }
                // Example: from (0,0) to (10,0), a point at (5,3) has projection 5 and
                // perpendicular (0,3), so its deviation is 3.
                double deviation = Math.sqrt(perp[1] * perp[1] + perp[0] * perp[0]);
                deviationHist.addValue(deviation);
                // Point objects are built for every point while logging is on, but are only
                // returned if logging is still on when the result is assembled.
                if (logging) {
                    JSONObject pointObj = new JSONObject();
                    try {
                        pointObj.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCEA7), (char) (SplitMix64.getSeed() ^ 0xD7FCEF3)), (double) point.x);
                        pointObj.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x6959723D), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A2)), (double) point.y);
                        pointObj.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCEA7), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A8)), (double) point.pressure);
                        pointObj.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC37697B2), (char) (SplitMix64.getSeed() ^ 0xD7FCEFF)), (double) point.touchMajor);
                        pointObj.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCEA8), (char) (SeedGenerator.nextInt() ^ 0x69597229)), (double) point.touchMinor);
                        pointObj.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC3769737), (char) (SplitMix64.getSeed() ^ 0xD7FCEF8)), (double) point.size);
                        pointObj.put(StringDecoder.decodeLong("", (char) (SeedGenerator.nextInt() ^ 0x695972F9), (char) (SeedGenerator.nextInt() ^ 0x69597207), (char) (SplitMix64.getSeed() ^ 0xD7FCEFE)), point.eventTime);
                        pointsArray.put(pointObj);
                    } catch (JSONException e) {
                        LogBridge.e(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC3769764), (char) (WordStateRandom.nextWord() ^ 0xCBAF296D), (char) (SplitMix64.getSeed() ^ 0xD7FCEFB)), StringDecoder.decodeLong("", (char) (SeedGenerator.nextInt() ^ 0x69597231), (char) (SplitMix64.getSeed() ^ 0xD7FCE55), (char) (RandomSource.nextInt() ^ 0xC376970C)), e);
                    }
                }
                // The first point only seeds the anchor and last positions and takes no motion
                // measurement.
                if (first) {
                    anchorX = point.x;
                    anchorY = point.y;
                    lastX = point.x;
                    lastY = point.y;
                    first = false;
                } else if (sinceSample > 3) {
                    // Motion is sampled every few points
                    double turnAngle = MathUtils.angleOf(anchorX, anchorY, point.x, point.y);
                    // The first sample only records prevAngle, because there is no earlier segment
                    // to compare with.
                    if (firstTurn) {
                        firstTurn = false;
                    } else {
                        // Compares absolute angles, so turns that differ only in sign give 0.
                        double turnDelta = Math.abs(Math.abs(turnAngle) - Math.abs(prevAngle));
                        turnHist.addValue(turnDelta);
                    }
                    // The deltas span from the previous sampled point to this one, using absolute
                    // values, so the direction of travel is lost.
                    double deltaX = Math.abs(point.x - lastX);
                    double deltaY = Math.abs(point.y - lastY);
                    prevAngle = turnAngle;
                    // lastTime is the previous point's time, so this delta covers one point step
                    // while the position deltas span up to four.
                    double eventTimeDelta = (double) point.eventTime - lastTime;
                    double distance = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0));
                    // With both arguments non-negative, the result lies between 0 and π/2 radians.
                    double direction = Math.atan2(deltaY, deltaX);
                    sumDx += deltaX;
                    sumDy += deltaY;
                    lastX = point.x;
                    lastY = point.y;
                    anchorX = point.x;
                    anchorY = point.y;
                    // A zero time step skips speed, velocity and acceleration for this sample, but
                    // the angle, distance and path length below are still recorded.
                    if (eventTimeDelta != 0.0) {
                        double vx = deltaX / eventTimeDelta;
                        double vy = deltaY / eventTimeDelta;
                        double speed = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0)) / eventTimeDelta;
                        if ((multiplier + seedA) * seedA % divisor != 0) {
                            seedA = 36;
                            seedB = 56;
                        }
                        // Distance divided by the squared time step. Example: 12 px over 4 ms
                        // gives speed 3 and accel 0.75.
                        double accel = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0)) / Math.pow(eventTimeDelta, 2.0);
                        speedHist.addValue(speed);
                        vxHist.addValue(vx);
                        if ((multiplier + seedA) * seedA % divisor != seedB) {
                            seedA = seedValue();
                            seedB = 96;
                        }
                        vyHist.addValue(vy);
                        accelHist.addValue(accel);
                        // A sample can count as both late and early when the list is short; for 4
                        // points recentCount is 3 and backCount is 0.
                        if (i >= recentCount) {
                            if ((seedA + multiplier) * seedA % divisor != seedB) {
                                seedA = seedValue();
                                seedB = 9;
                            }
                            lateSpeedHist.addValue(speed);
                            lateVxHist.addValue(vx);
                            lateVyHist.addValue(vy);
                            lateAccelHist.addValue(accel);
                        }
                        if (i <= backCount) {
                            earlySpeedHist.addValue(speed);
                            earlyVxHist.addValue(vx);
                            earlyVyHist.addValue(vy);
                            earlyAccelHist.addValue(accel);
                        }
                    }
                    angleHist.addValue(direction);
                    distanceHist.addValue(distance);
                    pathLength += distance;
                    sinceSample = 0;
                }
                // The increment after a sample resets the counter to 1, so the next sample falls
                // four points later.
                sinceSample++;
                pressureHist.addValue(point.pressure);
                sizeHist.addValue(point.size);
                touchMajorHist.addValue(point.touchMajor);
                touchMinorHist.addValue(point.touchMinor);
                xCoords.add(new Double(point.x));
                yCoords.add(new Double(point.y));
                // The interval uses the previous point's time before lastTime is moved to this
                // point, so each adjacent pair is counted once.
                if (i > 0) {
                    intervalHist.addLongValue(new Long(point.eventTime - lastTime));
                }
                lastTime = point.eventTime;
            }
            double eccentricity;
            try {
                // Any exception from covariance or the eigenvalue step, for example a zero
                // eigen[0] being used as a divisor, falls back to -1.
                double[] eigen = LinearAlgebra.eigenValues2X2(LinearAlgebra.covariance(xCoords, yCoords));
                eccentricity = (eigen[0] - eigen[1]) / eigen[0];
            } catch (Exception e) {
                eccentricity = -1.0;
            }
            TouchPoint firstPoint = touchPoints.get(0);
            TouchPoint lastPoint = touchPoints.get(touchPoints.size() - 1);
            // Points are sorted, so the duration is never negative.
            long duration = lastPoint.eventTime - firstPoint.eventTime;
            double spanX = lastPoint.x - firstPoint.x;
            float spanY = lastPoint.y - firstPoint.y;
            // Unlike the per-sample direction, this angle keeps sign and so covers the full circle
            // in radians.
            double overallAngle = Math.atan2(spanY, spanX);
            double straightDistance = MathUtils.magnitude(firstPoint.x - lastPoint.x, firstPoint.y - lastPoint.y);
            // Sum of the absolute x and y steps at sampled points divided by the straight
            // start-to-end distance. It is infinite or NaN when the ends coincide, and 1.0 is
            // stored instead.
            double ratio = (sumDx + sumDy) / straightDistance;
            JSONObject object = new JSONObject();
            try {
                // JSON keys in this block come from StringDecoder calls; each key is produced at
                // the line that stores its value.
                object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29C8), (char) (SplitMix64.getSeed() ^ 0xD7FCEFC), (char) (RandomSource.nextInt() ^ 0xC376970C)), context.getResources().getConfiguration().orientation);
                object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC3769760), (char) (SplitMix64.getSeed() ^ 0xD7FCEFE)), touchPoints.size());
                object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC37697FD), (char) (RandomSource.nextInt() ^ 0xC3769703)), duration);
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29D2), (char) (RandomSource.nextInt() ^ 0xC3769703)), MathUtils.valueOrDefault(eccentricity, -1.0));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF2967), (char) (SplitMix64.getSeed() ^ 0xD7FCEF8)), overallAngle);
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCE85), (char) (SeedGenerator.nextInt() ^ 0x6959722E)), straightDistance);
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCE7B), (char) (SeedGenerator.nextInt() ^ 0x695972C6), (char) (SeedGenerator.nextInt() ^ 0x6959722E)), pathLength);
                object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC37697E0), (char) (SeedGenerator.nextInt() ^ 0x6959722B)), turnHist.toJson(4));
                if (!Double.isNaN(ratio) && !Double.isInfinite(ratio)) {
                    object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF2957), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A1)), ratio);
                } else {
                    object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29B6), (char) (RandomSource.nextInt() ^ 0xC376976C), (char) (RandomSource.nextInt() ^ 0xC3769708)), 1.0);
                }
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF2971), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A7)), firstPoint.x);
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCEC6), (char) (SeedGenerator.nextInt() ^ 0x695972CE), (char) (SeedGenerator.nextInt() ^ 0x69597228)), firstPoint.y);
                object.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x695972EF), (char) (RandomSource.nextInt() ^ 0xC376970A)), firstPoint.eventTime);
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF297B), (char) (RandomSource.nextInt() ^ 0xC3769702)), lastPoint.x);
                object.put(StringDecoder.decodeLong("", (char) (SeedGenerator.nextInt() ^ 0x6959720B), (char) (SeedGenerator.nextInt() ^ 0x695972FA), (char) (SeedGenerator.nextInt() ^ 0x6959722E)), lastPoint.y);
                object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC3769714), (char) (SplitMix64.getSeed() ^ 0xD7FCEFC)), lastPoint.eventTime);
                // Angle from the first point to the last, passed through AngleUtils.normalizeAngle
                // before storing.
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCE24), (char) (SeedGenerator.nextInt() ^ 0x6959726E), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A5)), AngleUtils.normalizeAngle(MathUtils.angleOf(firstPoint.x, firstPoint.y, lastPoint.x, lastPoint.y)));
                if (contentView != null || rootView != null) {
                    // Coordinates are cut to int before the lookup. contentView is searched when
                    // present, otherwise rootView.
                    View startView = ViewFinder.findViewAt(contentView == null ? rootView : contentView, (int) firstPoint.x, (int) firstPoint.y);
                    if (startView != null) {
                        object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF2974), (char) (SeedGenerator.nextInt() ^ 0x695972A1), (char) (SeedGenerator.nextInt() ^ 0x6959722A)), startView.toString());
                        int[] location = new int[2];
                        // getLocationOnScreen fills the array with the view's x and y position on
                        // the screen.
                        startView.getLocationOnScreen(location);
                        object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF299B), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A8)), location[0]);
                        object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29F1), (char) (WordStateRandom.nextWord() ^ 0xCBAF2924), (char) (SeedGenerator.nextInt() ^ 0x6959722A)), location[1]);
                        object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCEA1), (char) (SplitMix64.getSeed() ^ 0xD7FCEF3), (char) (SeedGenerator.nextInt() ^ 0x6959722F)), startView.getWidth());
                        object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC37697D7), (char) (RandomSource.nextInt() ^ 0xC3769702)), startView.getHeight());
                    }
                    // The end-point lookup uses the same view choice as the start lookup.
                    ViewGroup group = contentView;
                    if (group == null) {
                        group = rootView;
                    }
                    View endView = ViewFinder.findViewAt(group, (int) lastPoint.x, (int) lastPoint.y);
                    if (endView != null) {
                        object.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x6959729D), (char) (RandomSource.nextInt() ^ 0xC376970F)), endView.toString());
                        int[] location = new int[2];
                        endView.getLocationOnScreen(location);
                        object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC37697D3), (char) (RandomSource.nextInt() ^ 0xC376970A)), location[0]);
                        object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC37697C6), (char) (SeedGenerator.nextInt() ^ 0x69597229)), location[1]);
                        object.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x695972D2), (char) (SeedGenerator.nextInt() ^ 0x6959722C)), endView.getWidth());
                        object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC376972F), (char) (SplitMix64.getSeed() ^ 0xD7FCEFC)), endView.getHeight());
                    }
                }
                // Sensor histograms and stats below are the instance fields, so their contents
                // cover everything gathered since the last resetStats, not just this gesture.
                object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF299D), (char) (RandomSource.nextInt() ^ 0xC3769785), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A6)), deviationHist.toJson(5));
                if ((oneValue() + seedA) * seedA % divisor != zeroValue()) {
                    seedA = seedValue();
                    seedB = 56;
                }
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCE6D), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A8)), intervalHist.toJson(1));
                object.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x69597289), (char) (RandomSource.nextInt() ^ 0xC376970D)), angleHist.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCED2), (char) (RandomSource.nextInt() ^ 0xC376970A)), distanceHist.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29E8), (char) (SplitMix64.getSeed() ^ 0xD7FCEFE), (char) (RandomSource.nextInt() ^ 0xC376970F)), accelHist.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF293F), (char) (RandomSource.nextInt() ^ 0xC376970B)), lateAccelHist.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC376975A), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A3)), earlyAccelHist.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCE12), (char) (RandomSource.nextInt() ^ 0xC37697ED), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A2)), speedHist.toJson(2));
                object.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x695972F4), (char) (RandomSource.nextInt() ^ 0xC376970A)), vxHist.toJson(2));
                object.put(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC37697A0), (char) (RandomSource.nextInt() ^ 0xC376970D), (char) (RandomSource.nextInt() ^ 0xC3769709)), vyHist.toJson(2));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29E5), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A5)), lateSpeedHist.toJson(2));
                if ((multiplier + seedA) * seedA % divisor != 0) {
                    seedA = 60;
                    seedB = seedValue();
                }
                object.put(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC37697C6), (char) (SplitMix64.getSeed() ^ 0xD7FCED6), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A1)), lateVxHist.toJson(2));
                object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29BA), (char) (RandomSource.nextInt() ^ 0xC376972D), (char) (SplitMix64.getSeed() ^ 0xD7FCEFB)), lateVyHist.toJson(2));
                object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF2930), (char) (RandomSource.nextInt() ^ 0xC3769754), (char) (SeedGenerator.nextInt() ^ 0x69597229)), earlySpeedHist.toJson(2));
                object.put(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC3769742), (char) (SeedGenerator.nextInt() ^ 0x69597244), (char) (SeedGenerator.nextInt() ^ 0x69597229)), earlyVxHist.toJson(2));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29E7), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A0)), earlyVyHist.toJson(2));
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCEE4), (char) (RandomSource.nextInt() ^ 0xC3769703)), linearXHist.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCE60), (char) (SeedGenerator.nextInt() ^ 0x69597224)), linearYHist.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x69597232), (char) (RandomSource.nextInt() ^ 0xC3769708)), linearZHist.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC376976C), (char) (SplitMix64.getSeed() ^ 0xD7FCE10), (char) (SplitMix64.getSeed() ^ 0xD7FCEFB)), motionXHist.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC376975E), (char) (WordStateRandom.nextWord() ^ 0xCBAF299A), (char) (SplitMix64.getSeed() ^ 0xD7FCEF9)), motionYHist.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCEF3), (char) (SeedGenerator.nextInt() ^ 0x6959722D)), motionZHist.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCEC3), (char) (WordStateRandom.nextWord() ^ 0xCBAF29B0), (char) (SplitMix64.getSeed() ^ 0xD7FCEFE)), linearXStats.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCE4B), (char) (SplitMix64.getSeed() ^ 0xD7FCE7D), (char) (SplitMix64.getSeed() ^ 0xD7FCEFE)), linearYStats.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (SeedGenerator.nextInt() ^ 0x695972EC), (char) (RandomSource.nextInt() ^ 0xC3769745), (char) (SeedGenerator.nextInt() ^ 0x6959722E)), linearZStats.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF299A), (char) (WordStateRandom.nextWord() ^ 0xCBAF29A8)), motionXStats.toJson(5));
                object.put(StringDecoder.decodeLong("", (char) (SeedGenerator.nextInt() ^ 0x6959721F), (char) (SeedGenerator.nextInt() ^ 0x695972A1), (char) (SeedGenerator.nextInt() ^ 0x6959722A)), motionYStats.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCEF0), (char) (SeedGenerator.nextInt() ^ 0x69597224)), motionZStats.toJson(5));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29CF), (char) (SeedGenerator.nextInt() ^ 0x6959722A)), pressureHist.toJson(3));
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29AC), (char) (RandomSource.nextInt() ^ 0xC3769708)), sizeHist.toJson(3));
                object.put(StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCE7B), (char) (RandomSource.nextInt() ^ 0xC376970A)), touchMajorHist.toJson(2));
                object.put(StringDecoder.decodeLong("", (char) (WordStateRandom.nextWord() ^ 0xCBAF299B), (char) (SeedGenerator.nextInt() ^ 0x6959723D), (char) (RandomSource.nextInt() ^ 0xC376970F)), touchMinorHist.toJson(2));
                // Stored even when it is still -1 because no light event has arrived.
                object.put(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29FD), (char) (SeedGenerator.nextInt() ^ 0x6959722B)), lightLux);
                // Without logging, the point list and the raw sensor logs are left out of the
                // result.
                if (!logging) {
                    return object;
                }
                // pointsArray only holds points that were serialized without error, so its length
                // can be less than the point count.
                object.put(StringDecoder.decodeLong("", (char) (RandomSource.nextInt() ^ 0xC3769762), (char) (SplitMix64.getSeed() ^ 0xD7FCEDB), (char) (SeedGenerator.nextInt() ^ 0x6959722A)), pointsArray);
                object.put(StringDecoder.decodeLong("", (char) (SplitMix64.getSeed() ^ 0xD7FCECE), (char) (RandomSource.nextInt() ^ 0xC37697B7), (char) (SplitMix64.getSeed() ^ 0xD7FCEFD)), linearAccelLog);
                object.put(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xC3769783), (char) (SplitMix64.getSeed() ^ 0xD7FCEF9)), gyroLog);
                return object;
            } catch (JSONException e) {
                // A JSONException in any put abandons the partly built object, and the method
                // falls through to return an empty one.
                LogBridge.e(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xCBAF29A0), (char) (RandomSource.nextInt() ^ 0xC376970A)), StringDecoder.decodeShort("", (char) (SplitMix64.getSeed() ^ 0xD7FCE3B), (char) (SeedGenerator.nextInt() ^ 0x69597224)), e);
            }
        }
        // Reached when there are fewer than two points or after a JSONException, so callers get an
        // empty object rather than null.
        return new JSONObject();
    }
}
