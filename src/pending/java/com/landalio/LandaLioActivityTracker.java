/*
 * Tracks the Android activity lifecycle for a single shared tracker and keeps one
 * ActivityDataCollector per live Activity, creating it on create, driving it through start,
 * resume, pause and stop, and destroying it on destroy. Collected data leaves in one of two modes
 * chosen by CollectionSettings.sendInChunks(): whole-activity JSON through the ILandaLioConnector,
 * or chunk maps through the ILandaLioChunkConnector, tagged with session ids taken from a shared
 * counter. setOptions must run before any lifecycle callback, because the exclusion check and the
 * mode checks read the options without a null test. The arithmetic checks scattered through the
 * methods only rewrite the static sessionPhase and sessionMarker fields and do not change which
 * tracking path runs.
 */
package com.landalio;

import J.DrawableResolver;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.landalio.android.ILandaLioChunkConnector;
import com.landalio.android.ILandaLioConnector;
import com.landalio.android.LogBridge;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registered as application-wide lifecycle callbacks and obtained through getInstance. Each
 * lifecycle callback first applies the ignored and included activity filters, then hands off to a
 * private handler that works on the activity's collector.
 */
public class LandaLioActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Divisor for the static arithmetic checks. With divisor 2 and offset 1, a check computes (x +
     * 1) * x, a product of two consecutive integers, which is always even, so its remainder is 0.
     */
    public static int checkDivisor = 2;
    public static int checkOffset = 1;
    /**
     * Starts at 0, so checks that compare a remainder with this field take their branch only after
     * some method has written a non-zero value here.
     */
    public static int sessionMarker;
    /**
     * Example with the starting value 38 and offset 1: (1 + 38) * 38 = 1482, and 1482 % 2 = 0, so
     * a check against 0 leaves both fields unchanged.
     */
    public static int sessionPhase = 38;

    private static final String logTag;
    /**
     * Lazily created singleton. It is also passed to every new ActivityDataCollector.
     */
    private static LandaLioActivityTracker instance;
    /**
     * Weak keys let an Activity be garbage collected even if its entry was never removed.
     * onActivityDestroyed also removes entries explicitly, and clearAllStates empties the map.
     */
    private final WeakHashMap<Activity, ActivityDataCollector> activityStates = new WeakHashMap<>();

    /**
     * Set only by setOptions. Every exclusion check and mode decision reads it, so it must be set
     * before lifecycle events arrive.
     */
    private CollectionSettings options;
    private ILandaLioConnector connector;
    private ILandaLioChunkConnector chunkConnector;
    /**
     * Source of chunk session ids. getAndIncrement hands out a new id, and get() - 1 reuses the
     * most recent one. resetSession replaces the whole object instead of resetting it in place.
     */
    private AtomicInteger activityCounter;
    /**
     * Set to true in onChunkActivityStart and never set back to false by the code here. Once true,
     * later starts reuse the current session id, and stops no longer flush pending chunks.
     */
    private boolean chunkingStarted;

    static {
        // These chars and the seed go only into building logTag below.
        char first = (char) (ConstantProviderB.getSeed() ^ 0xd7fce4c);
        char second = (char) (ConstantProviderB.getSeed() ^ 0xd7fce96);
        int seed = ConstantProviderC.nextInt();
        if ((getFortySix() * (getFortySix() + checkOffset)) % checkDivisor != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = 18;
        }
        logTag = StringDecoder.decodeTriple("", first, second, (char) (seed ^ 0x6959722e));
    }

    /**
     * getInstance calls this only when instance is still null, so in that path the counter is
     * always created, starting at 0.
     */
    private LandaLioActivityTracker() {
        if (instance != null) {
            return;
        }
        activityCounter = new AtomicInteger(0);
    }

    /**
     * The first test avoids locking once the instance exists. The second test inside the lock
     * stops two racing threads from both constructing one.
     */
    public static LandaLioActivityTracker getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized(LandaLioActivityTracker.class) {
            if (instance == null) {
                instance = new LandaLioActivityTracker();
            }
        }

        return instance;
    }

    /**
     * Stored only. Connector-based sending in trackActivityView, handleStop and sendActivityData
     * checks it for null each time, so it can be set or replaced at any point.
     */
    public void setConnector(ILandaLioConnector connector) {
        this.connector = connector;
        if(((getOne() + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = 31;
            sessionMarker = getFortySix();
        }
    }

    /**
     * Logs the call and forwards the page name and activity to BehaviorMonitor. No per-activity
     * state is touched here.
     */
    public void setPageName(Activity activity, String page) {
        int constant = ConstantProviderA.getValue();
        if (((checkOffset + sessionPhase) * sessionPhase) % getTwo() != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = 55;
        }
        Log.d(StringDecoder.decodeTriple("", (char) (constant ^ 0xcbaf294c), (char) (ConstantProviderD.nextInt() ^ 0xc3769779), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef9)), StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce1a), (char) (ConstantProviderB.getSeed() ^ 0xd7fceda), (char) (ConstantProviderC.nextInt() ^ 0x6959722b)) + this + StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697da), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)) + activity + StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fcea9), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef3), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefc)) + page);
        BehaviorMonitor.setPageName(page, activity);
    }

    /**
     * Until this is set, sendChunkData logs and returns without sending, so chunks produced
     * earlier are not delivered.
     */
    public void setChunkConnector(ILandaLioChunkConnector connector) {
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != getZero()) {
            sessionPhase = getFortySix();
            sessionMarker = getFortySix();
        }
        this.chunkConnector = connector;
    }

    /**
     * Logs the journey id and passes it on only if a connector is present. With no connector the
     * id is dropped.
     */
    public void setJourneyId(String journeyId) {
        LogBridge.v(StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce0a), (char) (ConstantProviderC.nextInt() ^ 0x69597224)), StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc376979c), (char) (ConstantProviderD.nextInt() ^ 0xc3769709), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)) + this + StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29e9), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a0)) + journeyId);
        if(((getOne() + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = getFortySix();
            sessionMarker = 71;
        }
        if (connector != null) {
            connector.setNewJourneyId(journeyId);
        }
    }

    /**
     * Pushes the location, context, bhs and exclude settings into BehaviorMonitor right away.
     * Passing null throws on the first collectLocationData call, before options has been used
     * anywhere else.
     */
    public void setOptions(CollectionSettings options) {
        this.options = options;
        BehaviorMonitor.setLocationData(this.options.collectLocationData());
        BehaviorMonitor.setContextData(this.options.collectContextData());
        if(((checkOffset + sessionPhase) * sessionPhase) % getTwo() != 0) {
            sessionPhase = getFortySix();
            sessionMarker = 15;
        }
        BehaviorMonitor.applyOptions(this.options.getBhsOptions(), this.options.getExcludeData());
    }

    /**
     * Does nothing unless chunk mode is on. Otherwise it installs a fresh counter at 0, so the
     * next getAndIncrement hands out id 0 again, and it resets the BehaviorMonitor,
     * ChunkDataBuffer and EventSink counters. chunkingStarted is left as it is.
     */
    public void resetSession() {
        if (options.sendInChunks()) {
            AtomicInteger newActivityCounter = new AtomicInteger(getZero());
            if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
                sessionPhase = 37;
                sessionMarker = 47;
            }
            activityCounter = newActivityCounter;
            BehaviorMonitor.resetCounters();
            ChunkDataBuffer.resetCounters();
            EventSink.resetCounters();
        }
    }

    /**
     * Runs the full stop path for every tracked activity, which may send its data, and then
     * destroys the collector. The map is cleared only after the loop, because handleStop only
     * reads the map, so no entry is removed while iterating.
     */
    public void clearAllStates() {
        for (Map.Entry<Activity, ActivityDataCollector> activity : activityStates.entrySet()) {
            if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
                sessionPhase = 54;
                sessionMarker = getFortySix();
            }
            handleStop(activity.getKey());
            activity.getValue().destroy();
        }
        activityStates.clear();
    }

    /**
     * Manual entry point with the same effect as onActivityStarted, plus a null guard and a log
     * line.
     */
    public void trackActivityStart(Activity activity) {
        if (activity == null) {
            return;
        }
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = getFortySix();
            sessionMarker = getFortySix();
        }
        LogBridge.v(StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2901), (char) (ConstantProviderD.nextInt() ^ 0xc376970e)), StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc3769704), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a5), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)) + this + StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972ee), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a2)) + activity.getLocalClassName());
        if (isActivityExcluded(activity)) {
            return;
        }
        startTracking(activity);
    }

    /**
     * Restarts collection for an activity that already has a collector. No collector is created
     * here, so a page load before onActivityCreated or trackActivityStart is logged as an error
     * and ignored.
     */
    public void trackPageLoad(Activity activity) {
        LogBridge.v(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce48), (char) (ConstantProviderD.nextInt() ^ 0xc3769724), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a2)), StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972d8), (char) (ConstantProviderC.nextInt() ^ 0x6959722c)) + this + StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x6959728c), (char) (ConstantProviderC.nextInt() ^ 0x69597225)) + activity);
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = getFortySix();
            sessionMarker = getFortySix();
        }
        if (isActivityExcluded(activity)) {
            return;
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }

        activityState.startCollecting(activity);
    }

    /**
     * In chunk mode, flushes pending chunks and opens a chunk that reuses the latest session id,
     * because isInternal is false. Otherwise it sends the whole activity JSON if a connector
     * exists, and just logs if not.
     */
    public void trackActivityView(Activity activity) {
        LogBridge.v(StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2963), (char) (ConstantProviderA.getValue() ^ 0xcbaf2903), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a3)), StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2917), (char) (ConstantProviderC.nextInt() ^ 0x6959722c)) + this + StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x69597293), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)) + activity + StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc3769774), (char) (ConstantProviderA.getValue() ^ 0xcbaf29fb), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef8)) + BehaviorMonitor.getActivityData(activity));
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = getFortySix();
        }

        if (isActivityExcluded(activity)) {
            return;
        }
        if (options.sendInChunks()) {
            startSession(activity, false);
        } else {
            if (connector != null) {
                sendActivityData(activity);
            } else {
                LogBridge.v(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769726), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a8)), StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972b4), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef3)));
            }
        }
    }

    /**
     * Marks chunking as started and, unless the activity's simple class name is in the no-sending
     * list, opens a chunk under a newly incremented session id. The collector's data and
     * BehaviorMonitor's data for this activity are then cleared so the new chunk starts empty. If
     * chunk mode is off, it only logs a warning.
     */
    public void onChunkActivityStart(Activity activity) {
        Log.d(StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29c5), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)), StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf292e), (char) (ConstantProviderA.getValue() ^ 0xcbaf2931), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce07), (char) (ConstantProviderC.nextInt() ^ 0x6959725b), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefb)) + activity);
        if (!options.sendInChunks()) {
            LogBridge.w(StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2918), (char) (ConstantProviderC.nextInt() ^ 0x69597224)), StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29a9), (char) (ConstantProviderC.nextInt() ^ 0x6959722c)));
            return;
        }
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = 28;
        }
        chunkingStarted = true;

        if (!options.getNoSendingActivities().contains(activity.getClass().getSimpleName())) {
            startSession(activity, true);
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }
        activityState.resetData();
        BehaviorMonitor.cleanAll(activity);
    }

    /**
     * Forwards the resume to the collector, if there is one.
     */
    private void handleResume(Activity activity) {
        LogBridge.d(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fceda), (char) (ConstantProviderA.getValue() ^ 0xcbaf298e), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefd)), StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2913), (char) (ConstantProviderC.nextInt() ^ 0x695972a8), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)) + this + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = getFortySix();
            sessionMarker = 25;
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }

        activityState.onResume();
    }

    /**
     * sendPendingChunks first flushes what was collected and restarts collection. A null return
     * means no collector exists, so no chunk is started.
     */
    private void startSession(Activity activity, boolean isInternal) {
        ActivityDataCollector activityState = sendPendingChunks(activity);
        if (activityState == null) {
            return;
        }
        // Example: with the counter at 3, an internal start takes id 3 and moves the counter to 4.
        // A later external start reads 4 - 1 = 3 and joins the same session. An external start
        // while the counter is still 0 yields -1.
        int activityId = isInternal ? activityCounter.getAndIncrement() : activityCounter.get() - 1;
        int session = activityId;
        if(isInternal) {
            if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
                sessionPhase = 16;
                sessionMarker = getFortySix();
            }
        }
        // The chunk is always started with the flag true here, unlike startTracking, which passes
        // false.
        activityState.startChunk(activity, true, session);
    }

    /**
     * Called from onActivityStarted and trackActivityStart after the exclusion check. The
     * collector is created on demand, so an activity first seen at start is still tracked.
     */
    private void startTracking(Activity activity) {
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = 58;
            sessionMarker = getFortySix();
        }
        LogBridge.d(StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce78), (char) (ConstantProviderC.nextInt() ^ 0x69597228)), StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fcef2), (char) (ConstantProviderA.getValue() ^ 0xcbaf2946), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x695972d3), (char) (ConstantProviderB.getSeed() ^ 0xd7fcea3), (char) (ConstantProviderC.nextInt() ^ 0x6959722c)) + activity.getLocalClassName());
        ActivityDataCollector activityState = activityStates.get(activity);
        if (activityState == null) {
            activityState = createActivityState(activity);
        }
        if (options.sendInChunks()) {
            // An already started chunk returns before onStart, so a repeated start on the same
            // activity does not open a second chunk or call onStart again.
            if (activityState.isChunkStarted()) {
                return;
            }
            LogBridge.d(StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972fd), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef3)), StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x69597286), (char) (ConstantProviderC.nextInt() ^ 0x6959722a)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce65), (char) (ConstantProviderC.nextInt() ^ 0x69597220), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)) + activity + StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29b6), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a7)) + activityCounter + StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697ee), (char) (ConstantProviderD.nextInt() ^ 0xc376970e)) + chunkingStarted);
            // Before chunking has started, each newly started activity takes a fresh id. For
            // example, with the counter at 5 it gets 5 and the counter becomes 6. Afterwards it
            // joins the current session at counter - 1.
            activityState.startChunk(activity, false, chunkingStarted ? activityCounter.get() - 1 : activityCounter.getAndIncrement());
        }
        activityState.onStart(activity);
    }

    /**
     * Stops collection, then decides whether to send. Nothing is sent for no-sending activities.
     * In chunk mode, pending chunks are flushed only while chunking has not started, and otherwise
     * only a warning is logged. In connector mode the whole JSON is sent. In every case the data
     * is then reset and the activity released, but the collector stays in the map until destroy.
     */
    private void handleStop(Activity activity) {
        LogBridge.d(StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc376975c), (char) (ConstantProviderC.nextInt() ^ 0x6959721f), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)), StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769702), (char) (ConstantProviderC.nextInt() ^ 0x6959722c)) + this + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = 76;
            sessionMarker = getFortySix();
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }

        activityState.onStop();
        activityState.stopCollecting();

        if (!options.getNoSendingActivities().contains(activity.getClass().getSimpleName())) {
            if (options.sendInChunks()) {
                if (!chunkingStarted) {
                    // sendPendingChunks restarts collection after sending. The resetData and
                    // releaseActivity calls below then clear that restarted state.
                    sendPendingChunks(activity);
                } else {
                    LogBridge.w(StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x69597245), (char) (ConstantProviderD.nextInt() ^ 0xc3769717), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)), StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce1a), (char) (ConstantProviderA.getValue() ^ 0xcbaf29f4), (char) (ConstantProviderC.nextInt() ^ 0x69597228)) + this + StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697c8), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefe)) + activity);
                }
            } else {
                if (connector != null) {
                    sendActivityData(activity);
                }
            }
        }
        activityState.resetData();
        activityState.releaseActivity(activity);

        BehaviorMonitor.cleanAll(activity);
    }

    /**
     * Forwards the pause to the collector. Pausing never sends data, since sending happens on
     * stop.
     */
    private void pauseTracking(Activity activity) {
        LogBridge.d(StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x6959727e), (char) (ConstantProviderB.getSeed() ^ 0xd7fce27), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a5)), StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fced1), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a0)) + this + activity.getLocalClassName());
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }

        activityState.onPause();
        if(((checkOffset + sessionPhase) * sessionPhase) % getTwo() != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = getFortySix();
        }
    }

    /**
     * Stops collection, sends the collected chunk data, restarts collection on the same activity,
     * and returns the collector, or null if none exists. Callers use the returned collector to
     * start the next chunk.
     */
    private ActivityDataCollector sendPendingChunks(Activity activity) {
        Log.d(StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x69597264), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)), StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697c2), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a7)) + this + StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769790), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a9)) + activity);
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return null;
        }
        activityState.stopCollecting();

        // Selects the marker passed to buildChunkData. In the default case a single send goes out
        // with 0. With separate chunks enabled, two sends go out, first with 1 and then with 2.
        int separateValue = 0;
        if (options.sendSeparateChunks()) {
            separateValue = 1;
            sendChunkData(activity, separateValue, false);
            if(((getOne() + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
                sessionPhase = 88;
                sessionMarker = 33;
            }
            separateValue = 2;
        }

        sendChunkData(activity, separateValue, false);

        activityState.startCollecting(activity);
        return activityState;
    }

    /**
     * Builds the activity JSON and sends it through the connector only when a connector exists and
     * the permission check returns PERMISSION_GRANTED. The JSON is built even when it is not sent.
     */
    private void sendActivityData(Activity activity) {
        LogBridge.d(StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x69597235), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef3)), StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29b1), (char) (ConstantProviderA.getValue() ^ 0xcbaf296e), (char) (ConstantProviderD.nextInt() ^ 0xc376970a)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29ba), (char) (ConstantProviderD.nextInt() ^ 0xc37697d5), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)) + activity.getLocalClassName());
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }

        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != getZero()) {
            sessionPhase = 41;
            sessionMarker = getFortySix();
        }
        String json = activityState.buildData(activity);
        if (connector != null && DrawableResolver.checkSelfPermission(activity, StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29e1), (char) (ConstantProviderB.getSeed() ^ 0xd7fcedb), (char) (ConstantProviderC.nextInt() ^ 0x6959722e))) == PackageManager.PERMISSION_GRANTED) {
            LogBridge.i(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce03), (char) (ConstantProviderD.nextInt() ^ 0xc37697ae), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a6)), StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769730), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefe)) + this + StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x6959720f), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a2)) + activity.getLocalClassName());
            connector.sendData(json);
        }
    }

    /**
     * Public so chunk data can also be pushed from outside the lifecycle flow, for example with
     * isCancelled set. It quietly does nothing when there is no chunk connector, when the activity
     * is excluded, when no collector exists, or when the permission check is not
     * PERMISSION_GRANTED.
     */
    public void sendChunkData(Activity activity, int separateValue, boolean isCancelled) {
        LogBridge.v(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fceb6), (char) (ConstantProviderA.getValue() ^ 0xcbaf29da), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefc)), StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fcef0), (char) (ConstantProviderD.nextInt() ^ 0xc376974d), (char) (ConstantProviderC.nextInt() ^ 0x6959722d)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf299f), (char) (ConstantProviderB.getSeed() ^ 0xd7fce3c), (char) (ConstantProviderD.nextInt() ^ 0xc376970a)) + activity + StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce39), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a5)) + BehaviorMonitor.getActivityData(activity));
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != getZero()) {
            sessionPhase = getFortySix();
            sessionMarker = getFortySix();
        }

        if (chunkConnector == null) {
            LogBridge.v(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce5e), (char) (ConstantProviderD.nextInt() ^ 0xc3769761), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a5)), StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697bc), (char) (ConstantProviderC.nextInt() ^ 0x6959722f)) + this);
            return;
        }

        if (isActivityExcluded(activity)) {
            return;
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }
        // The data is built before the permission check, so building happens whether or not the
        // result is sent.
        Map<String, String> sData = activityState.buildChunkData(activity, separateValue, isCancelled);
        if (DrawableResolver.checkSelfPermission(activity, StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972f8), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef9))) == PackageManager.PERMISSION_GRANTED) {
            LogBridge.i(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce56), (char) (ConstantProviderB.getSeed() ^ 0xd7fce4f), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a6)), StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29ce), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)) + this + StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697d2), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a3)) + activity.getLocalClassName());
            chunkConnector.sendData(sData);
        }
    }

    /**
     * Matches by simple class name. A name in the ignored list always excludes the activity. If
     * the included list is non-empty, any name outside it is excluded. Example: with an empty
     * ignored list and included = {"MainActivity"}, "SettingsActivity" is excluded and
     * "MainActivity" is not. With both lists empty, nothing is excluded.
     */
    private boolean isActivityExcluded(Activity activity) {
        boolean isExcludedActivity = false;
        if (!options.getIgnoredActivities().isEmpty()) {
            isExcludedActivity = options.getIgnoredActivities().contains(activity.getClass().getSimpleName());
        }
        if (isExcludedActivity) {
            LogBridge.v(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce73), (char) (ConstantProviderC.nextInt() ^ 0x695972d8), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefb)), StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2906), (char) (ConstantProviderC.nextInt() ^ 0x6959726d), (char) (ConstantProviderC.nextInt() ^ 0x69597229)) + this + StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29fa), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)) + activity);
            try {
                // the negative size always throws, so an ignored activity is reported as excluded
                int[] negativeArray = new int[-1];
            } catch (Exception e0) {
                // The ignored-activity result comes out of this catch block, which also overwrites
                // sessionPhase with 46.
                sessionPhase = getFortySix();
                return true;
            }
        }


        boolean isIncludedActivity = true;
        if (!options.getIncludedActivities().isEmpty()) {
            isIncludedActivity = options.getIncludedActivities().contains(activity.getClass().getSimpleName());
        }

        return !isIncludedActivity;
    }

    /**
     * Returns the activity JSON only when no connector is set. With a connector, the data goes out
     * through sendActivityData instead, so the caller gets an empty string. An excluded activity
     * or one without a collector also gets an empty string.
     */
    public String getSessionData(Activity activity) {
        LogBridge.v(StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x695972a2), (char) (ConstantProviderA.getValue() ^ 0xcbaf293f), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefe)), StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce65), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a4)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce74), (char) (ConstantProviderA.getValue() ^ 0xcbaf29b9), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefc)) + activity);
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = 15;
            sessionMarker = 57;
        }
        if(isActivityExcluded(activity)) {
            return "";
        }
        if (connector != null) {
            LogBridge.v(StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf294d), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefc)), StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972f8), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)));
            return "";
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return "";
        }
        return activityState.buildData(activity);
    }

    /**
     * Reads the map directly, so an untracked activity returns false without the error log that
     * getActivityState writes. true means the collector's touch listener existed and was flushed.
     */
    public boolean resetRecording(Activity activity) {
        ActivityDataCollector activityState = activityStates.get(activity);
        EventSink eventSink = null;
        if (activityState != null) {
            eventSink = activityState.getTouchListener();
        }
        if (eventSink != null) {
            eventSink.flushEvents();
            return true;
        }
        return false;
    }

    /**
     * Applies view masking through the activity's touch listener. It returns false when the
     * activity has no collector or the collector has no touch listener.
     */
    public boolean maskViews(Activity activity, ViewGroup viewToBeMask) {
        ActivityDataCollector activityState = activityStates.get(activity);
        EventSink eventSink = null;
        if (activityState != null) {
            if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
                sessionPhase = 44;
                sessionMarker = getFortySix();
            }
            eventSink = activityState.getTouchListener();
        }
        if (eventSink != null) {
            eventSink.maskViews(viewToBeMask);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogBridge.i(StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29bf), (char) (ConstantProviderD.nextInt() ^ 0xc3769709)), StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769777), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a5)) + this + StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29ca), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a9)) + activity.getLocalClassName());
       if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = 62;
        }

        if (isActivityExcluded(activity)) {
            return;
        }
        createActivityState(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogBridge.i(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc37697ce), (char) (ConstantProviderC.nextInt() ^ 0x6959722f)), StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc37697db), (char) (ConstantProviderD.nextInt() ^ 0xc3769725), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef8)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fcecc), (char) (ConstantProviderD.nextInt() ^ 0xc3769777), (char) (ConstantProviderD.nextInt() ^ 0xc376970f)) + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != getZero()) {
            sessionPhase = 59;
            sessionMarker = 81;
        }

        if (isActivityExcluded(activity)) {
            return;
        }
        startTracking(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogBridge.i(StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x69597231), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)), StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc3769703), (char) (ConstantProviderD.nextInt() ^ 0xc376972b), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a3)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc376977b), (char) (ConstantProviderA.getValue() ^ 0xcbaf2958), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefd)) + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = 41;
            sessionMarker = 3;
        }

        if (isActivityExcluded(activity)) {
            return;
        }
        handleResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogBridge.i(StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29af), (char) (ConstantProviderA.getValue() ^ 0xcbaf2996), (char) (ConstantProviderD.nextInt() ^ 0xc3769709)), StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x69597283), (char) (ConstantProviderB.getSeed() ^ 0xd7fceca), (char) (ConstantProviderD.nextInt() ^ 0xc3769708)) + this + StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fceb5), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefa)) + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % getTwo() != getZero()) {
            sessionPhase = 13;
            sessionMarker = getFortySix();
        }
        if (isActivityExcluded(activity)) {
            return;
        }
        pauseTracking(activity);
    }

    /**
     * Instance-state saving plays no part in tracking.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogBridge.i(StringDecoder.decodeTriple("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce4b), (char) (ConstantProviderB.getSeed() ^ 0xd7fce86), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a7)), StringDecoder.decodePair("", (char) (ConstantProviderA.getValue() ^ 0xcbaf29a8), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a6)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x69597217), (char) (ConstantProviderB.getSeed() ^ 0xd7fcea1), (char) (ConstantProviderC.nextInt() ^ 0x6959722f)) + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = 81;
            sessionMarker = 25;
        }

        if (isActivityExcluded(activity)) {
            return;
        }

        handleStop(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogBridge.i(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc3769722), (char) (ConstantProviderA.getValue() ^ 0xcbaf29a0)), StringDecoder.decodeTriple("", (char) (ConstantProviderC.nextInt() ^ 0x6959720c), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef8), (char) (ConstantProviderC.nextInt() ^ 0x69597228)) + this + StringDecoder.decodePair("", (char) (ConstantProviderB.getSeed() ^ 0xd7fce34), (char) (ConstantProviderB.getSeed() ^ 0xd7fcefb))  + activity.getLocalClassName());
        if(((checkOffset + sessionPhase) * sessionPhase) % checkDivisor != 0) {
            sessionPhase = 82;
            sessionMarker = getFortySix();
        }
        if (isActivityExcluded(activity)) {
            return;
        }
        ActivityDataCollector activityState = getActivityState(activity);
        if (activityState == null) {
            return;
        }
        activityState.destroy();
        BehaviorMonitor.cleanAll(activity);
        activityStates.remove(activity);
    }

    /**
     * Returns the existing collector when there is one, so repeated calls for one activity never
     * create a second collector. The new collector receives the options reference current at
     * creation.
     */
    private ActivityDataCollector createActivityState(Activity activity) {
        LogBridge.d(StringDecoder.decodePair("", (char) (ConstantProviderD.nextInt() ^ 0xc376979a), (char) (ConstantProviderC.nextInt() ^ 0x69597228)), StringDecoder.decodeTriple("", (char) (ConstantProviderA.getValue() ^ 0xcbaf2941), (char) (ConstantProviderB.getSeed() ^ 0xd7fce1a), (char) (ConstantProviderD.nextInt() ^ 0xc376970d)) + this + StringDecoder.decodeTriple("", (char) (ConstantProviderD.nextInt() ^ 0xc37697a7), (char) (ConstantProviderC.nextInt() ^ 0x695972df), (char) (ConstantProviderD.nextInt() ^ 0xc376970b)) + activity.getLocalClassName());
        if (activityStates.containsKey(activity)) {
            return activityStates.get(activity);
        }
        ActivityDataCollector state = new ActivityDataCollector(instance, options);
        activityStates.put(activity, state);
        return state;
    }

    /**
     * Shared lookup for the handlers. A missing collector is logged as an error and returned as
     * null, and every caller checks for null before use.
     */
    public ActivityDataCollector getActivityState(Activity activity) {
        ActivityDataCollector activityDataCollector = activityStates.get(activity);
        if (activityDataCollector == null) {
            LogBridge.e(StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x69597238), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef2)), StringDecoder.decodePair("", (char) (ConstantProviderC.nextInt() ^ 0x695972c5), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef8)) + this);
            return null;
        }
        if(((getOne() + sessionPhase) * sessionPhase) % checkDivisor != sessionMarker) {
            sessionPhase = getFortySix();
            sessionMarker = 70;
        }
        return activityDataCollector;
    }

    /**
     * Constant used as a divisor in some of the static arithmetic checks.
     */
    public static int getTwo() {
        return 2;
    }

    /**
     * Constant used as the expected remainder in some of the static arithmetic checks.
     */
    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * Value written into sessionPhase and sessionMarker by many of the check branches.
     */
    public static int getFortySix() {
        return 46;
    }
}
