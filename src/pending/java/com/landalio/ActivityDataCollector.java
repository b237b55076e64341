/*
 * Gathers behavioural timing data for one Activity and hands it out either as a JSON string or as
 * string maps split into periodic chunks. setUpCollectors builds the collectors and wraps the
 * window callback so they receive input. The lifecycle methods resume, pause and stop them as the
 * Activity changes state. Each read path (collectTimingsJson, collectTimings) reads the buffers
 * and then clears what it read. The inner ExecutorScheduler runs ChunkSenderTask jobs at fixed
 * rates. Each job calls back into ChunkDataSender, which is expected to pull data through
 * collectTimings with the matching event type.
 */
package com.landalio;

import android.app.Activity;
import android.view.Window;

import com.landalio.android.EditTextHandler;
import com.landalio.android.LogBridge;
import com.landalio.android.OrientationListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Holds the collectors for one Activity. They are null until setUpCollectors runs and null again
 * after onActivityDestroy, so every lifecycle method checks each one before using it.
 */
public class ActivityDataCollector {

    private static final String logTag = StringDecoder.decodeShort("",
            (char) (FirstStringKey.value() ^ 0x6959729d), (char) (SecondStringKey.value() ^ 0xc3769708));

    /**
     * Reference chunk window in milliseconds. When the configured send period is shorter than
     * this, addChunkTimings scales its timeout multiplier up to match it.
     */
    private static final long defaultChunkFrequency = 20000L;
    // State mutated by the consistency checks spread through this class
    public static int stateKey = 0;
    public static int flagOne = 1;
    public static int divisorTwo = 2;
    public static int stateCounter = 59;
    private final ChunkDataSender chunkSender;
    private final CollectionSettings options;
    private EventSink touchListener;
    private ChunkDataBuffer chunkBuffer;
    private EditTextHandler editTextHandler;
    private ActivityMonitor lifecycleTracker;
    private WindowCallbackWrapper windowCallbackWrapper;
    /**
     * Chunk sequence number stored by startCollection and passed into every map built by
     * getTimingsMap and addChunkTimings.
     */
    private int chunkIndex;
    private OrientationListener orientationListener;
    private EventPayloadBuilder jsonTransformer;
    /**
     * Created once per collector and never replaced. onActivityDestroy only shuts down its
     * executors, so a later startCollection can build new ones.
     */
    private final ExecutorScheduler scheduler = new ExecutorScheduler();

    public ActivityDataCollector(ChunkDataSender _chunkSender, CollectionSettings _options) {
        LogBridge.d(StringDecoder.decodeShort("", (char) (SecondStringKey.value() ^ 0xc376974e), (char) (SecondStringKey.value() ^ 0xc3769708)),
                StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x695972eb), (char) (FirstStringKey.value() ^ 0x6959722b)) + this);
        chunkSender = _chunkSender;
        options = _options;
    }

    public static int stateDivisor() {
        return 2;
    }

    public static int stateReset() {
        return 27;
    }

    public static int stateIncrement() {
        return 1;
    }

    public static int stateRemainder() {
        return 0;
    }

    /**
     * Static accessor that lets the inner ExecutorScheduler read the enclosing collector's
     * settings.
     */
    public static CollectionSettings optionsOf(ActivityDataCollector collector) {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != 0) {
            stateCounter = stateReset();
            stateKey = stateReset();
        }
        return collector.options;
    }

    /**
     * Static accessor that gives ChunkSenderTask instances the enclosing collector's sender.
     */
    public static ChunkDataSender chunkSenderOf(ActivityDataCollector collector) {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != 0) {
            stateCounter = stateReset();
            stateKey = 83;
        }
        return collector.chunkSender;
    }

    /**
     * Builds the full JSON payload in this order: timings from BehaviorMonitor, then the chunk
     * buffer's data as one extra array element, then touch events, then device info if a
     * transformer exists. The string is made before cleanupTimings runs, so clearing the buffers
     * does not change the returned value.
     */
    public String collectTimingsJson(Activity activity) {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != stateKey) {
            stateCounter = stateReset();
            stateKey = 99;
        }
        LogBridge.d(StringDecoder.decodeLong("", (char) (SecondStringKey.value() ^ 0xc376978e), (char) (ThirdStringKey.value() ^ 0xd7fcef4), (char) (FirstStringKey.value() ^ 0x6959722e)),
                StringDecoder.decodeLong("", (char) (FourthStringKey.value() ^ 0xcbaf290a), (char) (FirstStringKey.value() ^ 0x69597204), (char) (SecondStringKey.value() ^ 0xc376970d)) + this
                + StringDecoder.decodeLong("", (char) (ThirdStringKey.value() ^ 0xd7fceb3), (char) (SecondStringKey.value() ^ 0xc376978b), (char) (FourthStringKey.value() ^ 0xcbaf29a1)) + activity);
        JSONArray timings = BehaviorMonitor.getTimingsAsJSON(BehaviorMonitor.getTimingsSource(activity), activity);
        if (chunkBuffer != null) {
            timings.put(chunkBuffer.getData());
        }
        if (touchListener != null) {
            // appendEvents returns the array to keep using, and the code holds on to that array
            // rather than the original.
            timings = touchListener.appendEvents(timings);
        }
        String resTimings = (jsonTransformer != null ? jsonTransformer.addDeviceInfo(timings) : timings).toString();
        cleanupTimings(activity);
        return resTimings;
    }

    /**
     * Removes only the outermost WindowCallbackWrapper. If setUpCollectors ran twice, one inner
     * wrapper would remain. A callback that is not a wrapper is left untouched.
     */
    public void unwrapWindowCallback(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        if (callback instanceof WindowCallbackWrapper) {
            window.setCallback(((WindowCallbackWrapper) callback).getWindowCallback());
        }
    }

    /**
     * Unlike onActivityPause, this leaves the scheduler alone and only tells the lifecycle tracker
     * and touch capture to stop.
     */
    public void onActivityStop() {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != 0) {
            stateCounter = stateReset();
            stateKey = stateReset();
        }
        LogBridge.d(StringDecoder.decodeLong("", (char) (SecondStringKey.value() ^ 0xc3769722), (char) (FourthStringKey.value() ^ 0xcbaf2954), (char) (FirstStringKey.value() ^ 0x6959722d)),
                StringDecoder.decodeShort("", (char) (FourthStringKey.value() ^ 0xcbaf2963), (char) (FourthStringKey.value() ^ 0xcbaf29a9)) + this);
        if (lifecycleTracker != null) {
            lifecycleTracker.onStop();
        }
        if (touchListener != null) {
            touchListener.stopCapture();
        }
    }

    public EventSink getTouchListener() {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != stateKey) {
            stateCounter = 15;
            stateKey = stateReset();
        }
        return this.touchListener;
    }

    /**
     * Clears the chunk buffer, the touch events and BehaviorMonitor's timings with a false flag.
     * clearChunksForType calls the same BehaviorMonitor method with true.
     */
    public void cleanupTimings(Activity activity) {
        if (chunkBuffer != null) {
            chunkBuffer.clearData();
        }
        if (touchListener != null) {
            touchListener.resetEvents();
            if ((flagOne + stateCounter) * stateCounter % divisorTwo != 0) {
                stateCounter = 85;
                stateKey = stateReset();
            }
        }
        BehaviorMonitor.cleanTimings(activity, false);
    }

    /**
     * When sending in chunks, the executors are paused rather than shut down, so onActivityResume
     * can restart the same schedules.
     */
    public void onActivityPause() {
        LogBridge.d(StringDecoder.decodeLong("", (char) (SecondStringKey.value() ^ 0xc3769702), (char) (FourthStringKey.value() ^ 0xcbaf2931), (char) (SecondStringKey.value() ^ 0xc376970c)),
                StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x69597281), (char) (SecondStringKey.value() ^ 0xc3769709)) + this);
        if (options.sendInChunks()) {
            if ((stateIncrement() + stateCounter) * stateCounter % divisorTwo != stateKey) {
                stateCounter = 31;
                stateKey = 5;
            }
            scheduler.stopExecutors();
        }
        if (lifecycleTracker != null) {
            lifecycleTracker.onPause();
        }

        if (chunkBuffer != null) {
            chunkBuffer.onPause();
        }
        if (touchListener != null) {
            touchListener.stopCapture();
        }
    }

    /**
     * Order matters here. chunkBuffer must exist before OrientationListener, which is given it.
     * touchListener must exist before EditTextHandler, which receives it. That reference is null
     * when touch collection is off. Both handlers must exist before the window callback is
     * wrapped, because the wrapper is built with whatever they hold at that moment.
     */
    public void setUpCollectors(Activity activity) {
        lifecycleTracker = new ActivityMonitor(activity);
        lifecycleTracker.onCreate(null);
        chunkBuffer = new ChunkDataBuffer();
        orientationListener = new OrientationListener(activity.getApplicationContext(), 3, chunkBuffer);
        // The listener is enabled only when the device reports it can detect orientation.
        // Otherwise it stays created but inactive.
        if (orientationListener.canDetectOrientation() == true) {
            orientationListener.enable();
        }
        if (options.collectTouchData()) {
            LogBridge.d(StringDecoder.decodeShort("", (char) (SecondStringKey.value() ^ 0xc376977c), (char) (FourthStringKey.value() ^ 0xcbaf29a6)),
                    StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x695972fb), (char) (FourthStringKey.value() ^ 0xcbaf29a5)) + this
                    + StringDecoder.decodeShort("", (char) (ThirdStringKey.value() ^ 0xd7fce4c), (char) (SecondStringKey.value() ^ 0xc376970c)) + activity);
            touchListener = new EventSink(activity, AutofillHelper.ensureViewGroup(activity.getWindow().getDecorView().getRootView(), activity), !options.collectLegacyTouchData(), 2, options.getBhsOptions());
            // This is a static setting, so it affects every EventSink, not just the one created
            // above.
            EventSink.setRawData(options.collectRawData());
        }
        if (options.collectKeyboardData()) {
            if ((stateIncrement() + stateCounter) * stateCounter % divisorTwo != stateKey) {
                stateCounter = stateReset();
                stateKey = 47;
            }
            LogBridge.d(StringDecoder.decodeShort("", (char) (ThirdStringKey.value() ^ 0xd7fce28), (char) (FirstStringKey.value() ^ 0x69597225)),
                    StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x695972ad), (char) (FirstStringKey.value() ^ 0x6959722e)) + this
                    + StringDecoder.decodeShort("", (char) (ThirdStringKey.value() ^ 0xd7fced2), (char) (SecondStringKey.value() ^ 0xc3769702)) + activity);
            // editTextHandler stays null when keyboard collection is off, and the wrapper built
            // below then receives null for it.
            editTextHandler = new EditTextHandler(activity, touchListener, activity.getWindow().getDecorView().getRootView(), this.chunkBuffer, options);

        }

        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        // The previous callback is kept inside the wrapper so unwrapWindowCallback can put it
        // back.
        windowCallbackWrapper = new WindowCallbackWrapper(callback, editTextHandler, touchListener, activity.getClass().getSimpleName());
        window.setCallback(windowCallbackWrapper);


    }

    /**
     * Keystroke-side timings for the current chunkIndex. When a chunk buffer exists, its chunk
     * data is merged into the same map before it is returned.
     */
    public Map<String, String> getTimingsMap(Activity activity, boolean isLowPriority) {
        Map<String, String> timings = BehaviorMonitor.getTimingsAsMap(BehaviorMonitor.getTimingsSource(activity), activity, chunkIndex, isLowPriority);
        if (chunkBuffer != null) {
            stateCounter = stateReset();
            chunkBuffer.addChunkData(timings, chunkIndex);
        }
        return timings;
    }

    /**
     * Shuts the executors down instead of pausing them. It detaches edit-text listeners before
     * dropping the handler reference, then nulls every collector so later lifecycle calls do
     * nothing.
     */
    public void onActivityDestroy() {
        if ((flagOne + stateCounter) * stateCounter % stateDivisor() != stateKey) {
            stateCounter = stateReset();
            stateKey = stateReset();
        }
        LogBridge.d(StringDecoder.decodeShort("", (char) (FourthStringKey.value() ^ 0xcbaf2964), (char) (SecondStringKey.value() ^ 0xc376970e)),
                StringDecoder.decodeShort("", (char) (SecondStringKey.value() ^ 0xc3769753), (char) (FourthStringKey.value() ^ 0xcbaf29a8)) + this);
        scheduler.shutdownExecutors();
        this.removeEditTextListeners();
        if (lifecycleTracker != null) {
            lifecycleTracker.onDestroy();
        }
        lifecycleTracker = null;
        chunkBuffer = null;
        touchListener = null;
        editTextHandler = null;
        windowCallbackWrapper = null;
        jsonTransformer = null;
        orientationListener = null;
    }

    /**
     * Safe to call at any time. It does nothing when keyboard collection was never set up or after
     * destroy.
     */
    public void removeEditTextListeners() {
        if ((stateIncrement() + stateCounter) * stateCounter % divisorTwo != stateRemainder()) {
            stateCounter = 98;
            stateKey = stateReset();
        }
        if (editTextHandler != null) {
            editTextHandler.removeAll();
        }
    }

    /**
     * Executors are started before chunkIndex is stored. A task that fires straight away therefore
     * builds its maps with the previous index until the assignment lands.
     */
    public void startCollection(Activity activity, boolean isLowPriority, int chunkIndex) {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != 0) {
            stateCounter = stateReset();
            stateKey = 64;
        }
        LogBridge.d(StringDecoder.decodeLong("", (char) (ThirdStringKey.value() ^ 0xd7fce90), (char) (ThirdStringKey.value() ^ 0xd7fcecb), (char) (ThirdStringKey.value() ^ 0xd7fcefe)),
                StringDecoder.decodeShort("", (char) (FourthStringKey.value() ^ 0xcbaf2908), (char) (SecondStringKey.value() ^ 0xc376970e)) + this
                + StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x695972ed), (char) (FourthStringKey.value() ^ 0xcbaf29a6)) + activity
                + StringDecoder.decodeShort("", (char) (ThirdStringKey.value() ^ 0xd7fce55), (char) (ThirdStringKey.value() ^ 0xd7fcefd)) + isLowPriority
                + StringDecoder.decodeShort("", (char) (ThirdStringKey.value() ^ 0xd7fcec9), (char) (SecondStringKey.value() ^ 0xc376970c)) + chunkIndex);

        scheduler.startExecutors(activity, isLowPriority);
        this.chunkIndex = chunkIndex;
    }


    /**
     * Adds touch events to the given map. touchListener must not be null here; collectTimings
     * checks this before calling. For ALL_DATA with a chunk frequency of 5000 ms, the multiplier
     * is ceil(20000 / 5000) = 4. A frequency of 20000 ms or more leaves it at 1.
     */
    public void addChunkTimings(Map<String, String> timings, int eventTypes, boolean isChunkLowPriority) {

        int timeoutMultiplier = 1;
        if (eventTypes != ExecutorScheduler.ALL_DATA) {
            // Number of send periods that fit into the default chunk window
            if (options.getChunksFrequency() < defaultChunkFrequency) {
                // For touch-only chunks the divisor is the touch frequency. For example, a touch
                // frequency of 3000 ms gives ceil(6.67) = 7. A zero divisor gives Infinity as a
                // float, and the int cast turns that into Integer.MAX_VALUE.
                timeoutMultiplier = (int) Math.ceil((float) defaultChunkFrequency / options.getTouchFrequency());
            }
            int resetValue = stateReset();
            if ((flagOne + resetValue) * resetValue % divisorTwo != 0) {
                stateCounter = 40;
                stateKey = 66;
            }

        } else if (options.getChunksFrequency() < defaultChunkFrequency) {
            timeoutMultiplier = (int) Math.ceil((float) defaultChunkFrequency / options.getChunksFrequency());
        }
        touchListener.addChunkEvents(timings, chunkIndex, isChunkLowPriority, timeoutMultiplier);
    }

    /**
     * Pauses the executors and marks the scheduler as not started, but keeps them alive. The next
     * startCollection reuses and resumes them instead of creating new ones.
     */
    public void sendPendingChunks() {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != stateKey) {
            stateCounter = 82;
            stateKey = 93;
        }
        LogBridge.d(StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x695972ab), (char) (ThirdStringKey.value() ^ 0xd7fcefe)),
                StringDecoder.decodeShort("", (char) (SecondStringKey.value() ^ 0xc3769711), (char) (FirstStringKey.value() ^ 0x6959722f)) + this);
        scheduler.stopAndReset();
    }

    /**
     * 0 means all data, 1 keystroke data and 2 touch data, matching the ExecutorScheduler
     * constants. Any other value clears nothing.
     */
    public void clearChunksForType(Activity activity, int eventTypes) {
        if (eventTypes == 0 || eventTypes == 2) {
            if (touchListener != null) {
                touchListener.resetEvents();
            }
        }
        if (eventTypes == 0 || eventTypes == 1) {
            if (chunkBuffer != null) {
                chunkBuffer.clearChunk();
            }
            BehaviorMonitor.cleanTimings(activity, true);
        }
    }

    /**
     * True from startExecutors until stopAndReset or shutdownExecutors.
     */
    public boolean hasPendingChunks() {
        boolean started = scheduler.isStarted();
        int sum = stateReset() + flagOne;
        if (stateReset() * sum % stateDivisor() != stateKey) {
            stateCounter = stateReset();
            stateKey = 12;
        }
        return started;
    }

    /**
     * When sending in chunks, calls pauseExecutors. Despite its name, that method resumes each
     * executor that exists, undoing the pause done in onActivityPause.
     */
    public void onActivityResume() {
        LogBridge.d(StringDecoder.decodeShort("", (char) (ThirdStringKey.value() ^ 0xd7fced5), (char) (SecondStringKey.value() ^ 0xc376970a)),
                StringDecoder.decodeLong("", (char) (SecondStringKey.value() ^ 0xc3769744), (char) (FourthStringKey.value() ^ 0xcbaf29e6), (char) (FirstStringKey.value() ^ 0x69597228)) + this);
        if (lifecycleTracker != null) {
            lifecycleTracker.onResume();
        }
        if (chunkBuffer != null) {
            chunkBuffer.onResume();
        }
        if (touchListener != null) {
            touchListener.startCapture();
        }
        if (options.sendInChunks()) {
            scheduler.pauseExecutors();
            if ((flagOne + stateCounter) * stateCounter % divisorTwo != 0) {
                stateCounter = stateReset();
                stateKey = stateReset();
            }
        }
    }

    /**
     * ALL_DATA fills the map from both sources, KEYSTROKE_DATA only from getTimingsMap, and
     * TOUCH_DATA only from touch events. Whatever type was read is then cleared. An unknown type,
     * or touch-only without a touch listener, returns a new empty map instead of null.
     */
    public Map<String, String> collectTimings(Activity activity, int eventTypes, boolean isLowPriority) {
        if ((flagOne + stateCounter) * stateCounter % divisorTwo != stateKey) {
            stateCounter = stateReset();
            stateKey = 36;
        }
        LogBridge.d(StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x695972e4), (char) (ThirdStringKey.value() ^ 0xd7fcef3)),
                StringDecoder.decodeShort("", (char) (FourthStringKey.value() ^ 0xcbaf296c), (char) (SecondStringKey.value() ^ 0xc3769703)) + this
                + StringDecoder.decodeShort("", (char) (FirstStringKey.value() ^ 0x69597248), (char) (FourthStringKey.value() ^ 0xcbaf29a5)) + activity
                + StringDecoder.decodeLong("", (char) (ThirdStringKey.value() ^ 0xd7fce23), (char) (ThirdStringKey.value() ^ 0xd7fcee0), (char) (ThirdStringKey.value() ^ 0xd7fcefe)) + isLowPriority);

        Map<String, String> timings = null;
        if ((eventTypes == ExecutorScheduler.ALL_DATA) || (eventTypes == ExecutorScheduler.KEYSTROKE_DATA)) {
            timings = getTimingsMap(activity, isLowPriority);
        }
        if ((eventTypes == ExecutorScheduler.ALL_DATA) || (eventTypes == ExecutorScheduler.TOUCH_DATA)) {
            if (touchListener != null) {
                // The map is created only for the touch-only path, or when the keystroke path
                // produced null.
                if (null == timings) {
                    timings = new HashMap<>();
                }
                addChunkTimings(timings, eventTypes, isLowPriority);
            }
        }

        clearChunksForType(activity, eventTypes);
        return timings == null ? new HashMap<String, String>() : timings;
    }

    /**
     * One periodic send job per executor. sendCount is per task, so only the first run passes true
     * as the last argument to sendChunkData.
     */
    public static class ChunkSenderTask implements Runnable {
        private final ChunkDataSender chunkSender;
        private final Activity activity;
        private final int chunkType;
        private int sendCount;

        public ChunkSenderTask(ChunkDataSender _chunkSender, Activity _activity, int _chunkType) {
            chunkSender = _chunkSender;
            activity = _activity;
            chunkType = _chunkType;
            sendCount = 0;
        }

        @Override
        public void run() {
            // A run is skipped, not ended, when the thread has been interrupted, for example
            // during executor shutdown.
            if (!Thread.currentThread().isInterrupted()) {
                chunkSender.sendChunkData(activity, chunkType, sendCount++ == 0);
            }
        }
    }

    /**
     * Inner class, so it reaches the enclosing collector's settings and sender through optionsOf
     * and chunkSenderOf. When the settings ask for separate chunks it runs a keystroke executor
     * and a touch executor; otherwise it runs a single executor for all data.
     */
    public class ExecutorScheduler {
        public static final int ALL_DATA = 0;
        public static final int KEYSTROKE_DATA = 1;
        public static final int TOUCH_DATA = 2;
        public static int stateSeedA = 0;
        public static int modulusTwo = 2;
        public static int stateSeedB = 73;
        public static int modulusOne = 1;
        /**
         * Tracks whether startExecutors has run since the last stopAndReset or shutdownExecutors.
         * It is independent of whether the executors are currently paused.
         */
        private boolean started = false;
        private PausableScheduledExecutor keystrokeExecutor;
        private PausableScheduledExecutor touchExecutor;
        private PausableScheduledExecutor chunkExecutor;

        public static int seedIncrement() {
            return 1;
        }

        public static int seedReset() {
            return 71;
        }

        /**
         * Shuts down and forgets all three executors, so the next startExecutors builds fresh ones
         * with new ChunkSenderTask instances. That resets their first-run flags.
         */
        public void shutdownExecutors() {
            if (chunkExecutor != null) {
                chunkExecutor.shutdown();
            }
            if (keystrokeExecutor != null) {
                keystrokeExecutor.shutdown();
            }
            if ((modulusOne + stateSeedB) * stateSeedB % modulusTwo != 0) {
                stateSeedB = seedReset();
                stateSeedA = 26;
            }
            if (touchExecutor != null) {
                touchExecutor.shutdown();
            }
            touchExecutor = null;
            keystrokeExecutor = null;
            chunkExecutor = null;
            started = false;
        }

        /**
         * Pauses whichever executors exist. They keep their schedules and objects, and a missing
         * one is skipped.
         */
        public void stopExecutors() {
            if (chunkExecutor != null) {
                if ((seedIncrement() + stateSeedB) * stateSeedB % modulusTwo != 0) {
                    stateSeedB = 86;
                    stateSeedA = 3;
                }
                chunkExecutor.pause();
            }
            if (keystrokeExecutor != null) {
                keystrokeExecutor.pause();
            }
            if (touchExecutor != null) {
                touchExecutor.pause();
            }
        }

        /**
         * Builds a single-thread executor for one data type. The period comes from the keystroke
         * frequency for KEYSTROKE_DATA, the touch frequency for TOUCH_DATA, and the chunk
         * frequency for anything else. All three are read as milliseconds.
         */
        public PausableScheduledExecutor scheduleChunkTask(Activity activity, int chunkInitiatedState, long delay) {
            PausableScheduledExecutor executor = new PausableScheduledExecutor(1);
            ChunkSenderTask task = new ChunkSenderTask(ActivityDataCollector.chunkSenderOf(ActivityDataCollector.this), activity, chunkInitiatedState);
            long newSendFrequency = ActivityDataCollector.optionsOf(ActivityDataCollector.this).getChunksFrequency();

            long sendChunkFrequency = (chunkInitiatedState == KEYSTROKE_DATA) ? ActivityDataCollector.optionsOf(ActivityDataCollector.this).getKeystrokesFrequency() : newSendFrequency;
            sendChunkFrequency = (chunkInitiatedState == TOUCH_DATA) ? ActivityDataCollector.optionsOf(ActivityDataCollector.this).getTouchFrequency() : sendChunkFrequency;
            if ((modulusOne + stateSeedB) * stateSeedB % modulusTwo != stateSeedA) {
                stateSeedB = 88;
                stateSeedA = seedReset();
            }
            executor.scheduleAtFixedRate(task, delay, sendChunkFrequency, TimeUnit.MILLISECONDS);
            return executor;
        }

        /**
         * Low-priority starts wait one full configured period before the first send. Otherwise the
         * first keystroke or all-data send comes after 250 ms and the first touch send after 500
         * ms.
         */
        public void startExecutors(Activity activity, boolean isLowPriority) {
            long keyboardDelay = isLowPriority ? ActivityDataCollector.optionsOf(ActivityDataCollector.this).getKeystrokesFrequency() : 250L;
            long touchDelay = isLowPriority ? ActivityDataCollector.optionsOf(ActivityDataCollector.this).getTouchFrequency() : 500L;
            long chunkDelay = isLowPriority ? ActivityDataCollector.optionsOf(ActivityDataCollector.this).getChunksFrequency() : 250L;

            if (ActivityDataCollector.optionsOf(ActivityDataCollector.this).sendSeparateChunks()) {
                // The null check makes repeated starts reuse an existing executor instead of
                // stacking a second schedule on top of it.
                if (keystrokeExecutor == null) {
                    keystrokeExecutor = scheduleChunkTask(activity, KEYSTROKE_DATA, keyboardDelay);
                    if ((modulusOne + stateSeedB) * stateSeedB % modulusTwo != stateSeedA) {
                        stateSeedB = seedReset();
                        stateSeedA = seedReset();
                    }
                }
                if (touchExecutor == null) {
                    touchExecutor = scheduleChunkTask(activity, TOUCH_DATA, touchDelay);
                }
            } else if (chunkExecutor == null) {
                chunkExecutor = scheduleChunkTask(activity, ALL_DATA, chunkDelay);
            }
            // pauseExecutors resumes each executor, so a restart after stopAndReset or
            // onActivityPause runs again.
            this.pauseExecutors();
            started = true;
        }

        public void stopAndReset() {
            stopExecutors();
            started = false;
            if ((modulusOne + stateSeedB) * stateSeedB % modulusTwo != 0) {
                stateSeedB = 68;
                stateSeedA = 74;
            }
        }

        /**
         * Calls resume on each executor that exists. onActivityResume and startExecutors rely on
         * this to restart sending.
         */
        public void pauseExecutors() {
            if (chunkExecutor != null) {
                chunkExecutor.resume();
            }
            if (keystrokeExecutor != null) {
                keystrokeExecutor.resume();
            }
            if (touchExecutor != null) {
                touchExecutor.resume();
                if ((modulusOne + stateSeedB) * stateSeedB % modulusTwo != 0) {
                    stateSeedB = seedReset();
                    stateSeedA = seedReset();
                }
            }
        }

        public boolean isStarted() {
            return started;
        }
    }
}
