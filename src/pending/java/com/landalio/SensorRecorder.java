/*
 * Records short bursts of sensor readings and keeps histogram summaries of them for later
 * collection. Once the listener is registered, a delayed task on the main looper turns recording
 * on every POLL_DELAY_MS. Sensor events arriving within EVENT_WINDOW_MS of that moment are copied
 * into nine per-axis buffers. The first later event closes the window: the buffers are summarized
 * into a timestamped JSON entry on a queue and then reset. Buffer and queue work runs in
 * submission order on one executor thread, while the atomic flags carry state to the sensor
 * callback; collectSnapshot reads the queue through that same executor.
 */
package com.landalio;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landalio.android.LogBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class SensorRecorder implements SensorEventListener {
    private static final int HISTOGRAM_BINS = 5;
    private static final int QUEUE_CAPACITY = 20;
    private static final float MIN_SENSOR_DELTA = 0.02f;
    private static final int POLL_DELAY_MS = 5000;
    private static final float FILTER_CUTOFF_HZ = 50f;
    private static final long EVENT_WINDOW_MS = 500L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Single worker thread: every task that touches axisBuffers or sampleQueue is submitted here,
     * so they run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Runnable scheduleStartTask = new ScheduleStartTask();
    /**
     * Holds one timestamped summary array per closed window, created with capacity QUEUE_CAPACITY
     * (20).
     */
    private final Queue<JSONArray> sampleQueue = new BoundedQueue<>(QUEUE_CAPACITY);
    /**
     * True only between a PollTask run and the next InitTask; while it is false, onSensorChanged
     * ignores events.
     */
    private final AtomicBoolean recording = new AtomicBoolean(false);
    private final String tag;
    private List<AxisBuffer> axisBuffers;
    /**
     * Start of the current recording window in uptime milliseconds, set by PollTask.
     */
    private long lastSampleTime = 0L;
    /**
     * Set by stopListening so that PollTask stops reposting itself; startListening clears it
     * again.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private final int sensorType;
    private Runnable pollTask;
    private Runnable initTask;
    private Runnable clearTask;

    public SensorRecorder(String sensorName, int sensorType) {
        this.pollTask = new PollTask();
        this.initTask = new InitTask();
        this.clearTask = new ClearQueueTask();
        // The log tag wraps sensorName in fixed text from StringDecoder.
        this.tag = new StringBuilder().append(StringDecoder.decodeLong("", (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc3769712), (char) (vvvvhvv.ll006C006Cll006C() ^ 0x69597288), (char) (vvvvhvv.ll006C006Cll006C() ^ 0x6959722f))).append(sensorName).append(StringDecoder.decodeLong("", (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf29af), (char) (vhvvhvv.l006Cll006Cl006C() ^ 0xd7fce2c), (char) (vvvvhvv.ll006C006Cll006C() ^ 0x6959722a))).toString();
        LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeShort("", (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf29e6), (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc3769709))).append(this).append(StringDecoder.decodeShort("", (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc376976d), (char) (vvvvhvv.ll006C006Cll006C() ^ 0x6959722f))).append(sensorName).toString());
        this.sensorType = sensorType;
        // Buffers are built on the executor, so axisBuffers is null until this task runs; any task
        // submitted later sees the list built, because the executor keeps order.
        executor.submit(initTask);
    }

    /**
     * Both tasks queue behind pending work: the buffers are rebuilt and recording is turned off,
     * and then the stored summaries are dropped.
     */
    public void resetSamples() {
        executor.submit(initTask);
        executor.submit(clearTask);
    }

    public void startListening(SensorManager manager) {
        LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeLong("", (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc37697c3), (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc3769721), (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf29a5))).append(this).toString());
        stopped.set(false);
        Sensor sensor = manager.getDefaultSensor(sensorType);
        // Registration returns false when, for example, the manager has no default sensor of this
        // type; in that case no window is ever scheduled.
        boolean success = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeShort("", (char) (vhvvhvv.l006Cll006Cl006C() ^ 0xd7fce98), (char) (vhvvhvv.l006Cll006Cl006C() ^ 0xd7fcefb))).append(this).append(StringDecoder.decodeLong("", (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf2919), (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc37697e2), (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf29a0))).append(success).toString());
        if (success) {
            // The first window opens POLL_DELAY_MS (5000 ms) after a successful registration.
            handler.postDelayed(scheduleStartTask, POLL_DELAY_MS);
        }
    }

    public void stopListening(SensorManager manager) {
        LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeShort("", (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc3769763), (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc376970e))).append(this).toString());
        manager.unregisterListener(this);
        // Drops a start that is still waiting on the handler; the buffers are then reset on the
        // executor, and stopped keeps PollTask from reposting.
        handler.removeCallbacks(scheduleStartTask);
        executor.submit(initTask);
        stopped.set(true);
    }

    public void onIdle() {
    }

    /**
     * Blocks the caller until the executor reaches SnapshotTask, so the copy reflects every task
     * submitted before it; on failure, an empty array is returned instead.
     */
    public JSONArray collectSnapshot() {
        try {
            return executor.submit(new SnapshotTask()).get();
        } catch (ExecutionException | InterruptedException e) {
            LogBridge.e(tag, e.getMessage(), e);
        }
        return new JSONArray();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (recording.get()) {
            long now = SystemClock.uptimeMillis();
            // Example: with lastSampleTime 10000, an event at 10300 is buffered, while an event at
            // 10500 closes the window and is not itself recorded.
            if (now < lastSampleTime + EVENT_WINDOW_MS) {
                executor.submit(new EventDispatchTask(event));
            } else {
                executor.submit(new TimedSnapshotTask(now));
            }
        }
    }

    private class ScheduleStartTask implements Runnable {
        @Override
        public void run() {
            // Hands the first PollTask run to the executor; later runs are reposted by PollTask
            // itself on the main looper.
            executor.submit(pollTask);
        }
    }

    public class EventDispatchTask implements Runnable {
        private final float[] values;

        private EventDispatchTask(SensorEvent event) {
            // The framework reuses the event once the callback returns, so its values are copied.
            this.values = event.values.clone();
        }

        @Override
        public void run() {
            // Each of the nine buffers takes the value at its own axis index, so one event reaches
            // all three buffers of every axis.
            for (AxisBuffer buffer : axisBuffers) {
                buffer.recordValue(values);
            }
        }
    }

    /**
     * Collects the values of one axis, passing them through its SignalFilter when one is set, and
     * summarizes them as a histogram.
     */
    public static class AxisBuffer {
        private final SignalFilter filter;
        private final int axisIndex;
        public final List<Float> values = new ArrayList<>();

        private AxisBuffer(int axisIndex, SignalFilter filter) {
            this.axisIndex = axisIndex;
            this.filter = filter;
        }

        public JSONArray toJsonSummary() {
            // With fewer than two values the summary is empty, which TimedSnapshotTask treats as
            // no data for this buffer.
            if (values.size() < 2) {
                return new JSONArray();
            }
            Histogram hist = new Histogram(40, -20.0, 20.0);
            // Values are fed to the histogram newest first
            for (int i = values.size() - 1; i >= 0; i--) {
                float value = values.get(i);
                value = filter != null ? filter.apply(value) : value;
                hist.addValue(value);
            }
            return hist.toJsonArray(HISTOGRAM_BINS);
        }

        public void recordValue(float[] eventValues) {
            // axisIndex must be a valid index into the event's values array.
            float value = eventValues[axisIndex];
            value = filter != null ? filter.apply(value) : value;
            values.add(value);
        }
    }

    public class TimedSnapshotTask implements Runnable {
        private final long timestamp;

        private TimedSnapshotTask(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public void run() {
            LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeLong("", (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc37697c4), (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf2962), (char) (vvhvhvv.lll006C006Cl006C() ^ 0xc376970c))).append(this).toString());
            // Entry layout: the timestamp first, then one summary per buffer in axisBuffers order,
            // which gives ten elements with nine buffers.
            JSONArray timestampArray = new JSONArray();
            timestampArray.put(timestamp);

            // hasEmpty stays true only while every summary so far is empty; a single buffer with
            // two or more values makes the entry worth queueing.
            boolean hasEmpty = true;
            for (AxisBuffer buffer : axisBuffers) {
                JSONArray axisValues = buffer.toJsonSummary();
                if (axisValues.length() > 0) {
                    hasEmpty = false;
                }
                timestampArray.put(axisValues);
            }
            if (!hasEmpty) {
                synchronized (sampleQueue) {
                    sampleQueue.add(timestampArray);
                }
            }
            // Resets the buffers and turns recording off, so events are ignored until the next
            // PollTask run opens a new window.
            executor.submit(initTask);
        }
    }

    private class InitTask implements Runnable {
        @Override
        public void run() {
            LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeShort("", (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf2958), (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf29a2))).append(this).toString());
            // Turning recording off means onSensorChanged submits nothing until PollTask turns it
            // back on.
            recording.set(false);
            axisBuffers = new ArrayList<>();

            // Unfiltered, high-pass and low-pass buffers for each of the three axes
            for(int idx = 0; idx < 3; ++idx) {
                axisBuffers.add(new AxisBuffer(idx, null));
            }

            for(int idx = 0; idx < 3; ++idx) {
                // Indices 3 to 5 hold high-pass buffers and 6 to 8 low-pass ones; every filtered
                // buffer gets its own fresh SignalFilter on each reset.
                axisBuffers.add(new AxisBuffer(idx, new SignalFilter(SignalFilter.FilterType.HIGH_PASS, 15f, FILTER_CUTOFF_HZ, 1f)));
            }

            for(int idx = 0; idx < 3; ++idx) {
                axisBuffers.add(new AxisBuffer(idx, new SignalFilter(SignalFilter.FilterType.LOW_PASS, 7f, FILTER_CUTOFF_HZ, 1f)));
            }
        }
    }

    private class PollTask implements Runnable {
        @Override
        public void run() {
            LogBridge.d(tag, new StringBuilder().append(StringDecoder.decodeLong("", (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf2925), (char) (vhhvhvv.l006C006C006C006Cl006C() ^ 0xcbaf2984), (char) (vhvvhvv.l006Cll006Cl006C() ^ 0xd7fcef9))).append(this).toString());
            // Opens a new window: events are recorded from now until EVENT_WINDOW_MS later.
            recording.set(true);
            lastSampleTime = SystemClock.uptimeMillis();

            if (!stopped.get()) {
                // Reposted on the main-looper handler rather than the executor, every
                // POLL_DELAY_MS, until stopListening sets stopped.
                handler.postDelayed(this, POLL_DELAY_MS);
            }
        }
    }

    private class ClearQueueTask implements Runnable {
        @Override
        public void run() {
            synchronized (sampleQueue) {
                sampleQueue.clear();
            }
        }
    }

    private class SnapshotTask implements Callable<JSONArray> {
        @Override
        public JSONArray call() throws Exception {
            JSONArray result;

            // The samples are added by reference, so the returned array shares its element arrays
            // with the queue.
            synchronized (sampleQueue) {
                result = new JSONArray();
                for (JSONArray sample : sampleQueue) {
                    result.put(sample);
                }
            }

            return result;
        }
    }
}
