/*
 * Turns a performance tracker's state into at most one analytics PerformanceEvent and then resets
 * the tracker. track builds the optional extra pairs and delegates to emitPhases. emitPhases
 * closes open phases, stamps an end time, gathers phase markers and completed phases, and sends
 * the event through the registry's AnalyticsTracker. A tracker that was not started, or that has
 * no end stamp, sends nothing but is still reset. All of the work runs while holding the tracker's
 * monitor.
 */
package glass.platform.performance;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.PerformanceEvent;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import analytics.pageview.EventParamsBuilder;
import analytics.pageview.TrackingParams;

import app.module3.ApiRegistry;

public final class PerformanceTrackerKt {
    public static final void track(PerformanceTracker performanceTracker, String name, PageEnum pageEnum, ContextEnum contextEnum, Function1<? super EventParamsBuilder, Unit> function1) {
        // A null function1 and a null build result both become an empty array of pairs.
        Pair<String, ? extends Object>[] buildPairs = function1 != null ? TrackingParams.buildPairs(function1) : null;
        if (buildPairs == null) {
            buildPairs = new Pair[0];
        }
        emitPhases(performanceTracker, name, pageEnum, contextEnum, Arrays.copyOf(buildPairs, buildPairs.length));
    }

    public static final void emitPhases(PerformanceTracker performanceTracker, String name, PageEnum pageEnum, ContextEnum contextEnum, Pair<String, ? extends Object>... pairs) {
        // The outer lock covers the whole emit and reset, so no other code synchronizing on the
        // tracker can interleave. The inner blocks re-enter the same monitor, which Java permits.
        synchronized (performanceTracker) {
            boolean started;
            synchronized (performanceTracker) {
                // Only a started tracker gets its open phases ended and an end stamp derived from
                // its start stamp.
                if (performanceTracker.getStarted()) {
                    performanceTracker.endOpenPhases();
                    performanceTracker.setEndTimeStamp(new TimeStamp(performanceTracker.getStartTimeStamp()));
                }
                // started is read before it is cleared, so this call still knows whether to send.
                started = performanceTracker.getStarted();
                performanceTracker.setStarted(false);
            }
            if (started) {
                Number endTime;
                synchronized (performanceTracker) {
                    TimeStamp endTimeStamp = performanceTracker.getEndTimeStamp();
                    if (endTimeStamp != null) {
                        endTime = endTimeStamp.realTime;
                    } else {
                        endTime = null;
                    }
                }
                // With no end stamp, nothing is sent, and the tracker is still reset below.
                if (endTime != null) {
                    long endRealTime = endTime.longValue();
                    ArrayList phaseMarkers = performanceTracker.getPhaseMarkers();
                    // collectionSizeOrDefault presizes the list to the collection's size; 10 is
                    // only the fallback for non-collections.
                    ArrayList markerPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phaseMarkers, 10));
                    for (PerformanceTracker.PhaseTimestamp marker : (ArrayList<PerformanceTracker.PhaseTimestamp>) phaseMarkers) {
                        // Each marker becomes a pair of its name and absolute start realTime; for
                        // example, a marker "load" at 5000 gives ("load", 5000). Unlike the
                        // completed phases, these values are not made relative to the start stamp.
                        markerPairs.add(TuplesKt.to(marker.getName(), Long.valueOf(marker.getStartTime().realTime)));
                    }
                    AnalyticsTracker analyticsTracker = ApiRegistry.getPlatformApi(AnalyticsTracker.class);
                    ArrayList phaseMaps;
                    // An empty completed list gives null instead of an empty list, so the event
                    // then carries no phase maps.
                    if (!performanceTracker.getCompletedPhases().isEmpty()) {
                        ArrayList completedPhases = performanceTracker.getCompletedPhases();
                        phaseMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(completedPhases, 10));
                        for (TimedPhase phase : (ArrayList<TimedPhase>) completedPhases) {
                            phaseMaps.add(TimedPhaseKt.toMap(phase, performanceTracker.getStartTimeStamp()));
                        }
                    } else {
                        phaseMaps = null;
                    }
                    // Caller pairs come after the marker pairs in the combined array.
                    Pair[] allPairs = ArraysKt.<Pair>plus((Pair[]) markerPairs.toArray(new Pair[0]), pairs);
                    Pair[] eventPairs = Arrays.copyOf(allPairs, allPairs.length);
                    // The event time is the end stamp's realTime as a long.
                    analyticsTracker.track(new PerformanceEvent(name, pageEnum, contextEnum, endRealTime, phaseMaps, eventPairs));
                }
            }
            // Reset runs whether or not an event was sent, so every call leaves the tracker
            // cleared.
            performanceTracker.reset();
        }
    }
}
