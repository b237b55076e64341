/*
 * Implements PerformanceTracking over a single concurrent tracker. Phase names are started and
 * recorded on it one at a time. trackPage turns optional parameters into pairs and hands
 * everything to emitPhases, which sends an event and resets the tracker. finishTracking resets the
 * tracker without sending anything.
 */
package glass.platform.performance;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.pageview.EventParamsBuilder;
import analytics.pageview.TrackingParams;

public final class PerformanceTrackerImpl implements PerformanceTracking {
    /**
     * One tracker serves all calls on this instance, so phases started in one call are emitted by
     * a later trackPage.
     */
    public final PerformanceTracker tracker = new PerformanceTracker.ConcurrentPerformanceTracker(true);

    @Override
    public final void finishTracking() {
        this.tracker.reset();
    }

    @Override
    public final void startPhases(String... phases) {
        for (String phase : phases) {
            this.tracker.startPhase(phase);
        }
    }

    @Override
    public final void endPhases(String... phases) {
        for (String phase : phases) {
            this.tracker.recordPhase(phase);
        }
    }

    @Override
    public final void trackPage(PageEnum pageEnum, ContextEnum contextEnum, Function1<? super EventParamsBuilder, Unit> configure) {
        String name = pageEnum.name();
        // A null configure and a null build result both become an empty array, so emitPhases
        // always receives a non-null array.
        Pair<String, ? extends Object>[] buildPairs = configure != null ? TrackingParams.buildPairs(configure) : null;
        if (buildPairs == null) {
            buildPairs = new Pair[0];
        }
        // Arrays.copyOf passes a fresh copy, so emitPhases cannot alter the built array.
        PerformanceTrackerKt.emitPhases(this.tracker, name, pageEnum, contextEnum, Arrays.copyOf(buildPairs, buildPairs.length));
    }
}
