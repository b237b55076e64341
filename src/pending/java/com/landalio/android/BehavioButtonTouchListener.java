/*
 * Turns touches on registered key views into key-down and key-up events for a SessionRecorder,
 * edits the focused text field as if those views were keyboard keys, and attaches running
 * statistics of touch and motion-sensor readings to every recorded event. Registration methods
 * fill keyTargets and namedViews and install touch and focus listeners; onTouch and
 * onAmbiguousTouch then feed dispatchTouch, which samples the touch, calls recordKeyEvent and
 * replaces statistics. The Press set of RunningStats fields goes with key-down events and the
 * Release set with key-up events, while the inner sensor listener keeps adding samples to whatever
 * objects those fields hold. The constructor registers the sensors, unregisterSensors and
 * registerSensors pause and resume them, and buildTimingJson or dumpSensorData read the collected
 * result back.
 */
package com.landalio.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalio.FeatureValidator;
import com.landalio.RunningStats;
import com.landalio.SessionConfig;
import com.landalio.SessionRecorder;
import com.landalio.EventSink;
import com.landalio.StringDecoder;
import com.landalio.PairHolder;
import com.landalio.WordStateRandom;
import com.landalio.SplitMix64;
import com.landalio.RandomSource;
import com.landalio.SeedGenerator;
import com.landalio.SensorRecorder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks touch/typing behavior for keyboards, buttons, and text fields on Android.
 * Dispatches touch events, records timing and key data into a {@link SessionRecorder},
 * and collects accelerometer/gyroscope sensor data during gestures.
 */
@SuppressLint("UseSparseArrays")
public class BehavioButtonTouchListener implements View.OnTouchListener {

    /**
     * Button types 1 (INPUT_BUTTON), 2 (DELETE_BUTTON) and 3 (CLEAR_BUTTON) match the branches of
     * dispatchTouch and recordKeyEvent, and CLEAR_KEY and DEL_KEY are the key codes those branches
     * report for types 3 and 2.
     */
    public static final int CLEAR_BUTTON = 3;
    public static final int CLEAR_KEY = -5;
    public static final int DELETE_BUTTON = 2;
    public static final int DEL_KEY = 127;
    public static final int INPUT_BUTTON = 1;

    public static int flowModulus = 2;
    public static int flowFactor = 1;

    /**
     * Used as both weights in mixVectors, so each update is the plain mean of the new reading and
     * the previous average.
     */
    private static final float PROCESSED_HALF = 0.5F; //used after ACC and GYRO process
    // window (in ms) passed to every RunningStats sample
    private static final int sampleWindowMs = 60000;
    /**
     * Converts the nanosecond difference between SensorEvent timestamps into seconds, so a gap of
     * 20,000,000 ns becomes 0.02 s.
     */
    private static final float NS2S = 1.0F / 1000000000.0F;

    //The amount of HistoricalRecords containing the accelerometer and gyro deltas
    private static final int FEATURE_WINDOW_SIZE = 20;

    public static int flowState;
    public static int flowCheck;

    /**
     * A final static, so the static initializer below is its only assignment, made once when the
     * class loads.
     */
    private static final String logTag;

    //Sensor variables
    private SensorManager sensorManager;
    /**
     * Screen name written last in the sensor header by buildSensorArray; when it is null or empty,
     * defaultName is written instead.
     */
    private String customName;
    /**
     * Reloaded from SessionConfig.Loader.load(appContext) on every resetRecording call.
     */
    private SyncedJSONArray syncedLog;
    /**
     * Timestamp of the previous accelerometer event on the derived-rotation path, in the
     * SensorEvent nanosecond clock; it starts at 0, so the first such event gets a dT equal to its
     * whole timestamp in seconds.
     */
    private long lastTimestamp;
    /**
     * Field that key presses edit and whose id resolveTargetId reports; it changes through
     * setFocusedView, the focus listeners added by addTextTargetInternal, and setCurrentTarget.
     */
    private TextView focusedView;
    /**
     * Told whether the focused target counts as a key target (onKeyTarget) or not (onOtherTarget)
     * whenever focus or the current target id changes, and on every dispatched touch while a view
     * is focused.
     */
    private EventSink touchCallback = null;
    /**
     * When true, text is edited on key-up and performClick fires on ACTION_UP; when false, events
     * are still recorded but neither of those happens.
     */
    private boolean clickOnRelease = true;
    /**
     * Set to false by stopRecording, which setCurrentTarget calls; nothing in this class sets it
     * back, and while it is false the focus listeners no longer move focusedView to a newly
     * focused field.
     */
    private boolean recording = true;
    /**
     * True only when registerSensors fell back to deriving rotation from accelerometer and
     * magnetic-field readings because no gyroscope could be registered.
     */
    private boolean gyroActive = false;
    /**
     * True only when the raw accelerometer replaced a missing linear-acceleration sensor; it makes
     * accelerometer events run through the gravity filter in smoothAccel.
     */
    private boolean accelActive = false;
    /**
     * Target id used by resolveTargetId when no text target is focused; -1 means none, and with no
     * focused text target either, recordKeyEvent registers nothing.
     */
    private int currentTargetId = -1;

    // optional sensor collector; only used while sensor collection is enabled
    private SensorRecorder sensorCollector = null;

    private boolean idle = false;
    private String lastTargetName = null;
    private boolean emitPending = false;
    private Boolean pendingFlag = null;
    private boolean suspended = false;

    /**
     * Inner listener that adds each sensor reading to both the Press and the Release statistics.
     * It reads the outer fields on every call, so RunningStats objects that replace old ones start
     * receiving samples at once.
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {
        public static int guardFactor = 1;
        public static int guardCheck;
        public static int guardState = 22;
        public static int guardModulus = 2;

        //** ACC **//

        // low pass filtered gravity estimate per axis
        public float[] gravity = {0.0F, 0.0F, 0.0F};
        // Weight kept for the old gravity estimate: a constant reading of 10 moves the estimate
        // from 0 to 2 and then to 3.6, so the linear part handed on goes from 8 to 6.4.
        public final float alpha = 0.8F;

        public static int opaqueTwo() {
            return 2;
        }

        public static int opaqueNine() {
            return 9;
        }

        //** HELPER FUNCTIONS - AXIS/ANGLE, QUATERNIONS **//

        /**
         * Convert the quaternion to Axis/Angle.
         * Assumes we have a normalized quaternion, any non-normalized quaternion
         * will result in a wrong axis&angle
         */
        private float[] quaternionToAxisAngle(float[] inquaternion, float rotTime) {
            // q = cos(a/2) + sin(a/2) * ( xi + yj + zk )
            // so first get the angle (a)
            float angle = (float) Math.acos(inquaternion[3]);
            // angVel = ( a / angular rotation time ) * 2
            float angularSpeed = angle / rotTime * 2.0F;
            // To get the rotation axis we calculate (xi + yj + zk) / sin(a)
            float sinA = (float) Math.sin(angle);
            // acos of the w component gives half the rotation angle, so doubling it and dividing
            // by rotTime yields the full angle per second: w = cos(0.05) with rotTime 0.02 gives
            // 5. When w is 1 the angle and sinA are 0 and these divisions give NaN, and a w pushed
            // just above 1 by rounding makes acos return NaN; addAbsSample later drops such
            // components.
            float x = inquaternion[0] / sinA;
            float y = inquaternion[1] / sinA;
            float z = inquaternion[2] / sinA * angularSpeed;
            // angleVelocityVector = AngleVector * ( a / angular rotation time ) * 2
            float[] outAngleVector = new float[3];
            outAngleVector[0] = x * angularSpeed;
            outAngleVector[1] = y * angularSpeed;
            int state = guardState;
            if ((guardFactor + state) * state % guardModulus != guardCheck) {
                guardState = 7;
                guardCheck = opaqueNine();
            }
            // z already carries the angularSpeed factor from its own computation above, so it is
            // stored without a second multiplication, like x and y.
            outAngleVector[2] = z;
            return outAngleVector;
        }

        // records the absolute value, skipping NaN and infinite readings
        private void addAbsSample(float value, RunningStats stats) {
            // Only the magnitude survives, so readings of -3.2 and 3.2 add the same sample; every
            // call uses the same 60-second window value.
            if (!Float.isNaN(value)) {
                int state = guardState;
                if ((guardFactor + state) * state % opaqueTwo() != guardCheck) {
                    guardState = opaqueNine();
                    guardCheck = 0;
                }
                if (!Float.isInfinite(value)) {
                    stats.addSample(Math.abs(value), sampleWindowMs);
                }
            }
        }

        // Derives a rotation-rate sample without a gyroscope in four steps. First it builds an
        // absolute rotation matrix from the smoothed accelerometer and magnetic vectors and turns
        // its quaternion into an axis-angle rate. Then it takes a 20-wide moving average of that
        // rate using gyroHistory, and finally a 20-wide moving average, using deltaRotHistory, of
        // the change between successive averages. When getRotationMatrix fails, the result stays
        // all zeros and neither history changes.
        private float[] integrateGyro(float timeFactor) {
            float[] deltaRotPerSample = {0.0F, 0.0F, 0.0F};
            float[] deltaRotationMatrix = new float[9];
            //Retrieve our rotation matrix from the averaged accelerometer and magnetic data
            if (SensorManager.getRotationMatrix(deltaRotationMatrix, null,
                    getAccelAverage(BehavioButtonTouchListener.this),
                    getRotationVector(BehavioButtonTouchListener.this))) {
                // Retrieve a Axis/Angle vector from the quaternion of our matrix
                float[] deltaRotationVector = quaternionToAxisAngle(matrixToQuaternion(deltaRotationMatrix), timeFactor);
                // Moving average of the current vector and up to 19 stored ones, each divided by
                // 20. With a full history this is the true mean of 20 vectors; with an empty
                // history it is the current vector divided by 20.
                float[] deltaRotationVectorAvg = {deltaRotationVector[0] / FEATURE_WINDOW_SIZE,
                        deltaRotationVector[1] / FEATURE_WINDOW_SIZE, deltaRotationVector[2] / FEATURE_WINDOW_SIZE};
                for (float[] vector : (Queue<float[]>) getGyroHistory(BehavioButtonTouchListener.this)) {
                    int state = guardState;
                    if ((guardFactor + state) * state % guardModulus != guardCheck) {
                        guardState = opaqueNine();
                        guardCheck = opaqueNine();
                    }
                    deltaRotationVectorAvg[0] = vector[0] / FEATURE_WINDOW_SIZE + deltaRotationVectorAvg[0];
                    deltaRotationVectorAvg[1] = vector[1] / FEATURE_WINDOW_SIZE + deltaRotationVectorAvg[1];
                    deltaRotationVectorAvg[2] = vector[2] / FEATURE_WINDOW_SIZE + deltaRotationVectorAvg[2];
                }
                // The current vector is added only after the sum, and the oldest one is dropped
                // once more than 19 are held, so the next call again averages at most 20 vectors.
                getGyroHistory(BehavioButtonTouchListener.this).add(deltaRotationVector);
                int size = getGyroHistory(BehavioButtonTouchListener.this).size();
                int limit = FEATURE_WINDOW_SIZE - 1;
                if (size > limit) {
                    getGyroHistory(BehavioButtonTouchListener.this).remove();
                }
                //add a delta rotation vector
                float[] deltaRot = {deltaRotationVectorAvg[0] - getGyroOffset(BehavioButtonTouchListener.this)[0],
                        deltaRotationVectorAvg[1] - getGyroOffset(BehavioButtonTouchListener.this)[1],
                        deltaRotationVectorAvg[2] - getGyroOffset(BehavioButtonTouchListener.this)[2]};
                // The previous average in gyroOffset is subtracted above before it is replaced, so
                // deltaRot is the change since the last call. gyroOffset starts at zero, so the
                // first change equals the first average, and the array stored here is the same
                // object as deltaRotationVectorAvg.
                setGyroOffset(BehavioButtonTouchListener.this, deltaRotationVectorAvg);
                // The same 20-wide averaging, applied to the changes held in deltaRotHistory.
                deltaRotPerSample = new float[]{deltaRot[0] / FEATURE_WINDOW_SIZE,
                        deltaRot[1] / FEATURE_WINDOW_SIZE, deltaRot[2] / FEATURE_WINDOW_SIZE};
                for (float[] vector : (Queue<float[]>) getDeltaRotHistory(BehavioButtonTouchListener.this)) {
                    deltaRotPerSample[0] = vector[0] / FEATURE_WINDOW_SIZE + deltaRotPerSample[0];
                    deltaRotPerSample[1] = vector[1] / FEATURE_WINDOW_SIZE + deltaRotPerSample[1];
                    deltaRotPerSample[2] = vector[2] / FEATURE_WINDOW_SIZE + deltaRotPerSample[2];
                }
                //store this value in our deque
                getDeltaRotHistory(BehavioButtonTouchListener.this).add(deltaRot);
                // Capped like gyroHistory at 19 stored entries.
                if (getDeltaRotHistory(BehavioButtonTouchListener.this).size() > limit) {
                    getDeltaRotHistory(BehavioButtonTouchListener.this).remove();
                }
            }
            // All zeros when no rotation matrix could be built; addAbsSample records those as
            // ordinary zero samples.
            return deltaRotPerSample;
        }

        // Per-axis weighted sum of current times currentWeight plus average times averageWeight.
        // With both weights at 0.5, an average of (0, 0, 9.8) and a reading of (0, 0, 9.6) give
        // (0, 0, 9.7). A new array is returned and both inputs are left unchanged.
        private float[] mixVectors(float[] currentVector, float[] averageVector, float currentWeight,
                float averageWeight) {
            float averageX = averageVector[0] * averageWeight;
            float x = currentVector[0] * currentWeight + averageX;
            float averageY = averageVector[1] * averageWeight;
            int state = guardState;
            if ((guardFactor + state) * state % guardModulus != guardCheck) {
                guardState = opaqueNine();
                guardCheck = opaqueNine();
            }
            float y = currentVector[1] * currentWeight + averageY;
            float averageZ = averageWeight * averageVector[2];
            return new float[]{x, y, currentWeight * currentVector[2] + averageZ};
        }

        // low pass filtering: gravity = ALPHA * gravity + (1 - ALPHA) * value
        private void smoothAccel(SensorEvent event) {
            // Each axis updates its own gravity estimate and subtracts it from the reading, so
            // only the fast-changing part reaches the acceleration statistics. The estimate
            // persists across events in this listener's gravity field.
            float[] result = new float[3];

            float valueX = event.values[0];
            gravity[0] = valueX * (1 - alpha) + gravity[0] * alpha;
            result[0] = valueX - gravity[0];
            addAbsSample(result[0], accelXRelease);
            addAbsSample(result[0], accelXPress);

            float valueY = event.values[1];
            gravity[1] = valueY * (1 - alpha) + gravity[1] * alpha;
            result[1] = valueY - gravity[1];
            addAbsSample(result[1], accelYRelease);
            addAbsSample(result[1], accelYPress);

            float valueZ = event.values[2];
            gravity[2] = (1 - alpha) * valueZ + gravity[2] * alpha;
            result[2] = valueZ - gravity[2];
            int state = guardState;
            if ((guardFactor + state) * state % opaqueTwo() != guardCheck) {
                guardState = opaqueNine();
                guardCheck = opaqueNine();
            }
            addAbsSample(result[2], accelZRelease);
            addAbsSample(result[2], accelZPress);
        }

        // Reads the 9-element row-major matrix filled by getRotationMatrix: w is sqrt(1 + m0 + m4
        // + m8) / 2, and x, y and z are differences of opposite off-diagonal entries divided by
        // 4w. The identity matrix gives 4 under the root, w = 1 and x = y = z = 0. A value below 0
        // under the root makes sqrt return NaN, which then reaches every component.
        private float[] matrixToQuaternion(float[] matrix) {
            float[] tempRotQuat = new float[4];
            float trace = matrix[0] + 1.0F + matrix[4] + matrix[8];
            int state = guardState;
            if ((guardFactor + state) * state % guardModulus != 0) {
                guardState = 62;
                guardFactor = 87;
            }
            float w = (float) Math.sqrt(trace) * 0.5F;
            tempRotQuat[3] = w;
            tempRotQuat[0] = 0.25F / w * (matrix[7] - matrix[5]);
            tempRotQuat[1] = (matrix[2] - matrix[6]) * (0.25F / w);
            tempRotQuat[2] = (matrix[3] - matrix[1]) * (0.25F / w);
            return tempRotQuat;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        // Routes each reading by sensor type. Linear-acceleration and gyroscope values go straight
        // into both statistics sets, accelerometer values take the smoothAccel or derived-rotation
        // path depending on the flags registerSensors set, and magnetic-field values only refresh
        // the vector the derived path needs. An accelerometer event with neither flag set adds
        // nothing, as when the gyroscope fallback registered the accelerometer but the magnetic
        // sensor failed.
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                addAbsSample(event.values[0], accelXPress);
                addAbsSample(event.values[0], accelXRelease);
                addAbsSample(event.values[1], accelYPress);
                addAbsSample(event.values[1], accelYRelease);
                addAbsSample(event.values[2], accelZPress);
                addAbsSample(event.values[2], accelZRelease);
            }
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                addAbsSample(event.values[0], gyroXPress);
                addAbsSample(event.values[0], gyroXRelease);
                float valueY = event.values[1];
                int state = guardState;
                if ((guardFactor + state) * state % guardModulus != 0) {
                    guardState = 6;
                    guardCheck = 53;
                }
                addAbsSample(valueY, gyroYPress);
                addAbsSample(event.values[1], gyroYRelease);
                addAbsSample(event.values[2], gyroZPress);
                addAbsSample(event.values[2], gyroZRelease);
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // only used when no linear acceleration sensor is available
                if (isAccelActive(BehavioButtonTouchListener.this)) {
                    smoothAccel(event);
                }
                // without a gyroscope the rotation is derived from accelerometer and magnetic field
                if (isGyroActive(BehavioButtonTouchListener.this)
                        && !Float.isNaN(event.values[0]) && !Float.isNaN(event.values[1])
                        && !Float.isNaN(event.values[2])) {
                    // The smoothed accelerometer vector must be stored before integrateGyro runs,
                    // because integrateGyro reads it back as the gravity input of
                    // getRotationMatrix.
                    BehavioButtonTouchListener listener = BehavioButtonTouchListener.this;
                    setAccelAverage(listener,
                            mixVectors(event.values, getAccelAverage(listener), PROCESSED_HALF, PROCESSED_HALF));
                    // The gap since the previous accelerometer event becomes the rotation time for
                    // the axis-angle rate: at 50 Hz a gap of 20,000,000 ns gives dT = 0.02. The
                    // old timestamp is read before it is overwritten.
                    float dT = (event.timestamp - getLastTimestamp(BehavioButtonTouchListener.this)) * NS2S;
                    setLastTimestamp(BehavioButtonTouchListener.this, event.timestamp);
                    float[] deltaVector = integrateGyro(dT);
                    addAbsSample(deltaVector[0], gyroXRelease);
                    addAbsSample(deltaVector[0], gyroXPress);
                    addAbsSample(deltaVector[1], gyroYRelease);
                    addAbsSample(deltaVector[1], gyroYPress);
                    addAbsSample(deltaVector[2], gyroZRelease);
                    addAbsSample(deltaVector[2], gyroZPress);
                }
            }
            // Magnetic readings only refresh the smoothed geomagnetic vector held in
            // rotationVector and add no statistics themselves. NaN readings are skipped because a
            // NaN mixed into the average would stay in every later mean.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD
                    && isGyroActive(BehavioButtonTouchListener.this)
                    && !Float.isNaN(event.values[0]) && !Float.isNaN(event.values[1]) && !Float.isNaN(event.values[2])) {
                BehavioButtonTouchListener listener = BehavioButtonTouchListener.this;
                setRotationVector(listener,
                        mixVectors(event.values, getRotationVector(listener), PROCESSED_HALF, PROCESSED_HALF));
            }
        }
    };

    /**
     * Smoothed magnetic-field vector, passed as the geomagnetic input of getRotationMatrix; it
     * stays all zeros until the first magnetic event arrives.
     */
    private float[] rotationVector = new float[3];
    /**
     * Smoothed accelerometer vector, used as the gravity input of getRotationMatrix; each
     * accelerometer event on the derived path replaces it with a new array.
     */
    private float[] accelAverage = new float[3];
    /**
     * Previous windowed rotation-rate average, which integrateGyro subtracts to get the change
     * between calls.
     */
    private float[] gyroOffset = {0.0F, 0.0F, 0.0F};
    /**
     * Up to 19 earlier axis-angle rate vectors for the first moving average in integrateGyro.
     */
    private Queue<float[]> gyroHistory = new LinkedList<>();
    /**
     * Up to 19 earlier changes between averages, for the second moving average in integrateGyro.
     */
    private Queue<float[]> deltaRotHistory = new LinkedList<>();
    /**
     * Receives every registered target and key event; its noAccSensor, noGyroSensor,
     * ignoreFeatureSet and deviceInfo members are written directly by this class.
     */
    private SessionRecorder eventRecorder;
    /**
     * Text targets in registration order with their key names. buildSensorArray writes each one's
     * current text length, and key presses edit focusedView only while this list is not empty.
     */
    private LinkedList<PairHolder<String, TextView>> targetViews;
    /**
     * Name and number pairs from addPendingValue, written after the text lengths in the sensor
     * header; duplicates are kept, and each one is written.
     */
    private LinkedList<PairHolder<String, Integer>> pendingValues;
    /**
     * Simple class name of the constructor's context, such as MainActivity, used when no custom
     * name is set.
     */
    private String defaultName;
    /**
     * Maps each touched view to its key type and code, and dispatchTouch reads it on every touch.
     * For non-Button registrations the key is the child view that was found, not the view passed
     * in.
     */
    private HashMap<View, KeyTarget> keyTargets;
    /**
     * Text targets by key name, used by setCurrentTarget. Registering a second view under the same
     * name replaces the first here, while both stay in targetViews.
     */
    private HashMap<String, TextView> namedViews;

    // "Release" stats are passed with key-up events, "Press" stats with key-down events
    public RunningStats accelXRelease;
    public RunningStats accelXPress;
    /**
     * Gyroscope statistics come from the gyroscope itself or, in the fallback, from the rates
     * derived by integrateGyro.
     */
    public RunningStats gyroXRelease;
    public RunningStats gyroXPress;
    public RunningStats accelYRelease;
    public RunningStats accelYPress;
    public RunningStats gyroYRelease;
    public RunningStats gyroYPress;
    public RunningStats accelZRelease;
    public RunningStats accelZPress;
    public RunningStats gyroZRelease;
    public RunningStats gyroZPress;
    /**
     * Touch pressure, size and contact-ellipse axes, fed by recordTouchSample on down and up and
     * by recordHistoricalSamples on every move.
     */
    public RunningStats pressureRelease;
    public RunningStats pressurePress;
    public RunningStats sizeRelease;
    public RunningStats sizePress;
    public RunningStats touchMajorRelease;
    public RunningStats touchMinorRelease;
    public RunningStats touchMajorPress;
    public RunningStats touchMinorPress;

    /**
     * Needed by normalizeToDensity for display metrics, by initSensorManager for the sensor
     * service, and by resetRecording to load SessionConfig.
     */
    private Context appContext;

    static {
        flowState = 36;
        int seed = RandomSource.nextInt();
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = opaqueSixtyNine();
            flowCheck = 59;
        }
        // logTag is computed here exactly once, when the class is loaded.
        logTag = StringDecoder.decodeShort("",
                (char) (seed ^ 0xc3769796), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2));
    }

    /**
     * Creates every collection and statistics object before initSensorManager registers the sensor
     * listener, because sensor callbacks write into those statistics fields. The context is stored
     * first because initSensorManager reads it.
     */
    public BehavioButtonTouchListener(Context context) {
        LogBridge.d(StringDecoder.decodeShort("",
                (char) (RandomSource.nextInt() ^ 0xc37697fd), (char) (SplitMix64.next() ^ 0xd7fcef2)),
                StringDecoder.decodeExtended("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2955),
                (char) (RandomSource.nextInt() ^ 0xc376972d),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)));
        eventRecorder = new SessionRecorder();
        targetViews = new LinkedList<>();
        pendingValues = new LinkedList<>();
        defaultName = context.getClass().getSimpleName();
        keyTargets = new HashMap<>();
        namedViews = new HashMap<>();
        syncedLog = new SyncedJSONArray();
        accelXRelease = new RunningStats();
        accelXPress = new RunningStats();
        gyroXRelease = new RunningStats();
        gyroXPress = new RunningStats();
        accelYRelease = new RunningStats();
        accelYPress = new RunningStats();
        gyroYRelease = new RunningStats();
        gyroYPress = new RunningStats();
        accelZRelease = new RunningStats();
        accelZPress = new RunningStats();
        gyroZRelease = new RunningStats();
        gyroZPress = new RunningStats();
        pressureRelease = new RunningStats();
        pressurePress = new RunningStats();
        sizeRelease = new RunningStats();
        sizePress = new RunningStats();
        touchMajorRelease = new RunningStats();
        touchMinorRelease = new RunningStats();
        touchMajorPress = new RunningStats();
        touchMinorPress = new RunningStats();
        appContext = context;
        initSensorManager();
    }

    public static int opaqueTwo() {
        return 2;
    }

    public static int opaqueZero() {
        return 0;
    }

    public static int opaqueSixtyNine() {
        return 69;
    }

    public static int opaqueOne() {
        return 1;
    }

    /**
     * Called for ACTION_MOVE. Each batched historical sample of the first pointer goes into both
     * statistics sets, followed by the current values, so a move carrying 3 historical entries
     * adds 4 samples to each statistic.
     */
    private void recordHistoricalSamples(MotionEvent event) {
        // historical touch major/minor values are recorded without density normalization
        for (int i = 0; i < event.getHistorySize(); i++) {
            float pressureValue = event.getHistoricalPressure(i);
            float sizeValue = event.getHistoricalSize(i);
            float touchMajorValue = event.getHistoricalTouchMajor(i);
            float touchMinorValue = event.getHistoricalTouchMinor(i);
            pressureRelease.addSample(pressureValue, sampleWindowMs);
            pressurePress.addSample(pressureValue, sampleWindowMs);
            sizeRelease.addSample(sizeValue, sampleWindowMs);
            sizePress.addSample(sizeValue, sampleWindowMs);
            touchMajorRelease.addSample(touchMajorValue, sampleWindowMs);
            touchMajorPress.addSample(touchMajorValue, sampleWindowMs);
            touchMinorRelease.addSample(touchMinorValue, sampleWindowMs);
            touchMinorPress.addSample(touchMinorValue, sampleWindowMs);
        }
        //then also process our actual values
        pressureRelease.addSample(event.getPressure(), sampleWindowMs);
        pressurePress.addSample(event.getPressure(), sampleWindowMs);
        sizeRelease.addSample(event.getSize(), sampleWindowMs);
        sizePress.addSample(event.getSize(), sampleWindowMs);
        touchMajorRelease.addSample(normalizeToDensity(event.getTouchMajor()), sampleWindowMs);
        touchMajorPress.addSample(normalizeToDensity(event.getTouchMajor()), sampleWindowMs);
        touchMinorRelease.addSample(normalizeToDensity(event.getTouchMinor()), sampleWindowMs);
        touchMinorPress.addSample(normalizeToDensity(event.getTouchMinor()), sampleWindowMs);
        try {
            throw null;
        } catch (Exception e) {
            flowState = 15;
            return;
        }
    }

    /**
     * Depth-first search in child order. It returns the view itself when it is a TextView or
     * ImageView (which includes Buttons and EditTexts), otherwise the first such descendant, and
     * null for a non-group view or a group with no match.
     */
    private View findTextOrImageChild(View v) {
        if (!(v instanceof TextView) && !(v instanceof ImageView)) {
            if (!(v instanceof ViewGroup)) {
                return null;
            }
            ViewGroup vg = (ViewGroup) v;
            int i = 0;
            while (i < vg.getChildCount()) {
                View lookUpTextView = findTextOrImageChild(vg.getChildAt(i));
                if (lookUpTextView != null) {
                    return lookUpTextView;
                }
                i++;
                int state = flowState;
                if ((flowFactor + state) * state % flowModulus != flowCheck) {
                    flowState = opaqueSixtyNine();
                    flowCheck = 57;
                }
            }
            return null;
        }
        return v;
    }

    /**
     * Initializes the sensor manager and registers the sensors.
     */
    private void initSensorManager() {
        // Looks up the system service named by the decoded string and casts it to SensorManager;
        // registerSensors must come after this, since it uses sensorManager.
        Context context = this.appContext;
        int first = SplitMix64.next() ^ 0xd7fcea2;
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodeExtended("",
                (char) first, (char) (WordStateRandom.nextWord() ^ 0xcbaf296e),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4)));
        registerSensors();
    }

    /**
     * Common path for both touch entry points. It notifies the callback about the focused target
     * and maps the view's KeyTarget to a key label and code. On down and up it then samples the
     * touch, records the key event and replaces the matching statistics set. The view must be in
     * keyTargets, because the lookup result is used without a null check.
     */
    private boolean dispatchTouch(View view, MotionEvent event, float x, float y) {
        // The callback hears about the focused view on every touch, not only on focus changes. The
        // recorder's type for the focused id is compared with a fixed decoded string, and equality
        // means a key target.
        if (this.focusedView != null && touchCallback != null) {
            String keyType = StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xc3769756),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3));
            SessionRecorder recorder = this.eventRecorder;
            View focused = this.focusedView;
            int state = flowState;
            if ((opaqueOne() + state) * flowState % flowModulus != flowCheck) {
                flowState = 67;
                flowCheck = 26;
            }
            if (keyType.equals(recorder.getTargetType(focused.getId()))) {
                touchCallback.onKeyTarget();
            } else {
                touchCallback.onOtherTarget();
            }
        }

        KeyTarget kt = keyTargets.get(view);
        int keyboard = kt.getType();
        String keyLabel;
        int keyCode;
        // Type 1 uses the registered code and its character, so code 65 gives label A. Types 2 and
        // 3 use fixed labels with codes 127 and -5, and any other type reports -1 with an empty
        // label.
        if (keyboard == 1) {
            keyCode = kt.getKeyId();
            keyLabel = kt.getLabel();
        } else if (keyboard == 2) {
            keyLabel = StringDecoder.decodeExtended("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2906),
                    (char) (SplitMix64.next() ^ 0xd7fce25),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a7));
            keyCode = 127;
        } else if (keyboard == 3) {
            keyLabel = StringDecoder.decodeExtended("", (char) (RandomSource.nextInt() ^ 0xc3769749),
                    (char) (SeedGenerator.nextSeed() ^ 0x695972e9), (char) (SeedGenerator.nextSeed() ^ 0x6959722a));
            keyCode = -5;
        } else {
            keyCode = -1;
            keyLabel = "";
        }

        // Down and up each add the current touch to both sets before the event is recorded, and
        // then only the set just passed on is replaced. The Press set handed to a key-down
        // therefore holds every sample since the previous key-down or resetRecording, and the
        // Release set on a key-up every sample since the previous key-up. ACTION_CANCEL and other
        // actions record and reset nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchSample(event);
                recordKeyEvent(keyboard, keyLabel, keyCode, 0, x, y, view);
                resetGyroStats();
                break;
            case MotionEvent.ACTION_UP:
                recordTouchSample(event);
                recordKeyEvent(keyboard, keyLabel, keyCode, 1, x, y, view);
                resetSensorStats();
                if (clickOnRelease) {
                    // performClick runs after recordKeyEvent, so click handlers already see the
                    // text as edited for this key.
                    view.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                recordHistoricalSamples(event);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    // converts a length in pixels into millimetres
    private float normalizeToDensity(float value) {
        DisplayMetrics display = appContext.getResources().getDisplayMetrics();
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = 24;
            flowCheck = opaqueSixtyNine();
        }
        // applyDimension with COMPLEX_UNIT_MM returns the number of pixels in one millimetre,
        // derived from the screen's xdpi. At 403 dpi that is about 15.87, so a touch axis of 40
        // pixels becomes about 2.52 mm. Display metrics are fetched again on every call.
        return value / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1.0F, display);
    }

    /**
     * A Button is registered as passed, with the given key type. Any other view is searched for a
     * TextView or ImageView inside it, falling back to its first leaf, and that child is
     * registered as type 1 and given this touch listener, so the container itself never enters
     * keyTargets.
     */
    private void registerKey(View view, int keyboardId, int keyCode) {
        if (view instanceof Button) {
            keyTargets.put(view, new KeyTarget(keyboardId, keyCode));
            view.setOnTouchListener(this);
        } else {
            String tag = StringDecoder.decodeShort("",
                    (char) (SeedGenerator.nextSeed() ^ 0x695972e6), (char) (SeedGenerator.nextSeed() ^ 0x69597225));
            char first = (char) (RandomSource.nextInt() ^ 0xc37697a0);
            char second = (char) (SeedGenerator.nextSeed() ^ 0x695972ec);
            int third = SplitMix64.next() ^ 0xd7fcefe;
            int state = flowState;
            if ((flowFactor + state) * state % flowModulus != flowCheck) {
                flowState = 35;
                flowCheck = 24;
            }
            LogBridge.w(tag, StringDecoder.decodeExtended("", first, second, (char) third));
            View textOrImgView = findTextOrImageChild(view);
            if (textOrImgView == null) {
                LogBridge.w(StringDecoder.decodeExtended("",
                        (char) (SeedGenerator.nextSeed() ^ 0x69597278),
                        (char) (RandomSource.nextInt() ^ 0xc37697f4),
                        (char) (RandomSource.nextInt() ^ 0xc376970b)),
                        StringDecoder.decodeExtended("",
                        (char) (SplitMix64.next() ^ 0xd7fce33),
                        (char) (RandomSource.nextInt() ^ 0xc376976e),
                        (char) (SplitMix64.next() ^ 0xd7fcefb)));
                // findFirstLeaf returns a leaf or an empty group, so the view chosen here may be
                // neither a TextView nor an ImageView.
                textOrImgView = findFirstLeaf(view);
            }
            LogBridge.d(StringDecoder.decodeExtended("",
                    (char) (SeedGenerator.nextSeed() ^ 0x69597262), (char) (RandomSource.nextInt() ^ 0xc3769746),
                    (char) (SeedGenerator.nextSeed() ^ 0x6959722e)),
                    StringDecoder.decodeShort("", (char) (SplitMix64.next() ^ 0xd7fce0d),
                    (char) (RandomSource.nextInt() ^ 0xc3769703)) + textOrImgView);
            if (textOrImgView != null) {
                // Registered as type 1 whatever keyboardId was passed; the log line appends the
                // key code as a character.
                keyTargets.put(textOrImgView, new KeyTarget(1, keyCode));
                LogBridge.w(StringDecoder.decodeExtended("",
                        (char) (SplitMix64.next() ^ 0xd7fce8c),
                        (char) (SplitMix64.next() ^ 0xd7fce1c),
                        (char) (RandomSource.nextInt() ^ 0xc3769709)),
                        StringDecoder.decodeShort("",
                        (char) (SeedGenerator.nextSeed() ^ 0x6959726f),
                        (char) (SeedGenerator.nextSeed() ^ 0x6959722d)) + textOrImgView.toString()
                        + StringDecoder.decodeExtended("", (char) (RandomSource.nextInt() ^ 0xc37697b0),
                        (char) (RandomSource.nextInt() ^ 0xc376972d),
                        (char) (RandomSource.nextInt() ^ 0xc376970e)) + (char) keyCode);
                textOrImgView.setOnTouchListener(this);
            }
        }
    }

    /**
     * Follows the first child down to a leaf view.
     */
    private View findFirstLeaf(View view) {
        // A non-group view is its own leaf and a group with no children is returned as it is, so
        // the result is null only for a null input.
        if (!(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup vg = (ViewGroup) view;
        if (vg.getChildCount() > 0) {
            int state = flowState;
            if ((flowFactor + state) * state % flowModulus != flowCheck) {
                flowState = 91;
                flowCheck = 27;
            }
            view = findFirstLeaf(vg.getChildAt(0));
        }
        return view;
    }

    /**
     * Adds the pointer's current pressure, size and density-normalized contact axes once to each
     * of the Press and Release sets; it is called on down and up only.
     */
    private void recordTouchSample(MotionEvent event) {
        pressureRelease.addSample(event.getPressure(), sampleWindowMs);
        RunningStats pressureStats = this.pressurePress;
        double pressure = event.getPressure();
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 66;
        }
        pressureStats.addSample(pressure, sampleWindowMs);
        sizeRelease.addSample(event.getSize(), sampleWindowMs);
        sizePress.addSample(event.getSize(), sampleWindowMs);
        touchMajorRelease.addSample(normalizeToDensity(event.getTouchMajor()), sampleWindowMs);
        touchMajorPress.addSample(normalizeToDensity(event.getTouchMajor()), sampleWindowMs);
        touchMinorRelease.addSample(normalizeToDensity(event.getTouchMinor()), sampleWindowMs);
        touchMinorPress.addSample(normalizeToDensity(event.getTouchMinor()), sampleWindowMs);
    }

    /**
     * Static accessor through which the inner sensor listener writes this instance's state; it
     * returns the value it stored.
     */
    public static long setLastTimestamp(BehavioButtonTouchListener instance, long value) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 18;
        }
        instance.lastTimestamp = value;
        return value;
    }

    /**
     * Applies the key's text edit and registers at most one event per call, choosing the
     * statistics set by eventType: 0 for key-down, 1 for key-up.
     */
    private void recordKeyEvent(int keyboard, String keyLabel, int keyCode, int eventType, double x, double y,
            View view) {
        // Taken before any text edit, in milliseconds since boot excluding deep sleep, so it marks
        // the touch and not the edit.
        long timestamp = SystemClock.uptimeMillis();
        // A result of -1, which includes a focused TextView whose id is View.NO_ID, still lets the
        // text edit happen but registers no event.
        int targetId = resolveTargetId();

        // text is only changed when the key is released and clicks on release are enabled
        boolean completeEvent = clickOnRelease && eventType == 1;

        // Type 2 always reports 127, type 3 keeps its incoming code, and unknown types report -1.
        // For type 3 the recorder's data integrity for the target is reset on both down and up,
        // while only an up with clicks on release enabled actually empties the field.
        switch (keyboard) {
            case 1:
                if (completeEvent) {
                    appendFocusedText(keyLabel);
                }
                break;
            case 2:
                if (completeEvent) {
                    deleteFocusedChar();
                    eventRecorder.registerCharacterDeleteEvent(targetId);
                }
                keyCode = 127;
                break;
            case 3:
                if (completeEvent) {
                    clearFocusedText();
                }
                eventRecorder.clearDataIntegrity(targetId);
                break;
            default:
                keyCode = -1;
                break;
        }

        // Key-up passes the Release set and -1 as the text length; by this point the text has
        // already been edited for this key.
        if (eventType == 1 && targetId != -1) {
            int state = flowState;
            if ((opaqueOne() + state) * state % flowModulus != 0) {
                flowState = opaqueSixtyNine();
                flowCheck = opaqueSixtyNine();
            }
            eventRecorder.registerEvent(targetId, eventType, keyCode, timestamp, x, y, view.getWidth(),
                    view.getHeight(), pressureRelease, sizeRelease, accelXRelease, gyroXRelease,
                    accelYRelease, gyroYRelease, accelZRelease, gyroZRelease, touchMajorRelease, touchMinorRelease,
                    -1);
        }
        // Key-down passes the Press set and the focused field's current length, or -1 when no
        // field is focused. A down never edits, so this is the length before the key.
        if (eventType == 0 && targetId != -1) {
            eventRecorder.registerEvent(targetId, eventType, keyCode, timestamp, x, y, view.getWidth(),
                    view.getHeight(), pressurePress, sizePress, accelXPress, gyroXPress, accelYPress,
                    gyroYPress, accelZPress, gyroZPress, touchMajorPress, touchMinorPress,
                    focusedView != null ? focusedView.getText().length() : -1);
        }
    }

    /**
     * Stores the given array itself, not a copy.
     */
    public static float[] setRotationVector(BehavioButtonTouchListener instance, float[] value) {
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != opaqueZero()) {
            flowState = 37;
            flowCheck = 54;
        }
        instance.rotationVector = value;
        return value;
    }

    /**
     * Returns the live queue, which integrateGyro adds to and removes from directly; the raw Queue
     * type is why the callers cast it before iterating.
     */
    public static Queue getDeltaRotHistory(BehavioButtonTouchListener instance) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 54;
        }
        return instance.deltaRotHistory;
    }

    private void resetPlaceholder() {}

    /**
     * Resets the stats that are passed with key-down events.
     */
    private void resetGyroStats() {
        // New objects are assigned instead of clearing the old ones, so the set just handed to
        // registerEvent is never written again by this class.
        pressurePress = new RunningStats();
        sizePress = new RunningStats();
        accelXPress = new RunningStats();
        gyroXPress = new RunningStats();
        accelYPress = new RunningStats();
        gyroYPress = new RunningStats();
        accelZPress = new RunningStats();
        RunningStats freshStats = new RunningStats();
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != 0) {
            flowState = 84;
            flowCheck = 82;
        }
        gyroZPress = freshStats;
        touchMajorPress = new RunningStats();
        touchMinorPress = new RunningStats();
    }

    public static TextView getFocusedView(BehavioButtonTouchListener instance) {
        return instance.focusedView;
    }

    /**
     * Builds the sensor header: a label, the text lengths and pending values, and the screen name.
     */
    private JSONArray buildSensorArray() {
        // The element order is fixed: the decoded label, then one array of single-entry objects,
        // then the screen name. A field named pin holding 4 characters plus a pending value
        // retries = 2 give the middle array [{"pin":4},{"retries":2}].
        JSONArray sensorEventArray = new JSONArray();
        char first = (char) (SplitMix64.next() ^ 0xd7fcef1);
        int second = WordStateRandom.nextWord() ^ 0xcbaf296a;
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = opaqueSixtyNine();
            flowCheck = 79;
        }
        sensorEventArray.put(StringDecoder.decodeExtended("", first, (char) second,
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a1)));
        JSONArray pendingValueArray = new JSONArray();
        // Lengths are read at call time, so they reflect each field's content when the header is
        // built.
        for (PairHolder<String, TextView> i : targetViews) {
            try {
                JSONObject entry = new JSONObject();
                // An entry whose put throws is left out, and the loop moves on to the next one.
                entry.put(i.getFirst(), i.getSecond().length());
                pendingValueArray.put(entry);
            } catch (JSONException e) {
                //noop
            }
        }
        for (PairHolder<String, Integer> i : pendingValues) {
            try {
                JSONObject entry = new JSONObject();
                entry.put(i.getFirst(), i.getSecond());
                pendingValueArray.put(entry);
            } catch (JSONException e) {
                //noop
            }
        }
        sensorEventArray.put(pendingValueArray);
        String name = this.customName;
        // An empty custom name counts as unset.
        sensorEventArray.put(name != null && !name.isEmpty() ? this.customName : defaultName);
        return sensorEventArray;
    }

    public static boolean isGyroActive(BehavioButtonTouchListener instance) {
        int base = opaqueSixtyNine();
        int sum = opaqueOne() + base;
        if (opaqueSixtyNine() * sum % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 25;
        }
        return instance.gyroActive;
    }

    /**
     * Stores the array reference handed over by the inner listener.
     */
    public static float[] setAccelAverage(BehavioButtonTouchListener instance, float[] value) {
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 62;
        }
        instance.accelAverage = value;
        return value;
    }

    /**
     * Integer division by zero throws ArithmeticException on the first pass, so the loop never
     * repeats, and the assignment and return in the catch are the only way out.
     */
    public static String setLastTargetName(BehavioButtonTouchListener instance, String value) {
        int divisor = 2;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            flowState = 89;
            instance.lastTargetName = value;
            return value;
        }
    }

    /**
     * Creating an array of size -1 throws NegativeArraySizeException at once, so the offset is
     * always returned from the catch.
     */
    public static float[] getGyroOffset(BehavioButtonTouchListener instance) {
        try {
            while (true) {
                int[] scratch = new int[-1];
            }
        } catch (Exception e) {
            flowState = opaqueSixtyNine();
            return instance.gyroOffset;
        }
    }

    public static Boolean setPendingFlag(BehavioButtonTouchListener instance, Boolean value) {
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != opaqueZero()) {
            flowState = 33;
            flowCheck = 65;
        }
        instance.pendingFlag = value;
        return value;
    }

    public static long getLastTimestamp(BehavioButtonTouchListener instance) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        return instance.lastTimestamp;
    }

    /**
     * Does nothing without text targets, without a focused field, or when the field is already
     * empty. After clearing, an EditText's cursor goes back to 0 to match the empty text.
     */
    private void clearFocusedText() {
        if (!targetViews.isEmpty()) {
            TextView focused = this.focusedView;
            if (focused != null && focused.getText().length() > 0) {
                this.focusedView.setText("");
                TextView cleared = this.focusedView;
                if (cleared instanceof EditText) {
                    int state = flowState;
                    if ((flowFactor + state) * state % flowModulus != flowCheck) {
                        flowState = 12;
                        flowCheck = opaqueSixtyNine();
                    }
                    ((EditText) cleared).setSelection(0);
                }
            }
        }
    }

    public static float[] getRotationVector(BehavioButtonTouchListener instance) {
        return instance.rotationVector;
    }

    /**
     * Drops the last character of the focused field, so abc becomes ab, and then moves an EditText
     * cursor to the end; an empty or missing field is left alone.
     */
    private void deleteFocusedChar() {
        if (!targetViews.isEmpty()) {
            TextView focused = this.focusedView;
            if (focused != null && focused.getText().length() > 0) {
                String newValue = this.focusedView.getText().toString();
                TextView target = this.focusedView;
                int length = newValue.length();
                int state = flowState;
                if ((flowFactor + state) * state % flowModulus != 0) {
                    flowState = opaqueSixtyNine();
                    flowCheck = opaqueSixtyNine();
                }
                length--;
                target.setText(newValue.substring(0, length));
                TextView updated = this.focusedView;
                if (updated instanceof EditText) {
                    ((EditText) updated).setSelection(updated.getText().length());
                }
            }
        }
    }

    public static Context getAppContext(BehavioButtonTouchListener instance) {
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != opaqueZero()) {
            flowState = 41;
            flowCheck = opaqueSixtyNine();
        }
        return instance.appContext;
    }

    /**
     * Stores the given array as the new offset; integrateGyro passes its freshly built average.
     */
    public static float[] setGyroOffset(BehavioButtonTouchListener instance, float[] value) {
        int base = opaqueSixtyNine();
        if ((flowFactor + base) * base % flowModulus != 0) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        instance.gyroOffset = value;
        return value;
    }

    /**
     * Resets the stats that are passed with key-up events.
     */
    private void resetSensorStats() {
        // Replaced on key-up right after the Release set was passed on, and also by
        // resetRecording.
        pressureRelease = new RunningStats();
        sizeRelease = new RunningStats();
        accelXRelease = new RunningStats();
        gyroXRelease = new RunningStats();
        accelYRelease = new RunningStats();
        gyroYRelease = new RunningStats();
        accelZRelease = new RunningStats();
        gyroZRelease = new RunningStats();
        RunningStats freshStats = new RunningStats();
        int state = flowState;
        if ((opaqueOne() + state) * flowState % flowModulus != flowCheck) {
            flowState = 2;
            flowCheck = 2;
        }
        touchMajorRelease = freshStats;
        touchMinorRelease = new RunningStats();
    }

    public static boolean isRecording(BehavioButtonTouchListener instance) {
        return instance.recording;
    }

    private int resolveTargetId() {
        // the focused text target wins; otherwise the id set via setCurrentTargetId is used
        if (!targetViews.isEmpty()) {
            View focused = this.focusedView;
            if (focused != null) {
                return focused.getId();
            }
        }
        int targetId;
        // With no current id set this yields -1, which makes recordKeyEvent skip registration.
        if (this.currentTargetId != -1) {
            int state = flowState;
            if ((flowFactor + state) * state % flowModulus != flowCheck) {
                flowState = opaqueSixtyNine();
                flowCheck = opaqueSixtyNine();
            }
            targetId = this.currentTargetId;
        } else {
            targetId = -1;
        }
        return targetId;
    }

    public static boolean isAccelActive(BehavioButtonTouchListener instance) {
        boolean active = instance.accelActive;
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 70;
        }
        return active;
    }

    /**
     * Appends the label at the end of the text whatever the cursor position, and then moves an
     * EditText cursor to the end; nothing happens without text targets or a focused field.
     */
    private void appendFocusedText(String value) {
        if (!targetViews.isEmpty()) {
            TextView focused = this.focusedView;
            if (focused == null) {
                return;
            }
            focused.append(value);
            TextView updated = this.focusedView;
            if (updated instanceof EditText) {
                EditText text = (EditText) updated;
                int state = flowState;
                if ((flowFactor + state) * state % flowModulus != flowCheck) {
                    flowState = opaqueSixtyNine();
                    flowCheck = 90;
                }
                text.setSelection(updated.getText().length());
            }
        }
    }

    public static float[] getAccelAverage(BehavioButtonTouchListener instance) {
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != flowCheck) {
            flowState = 70;
            flowCheck = opaqueSixtyNine();
        }
        return instance.accelAverage;
    }

    public static Queue getGyroHistory(BehavioButtonTouchListener instance) {
        int base = opaqueSixtyNine();
        if ((flowFactor + base) * base % opaqueTwo() != 0) {
            flowState = 83;
            flowCheck = 19;
        }
        return instance.gyroHistory;
    }

    private boolean isSensorCollectionEnabled() {
        return false;
    }

    public static boolean setEmitPending(BehavioButtonTouchListener instance, boolean value) {
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != flowCheck) {
            flowState = 38;
            flowCheck = 25;
        }
        instance.emitPending = value;
        return value;
    }

    /**
     * Registers the sensors. The accelerometer is used when linear acceleration is missing,
     * and accelerometer plus magnetic field replace a missing gyroscope.
     */
    public void registerSensors() {
        // True only when the raw accelerometer has been registered here, so the gyroscope fallback
        // below does not register it a second time.
        boolean accelReg;
        //LINEAR ACCELERATION is used if available
        if (!sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME)) {
            // registerListener returns false when the default sensor is absent. The raw
            // accelerometer is then tried, and if that fails too, the recorder is told there is no
            // acceleration sensor.
            accelReg = sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            if (accelReg) {
                accelActive = true;
            } else {
                eventRecorder.noAccSensor = true;
            }
        } else {
            accelReg = false;
        }
        //Register gyro to collect data
        if (!sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME)) {
            // The fallback needs both the magnetic field and the accelerometer. If either
            // registration fails, the recorder is flagged as having no gyroscope and no gyroscope
            // statistics are collected.
            boolean mag = sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
            if (!accelReg) {
                int state = flowState;
                if ((flowFactor + state) * state % opaqueTwo() != flowCheck) {
                    flowState = 41;
                    flowCheck = 27;
                }
                accelReg = sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            }
            if (mag && accelReg) {
                // When linear acceleration exists and the accelerometer was registered only for
                // this fallback, accelActive stays false, so accelerometer events feed the derived
                // rotation and not the acceleration statistics.
                gyroActive = true;
            } else {
                eventRecorder.noGyroSensor = true;
                gyroActive = false;
            }
        }

        if (isSensorCollectionEnabled()) {
            sensorCollector.start();
        }
    }

    /**
     * Values are appended in call order and kept until clearPendingValues, so every later sensor
     * header repeats them.
     */
    public void addPendingValue(String k, int v) {
        LinkedList<PairHolder<String, Integer>> values = this.pendingValues;
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = 83;
            flowCheck = 71;
        }
        values.add(new PairHolder(k, Integer.valueOf(v)));
    }

    /**
     * Stops all sensor listeners.
     * It is recommended to stop all listeners in Activity's onPause()
     */
    public void unregisterSensors() {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 26;
        }
        // Unregistering with only the listener removes it from every sensor it was registered for;
        // registerSensors can be called again afterwards.
        sensorManager.unregisterListener(sensorListener);
        if (isSensorCollectionEnabled()) {
            sensorCollector.stop();
        }
    }

    /**
     * Registers the view as type 1 with key code CLEAR_BUTTON, which is 3, so dispatchTouch
     * reports code 3 and a label made from that code. The division by zero below throws at once
     * and the method returns from its catch.
     */
    public void registerTouchTarget(View view) {
        registerKey(view, 1, CLEAR_BUTTON);
        int divisor = 4;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            flowState = opaqueSixtyNine();
            return;
        }
    }

    /**
     * Always passes true, so EditText targets added here get no system soft keyboard.
     */
    public void addTextTarget(TextView view, String keyName, String fieldId) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = 38;
            flowCheck = 60;
        }
        addTextTargetInternal(view, keyName, fieldId, true);
    }

    /**
     * Null is allowed and clears the focus. With a callback set, a null view reports onKeyTarget,
     * and a non-null one compares the recorder's type for its id with a fixed decoded string,
     * equality meaning onKeyTarget.
     */
    public void setFocusedView(TextView view) {
        LogBridge.d(StringDecoder.decodeExtended("",
                (char) (RandomSource.nextInt() ^ 0xc3769738),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29fd),
                (char) (SeedGenerator.nextSeed() ^ 0x6959722c)),
                StringDecoder.decodeExtended("", (char) (RandomSource.nextInt() ^ 0xc376970e),
                (char) (SeedGenerator.nextSeed() ^ 0x6959724d), (char) (RandomSource.nextInt() ^ 0xc376970b))
                + view);
        this.focusedView = view;
        EventSink callback = this.touchCallback;
        if (callback != null) {
            if (view != null) {
                String keyType = StringDecoder.decodeShort("", (char) (SeedGenerator.nextSeed() ^ 0x695972ec),
                        (char) (SplitMix64.next() ^ 0xd7fcefe));
                String targetType = eventRecorder.getTargetType(this.focusedView.getId());
                int state = flowState;
                if ((flowFactor + state) * state % flowModulus != flowCheck) {
                    flowState = opaqueSixtyNine();
                    flowCheck = opaqueSixtyNine();
                }
                if (keyType.equals(targetType)) {
                    this.touchCallback.onKeyTarget();
                } else {
                    this.touchCallback.onOtherTarget();
                }
            } else {
                callback.onKeyTarget();
            }
        }
    }

    /**
     * The flag is set first; the exceptions thrown afterwards are caught at once, and the method
     * returns from the inner catch.
     */
    public void disableClickOnRelease() {
        clickOnRelease = false;
        try {
            throw null;
        } catch (Exception e) {
            flowState = 72;
            int divisor = 2;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e1) {
                flowState = opaqueSixtyNine();
                return;
            }
        }
    }

    /**
     * Accepts codes 0 to 255 inclusive and registers them as type 1, so 65 gives a key labelled A.
     * Any other code, such as 256 or -1, is only logged and the view stays unregistered.
     */
    public void registerKeyId(View view, int keyId) {
        if (keyId >= 0 && keyId <= 255) {
            registerKey(view, 1, keyId);
            return;
        }
        char first = (char) (SplitMix64.next() ^ 0xd7fce1b);
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        LogBridge.w(StringDecoder.decodeShort("", first,
                (char) (RandomSource.nextInt() ^ 0xc3769703)),
                StringDecoder.decodeShort("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29e7), (char) (SplitMix64.next() ^ 0xd7fcefd))
                + keyId);
    }

    /**
     * Each name that FeatureValidator accepts is added to the recorder's ignore set. A rejected
     * name is logged and skipped, and every exception thrown after that log is caught, so the loop
     * goes on with the next name.
     */
    public void addIgnoredFeatures(String... features) {
        for (String feature : features) {
            if (FeatureValidator.isValid(feature)) {
                eventRecorder.ignoreFeatureSet.add(feature);
            } else {
                LogBridge.w(StringDecoder.decodeExtended("",
                        (char) (RandomSource.nextInt() ^ 0xc3769705),
                        (char) (SplitMix64.next() ^ 0xd7fce9f),
                        (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)),
                        StringDecoder.decodeExtended("",
                        (char) (RandomSource.nextInt() ^ 0xc3769765),
                        (char) (RandomSource.nextInt() ^ 0xc3769727),
                        (char) (SeedGenerator.nextSeed() ^ 0x6959722b)));
                try {
                    throw null;
                } catch (Exception e) {
                    flowState = opaqueSixtyNine();
                    try {
                        while (true) {
                            int[] scratch = new int[-1];
                        }
                    } catch (Exception e1) {
                        flowState = 59;
                        try {
                            while (true) {
                                int[] scratch = new int[-1];
                            }
                        } catch (Exception e2) {
                            flowState = 42;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the timing JSON once, writes it to the debug log and returns that same array, so
     * callers get exactly what was logged.
     */
    public JSONArray dumpSensorData() {
        JSONArray timingJson = buildTimingJson();
        String tag = StringDecoder.decodeExtended("",
                (char) (SplitMix64.next() ^ 0xd7fce3d), (char) (RandomSource.nextInt() ^ 0xc37697b6),
                (char) (SeedGenerator.nextSeed() ^ 0x6959722f));
        StringBuilder builder = new StringBuilder();
        char first = (char) (WordStateRandom.nextWord() ^ 0xcbaf29b4);
        int seed = RandomSource.nextInt();
        int state = flowState;
        if ((flowFactor + state) * state % opaqueTwo() != flowCheck) {
            flowState = 69;
            flowCheck = opaqueSixtyNine();
        }
        LogBridge.d(tag,
                builder.append(StringDecoder.decodeExtended("", first,
                (char) (seed ^ 0xc3769708), (char) (SplitMix64.next() ^ 0xd7fcefa))).append(timingJson)
                .toString());
        return timingJson;
    }

    /**
     * Registers a text field in the recorder and in both lookup collections. It makes the field
     * the focused view at once if it already has focus, and wraps the field's existing focus
     * listener so focus changes also move focusedView.
     */
    public void addTextTargetInternal(TextView view, String keyName, String fieldId, boolean softKeyboard) {
        LogBridge.d(StringDecoder.decodeExtended("",
                (char) (SplitMix64.next() ^ 0xd7fcea9), (char) (RandomSource.nextInt() ^ 0xc37697c2),
                (char) (RandomSource.nextInt() ^ 0xc3769709)),
                StringDecoder.decodeShort("", (char) (SeedGenerator.nextSeed() ^ 0x695972c9),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a9)) + view + StringDecoder.decodeShort("",
                (char) (SplitMix64.next() ^ 0xd7fce83), (char) (SplitMix64.next() ^ 0xd7fcefd)) + keyName
                + StringDecoder.decodeExtended("", (char) (SeedGenerator.nextSeed() ^ 0x695972f7),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29ca),
                (char) (RandomSource.nextInt() ^ 0xc376970d)) + view.hasFocus());
        if (softKeyboard && view instanceof EditText) {
            int sum = opaqueSixtyNine() + flowFactor;
            if (opaqueSixtyNine() * sum % flowModulus != flowCheck) {
                flowState = opaqueSixtyNine();
                flowCheck = 75;
            }
            // suppress the system soft keyboard
            view.setInputType(InputType.TYPE_NULL);
        }
        // The recorder is keyed by the view's id, so two fields sharing an id, or two without one,
        // map to the same target there.
        eventRecorder.registerTarget(keyName, fieldId, view.getId());
        targetViews.add(new PairHolder<String, TextView>(keyName, view));
        namedViews.put(keyName, view);
        // A field that already has focus gets no focus-change callback for its current state, so
        // it is made the focused view here.
        if (view.hasFocus()) {
            setFocusedView(view);
        }

        // The earlier listener is kept and called first on every change, so handlers set before
        // registration keep working; registering the same view twice wraps the wrapper again.
        final View.OnFocusChangeListener previousListener = view.getOnFocusChangeListener();
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static int focusFactor = 1;
            public static int focusState = 61;
            public static int focusCheck;
            public static int focusModulus = 2;

            public static int opaqueFortyThree() {
                return 43;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String tag = StringDecoder.decodeShort("",
                        (char) (SplitMix64.next() ^ 0xd7fcee3),
                        (char) (SeedGenerator.nextSeed() ^ 0x6959722e));
                StringBuilder builder = new StringBuilder();
                char first = (char) (WordStateRandom.nextWord() ^ 0xcbaf2981);
                char second = (char) (RandomSource.nextInt() ^ 0xc376970b);
                int word = WordStateRandom.nextWord();
                int state = focusState;
                if ((focusFactor + state) * state % focusModulus != focusCheck) {
                    focusState = opaqueFortyThree();
                    focusCheck = opaqueFortyThree();
                }
                LogBridge.d(tag,
                        builder.append(StringDecoder.decodeExtended("",
                        first, second, (char) (word ^ 0xcbaf29a2))).append(v)
                        .append(StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xc37697bc),
                        (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2))).append(hasFocus).toString());
                if (previousListener != null) {
                    previousListener.onFocusChange(v, hasFocus);
                }
                // Gaining focus moves focusedView to this view only while recording. Otherwise,
                // whether the view lost focus or gained it while not recording, focusedView is
                // cleared if it is this view, so after setCurrentTarget chose a field, that field
                // gaining real focus clears the choice.
                if (isRecording(BehavioButtonTouchListener.this) && hasFocus) {
                    setFocusedView((TextView) v);
                } else if (getFocusedView(BehavioButtonTouchListener.this) == v) {
                    setFocusedView(null);
                }
            }
        });
    }

    public void setCustomName(String name) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 85;
        }
        this.customName = name;
    }

    public void enableClickOnRelease() {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        clickOnRelease = true;
    }

    /**
     * Combines the header from buildSensorArray with the sensor collector snapshot, which stays
     * null while collection is off, and hands both to the recorder's getJSONTiming. The header is
     * rebuilt on every call, so it shows current field lengths and pending values.
     */
    public JSONArray buildTimingJson() {
        resetPlaceholder();
        JSONArray sensors;
        if (isSensorCollectionEnabled()) {
            sensors = sensorCollector.getSnapshot();
            int divisor = 3;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e) {
                flowState = 60;
                try {
                    while (true) {
                        int[] scratch = new int[-1];
                    }
                } catch (Exception e1) {
                    flowState = 56;
                }
            }
        } else {
            sensors = null;
        }
        return eventRecorder.getJSONTiming(buildSensorArray(), sensors, null);
    }

    public void setCompactSensorFormat(boolean compact) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        eventRecorder.useCompactSensorFormat(compact);
    }

    /**
     * Registers the view as type 1 with key code DEL_KEY, 127, so dispatchTouch reports 127 along
     * with the label getLabel makes from that code.
     */
    public void registerDeleteKey(View view) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        registerKey(view, 1, DEL_KEY);
    }

    /**
     * Replaces any earlier callback; null stops all notifications.
     */
    public void setTouchCallback(EventSink callback) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = 81;
            flowCheck = opaqueSixtyNine();
        }
        this.touchCallback = callback;
    }

    /**
     * Registration stores a child for views that are not Buttons, so this returns false for the
     * container that was passed in and true for that child.
     */
    public boolean hasKeyTarget(View view) {
        return keyTargets.containsKey(view);
    }

    /**
     * Sets the id that resolveTargetId uses while no text target is focused, and notifies the
     * callback. Here a match with the decoded type string calls onOtherTarget, and any other type
     * calls onKeyTarget.
     */
    public void setCurrentTargetId(int targetId) {
        this.currentTargetId = targetId;
        if (touchCallback != null) {
            if (StringDecoder.decodeExtended("", (char) (RandomSource.nextInt() ^ 0xc37697d2),
                    (char) (SeedGenerator.nextSeed() ^ 0x695972af),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3))
                    .equals(eventRecorder.getTargetType(this.currentTargetId))) {
                touchCallback.onOtherTarget();
            } else {
                touchCallback.onKeyTarget();
            }
        }
        String tag = StringDecoder.decodeShort("",
                (char) (SeedGenerator.nextSeed() ^ 0x695972b7), (char) (RandomSource.nextInt() ^ 0xc3769708));
        StringBuilder builder = new StringBuilder();
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 11;
        }
        LogBridge.d(tag,
                builder.append(StringDecoder.decodeShort("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2986),
                (char) (SeedGenerator.nextSeed() ^ 0x6959722b))).append(targetId).toString());
    }

    /**
     * Registers a target that has no view in the recorder under the given id and makes it current,
     * without notifying the callback.
     */
    public void registerTargetId(int targetId, String keyName, String fieldId) {
        this.currentTargetId = targetId;
        eventRecorder.registerTarget(keyName, fieldId, targetId);
        char first = (char) (SplitMix64.next() ^ 0xd7fcee2);
        char second = (char) (RandomSource.nextInt() ^ 0xc3769715);
        char third = (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2);
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        LogBridge.d(StringDecoder.decodeExtended("", first, second, third),
                StringDecoder.decodeExtended("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29dd),
                (char) (SplitMix64.next() ^ 0xd7fce7b), (char) (SeedGenerator.nextSeed() ^ 0x6959722f)) + keyName
                + StringDecoder.decodeExtended("", (char) (SplitMix64.next() ^ 0xd7fce21),
                (char) (RandomSource.nextInt() ^ 0xc37697dc),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a1)) + fieldId);
    }

    /**
     * Subtracts the view's position in the window from the event coordinates before dispatching:
     * with the view at (100, 400) and an event at (150, 450), the recorded point is (50, 50). Like
     * onTouch, it needs the view to be registered.
     */
    public boolean onAmbiguousTouch(View view, MotionEvent event) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        float x = event.getX() - loc[0];
        float y = event.getY();
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 69;
        }
        return dispatchTouch(view, event, x, y - loc[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Event coordinates are already relative to the touched view and are passed on unchanged.
        float x = event.getX();
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        return dispatchTouch(view, event, x, event.getY());
    }

    /**
     * Stops recording first, so from then on focus changes no longer set focusedView and the
     * target is chosen through this method. Null clears the focus and returns true; an unknown
     * name is logged, clears the focus and returns false.
     */
    public boolean setCurrentTarget(String targetName) {
        stopRecording();
        if (targetName == null) {
            setFocusedView(null);
            return true;
        }

        TextView targetTextView = namedViews.get(targetName);
        if (targetTextView == null) {
            String tag = StringDecoder.decodeShort("",
                    (char) (SplitMix64.next() ^ 0xd7fce08), (char) (SeedGenerator.nextSeed() ^ 0x69597225));
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decodeShort("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2945),
                    (char) (RandomSource.nextInt() ^ 0xc3769708))).append(targetName)
                    .append(StringDecoder.decodeExtended("",
                    (char) (SplitMix64.next() ^ 0xd7fcea1), (char) (SeedGenerator.nextSeed() ^ 0x695972a2),
                    (char) (RandomSource.nextInt() ^ 0xc376970d)));
            int state = flowState;
            if ((flowFactor + state) * state % flowModulus != flowCheck) {
                flowState = opaqueSixtyNine();
                flowCheck = 82;
            }
            LogBridge.w(tag, builder.toString());
            setFocusedView(null);
            return false;
        }
        setFocusedView(targetTextView);
        return true;
    }

    /**
     * Clears the recorder's timing data, reloads the session configuration into syncedLog,
     * replaces both statistics sets so no old samples reach later events, and resets the
     * recorder's data integrity for all targets. Registered key views and text targets are kept.
     */
    public void resetRecording() {
        eventRecorder.clearTimingData();
        if (isSensorCollectionEnabled()) {
            SensorRecorder collector = this.sensorCollector;
            int state = flowState;
            if ((opaqueOne() + state) * flowState % flowModulus != flowCheck) {
                flowState = opaqueSixtyNine();
                flowCheck = opaqueSixtyNine();
            }
            collector.resume();
        }
        syncedLog.set(SessionConfig.Loader.load(appContext));
        resetGyroStats();
        resetSensorStats();
        eventRecorder.clearDataIntegrity();
    }

    /**
     * The warning is logged only on the change from recording to stopped; repeated calls just keep
     * the flag false.
     */
    public void stopRecording() {
        if (recording) {
            LogBridge.w(StringDecoder.decodeShort("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2992),
                    (char) (SplitMix64.next() ^ 0xd7fcef3)),
                    StringDecoder.decodeShort("",
                    (char) (SeedGenerator.nextSeed() ^ 0x695972a5), (char) (SplitMix64.next() ^ 0xd7fcef2)));
        }
        recording = false;
    }

    /**
     * A key equal to any of five reserved decoded names is refused with a warning. Other keys go
     * into the recorder's deviceInfo JSONObject, where a NaN or infinite value makes put throw a
     * JSONException that is logged while the value is dropped.
     */
    public void putDouble(String key, double value) throws IllegalArgumentException {
        if (key.equals(StringDecoder.decodeShort("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2956),
                (char) (SplitMix64.next() ^ 0xd7fcefc))) || key.equals(StringDecoder.decodeExtended("",
                (char) (SeedGenerator.nextSeed() ^ 0x69597289), (char) (RandomSource.nextInt() ^ 0xc37697f8),
                (char) (SplitMix64.next() ^ 0xd7fcefa))) || key.equals(StringDecoder.decodeExtended("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2979),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29e6),
                (char) (RandomSource.nextInt() ^ 0xc376970e))) || key.equals(StringDecoder.decodeExtended("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2927),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29e2),
                (char) (RandomSource.nextInt() ^ 0xc376970b))) || key.equals(StringDecoder.decodeShort("",
                (char) (RandomSource.nextInt() ^ 0xc376971d), (char) (SeedGenerator.nextSeed() ^ 0x6959722b)))) {
            LogBridge.w(StringDecoder.decodeExtended("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2968),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29b3),
                    (char) (SeedGenerator.nextSeed() ^ 0x6959722a)),
                    StringDecoder.decodeExtended("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2936),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29c1),
                    (char) (SeedGenerator.nextSeed() ^ 0x6959722e)));
            return;
        }
        try {
            eventRecorder.deviceInfo.put(key, value);
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeShort("",
                    (char) (RandomSource.nextInt() ^ 0xc3769700),
                    (char) (SplitMix64.next() ^ 0xd7fcef3)), e.getMessage(), e);
            return;
        }
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != flowCheck) {
            flowState = opaqueSixtyNine();
            flowCheck = 69;
        }
    }

    /**
     * The first array creation throws, and the two null throws after it are each caught at once,
     * so pendingValues is cleared in the innermost catch on every call.
     */
    public void clearPendingValues() {
        try {
            while (true) {
                int[] scratch = new int[-1];
            }
        } catch (Exception e) {
            flowState = opaqueSixtyNine();
            try {
                throw null;
            } catch (Exception e1) {
                flowState = opaqueSixtyNine();
                try {
                    throw null;
                } catch (Exception e2) {
                    flowState = 65;
                    pendingValues.clear();
                    return;
                }
            }
        }
    }

    public void setIdle(boolean v) {
        this.idle = false;
    }

    /**
     * Delegates to the recorder's resetState; the exceptions thrown afterwards are all caught
     * before the method returns.
     */
    public void resetRecorderState() {
        eventRecorder.resetState();
        int divisor = 0;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            flowState = 74;
            try {
                throw null;
            } catch (Exception e1) {
                flowState = opaqueSixtyNine();
                try {
                    throw null;
                } catch (Exception e2) {
                    flowState = opaqueSixtyNine();
                    return;
                }
            }
        }
    }

    /**
     * Looks the name up by view id, so a view without an id asks for View.NO_ID.
     */
    public String getFieldName(TextView view) {
        SessionRecorder recorder = this.eventRecorder;
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = 15;
            flowCheck = opaqueSixtyNine();
        }
        return recorder.getFieldName(view.getId());
    }

    /**
     * Applies the same kind of reserved-key check as putDouble, with its own five decoded names. A
     * null value removes the key from deviceInfo, and a JSONException from put is logged while the
     * value is dropped.
     */
    public void putString(String key, String value) throws IllegalArgumentException {
        if (key.equals(StringDecoder.decodeExtended("", (char) (WordStateRandom.nextWord() ^ 0xcbaf299e),
                (char) (RandomSource.nextInt() ^ 0xc376974b),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a7))) || key.equals(StringDecoder.decodeShort("",
                (char) (SeedGenerator.nextSeed() ^ 0x6959726e), (char) (SplitMix64.next() ^ 0xd7fcef9)))
                || key.equals(StringDecoder.decodeShort("", (char) (SeedGenerator.nextSeed() ^ 0x6959722e),
                (char) (RandomSource.nextInt() ^ 0xc3769709)))
                || key.equals(StringDecoder.decodeShort("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf293b),
                (char) (RandomSource.nextInt() ^ 0xc376970a))) || key.equals(StringDecoder.decodeShort("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29fd),
                (char) (SeedGenerator.nextSeed() ^ 0x6959722a)))) {
            String tag = StringDecoder.decodeShort("",
                    (char) (RandomSource.nextInt() ^ 0xc3769776), (char) (SeedGenerator.nextSeed() ^ 0x69597228));
            int state = flowState;
            if ((flowFactor + state) * state % flowModulus != flowCheck) {
                flowState = opaqueSixtyNine();
                flowCheck = opaqueSixtyNine();
            }
            LogBridge.w(tag,
                    StringDecoder.decodeShort("",
                    (char) (SeedGenerator.nextSeed() ^ 0x6959728d),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)));
            return;
        }
        try {
            eventRecorder.deviceInfo.put(key, value);
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeShort("",
                    (char) (SplitMix64.next() ^ 0xd7fcec0),
                    (char) (SplitMix64.next() ^ 0xd7fcefd)), e.getMessage(), e);
        }
    }

    /**
     * Clears recorder data and forgets every key and text target. The views keep this object as
     * their touch listener, but dispatchTouch needs a keyTargets entry, so they must be registered
     * again before the next touch; pendingValues and focusedView are left as they are.
     */
    public void resetEventRecorder() {
        eventRecorder.clearData();
        if (isSensorCollectionEnabled()) {
            sensorCollector.resume();
        }
        targetViews = new LinkedList<>();
        keyTargets.clear();
        HashMap<String, TextView> views = this.namedViews;
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != opaqueZero()) {
            flowState = opaqueSixtyNine();
            flowCheck = opaqueSixtyNine();
        }
        views.clear();
    }

    public void setSuspended(boolean v) {
        int state = flowState;
        if ((flowFactor + state) * state % flowModulus != 0) {
            flowState = 78;
            flowCheck = opaqueSixtyNine();
        }
        suspended = false;
    }

    /**
     * Key type and key code of a registered touch target.
     */
    public class KeyTarget {
        public static int keyModulus = 2;
        public static int keyCheck;
        public static int keyFactor = 1;
        public static int keyState = 25;
        /**
         * keyType selects the branch in dispatchTouch; keyCode is the code reported and, for type
         * 1, the source of the label.
         */
        private int keyType;
        private int keyCode;

        /**
         * KeyTarget is a non-static inner class, so every instance holds a reference to the
         * listener that created it.
         */
        public KeyTarget(int keyType, int keyCode) {
            this.keyType = keyType;
            this.keyCode = keyCode;
        }

        public static int opaqueZero() {
            return 0;
        }

        public static int opaqueFortyTwo() {
            return 42;
        }

        /**
         * The division by zero throws at once, so keyCode is always returned from the catch.
         */
        public int getKeyId() {
            int divisor = 1;
            try {
                while (true) {
                    divisor /= 0;
                }
            } catch (Exception e) {
                keyState = opaqueFortyTwo();
                return keyCode;
            }
        }

        /**
         * Turns the code into a one-character string, so 65 gives A and 127 gives the control
         * character with that code.
         */
        public String getLabel() {
            int state = KeyTarget.keyState;
            if ((keyFactor + state) * state % keyModulus != opaqueZero()) {
                KeyTarget.keyState = 30;
                keyCheck = 99;
            }
            return Character.toString((char) keyCode);
        }

        public int getType() {
            int type = this.keyType;
            int state = KeyTarget.keyState;
            if ((keyFactor + state) * state % keyModulus != keyCheck) {
                KeyTarget.keyState = opaqueFortyTwo();
                keyCheck = opaqueFortyTwo();
            }
            return type;
        }
    }
}
