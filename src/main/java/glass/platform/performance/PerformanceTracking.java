package glass.platform.performance;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.pageview.EventParamsBuilder;

/**
 * Records page performance; trackPage emits the collected phases and finishTracking discards them.
 */
public interface PerformanceTracking {
    void finishTracking();

    /** Starts timing each named phase; abstract so that `by` delegation reaches the delegate's phases. */
    void startPhases(String... phases);

    /** Records each named phase as ended, to be emitted with the next trackPage. */
    void endPhases(String... phases);

    /** The one-phase form of startPhases. */
    default void startPhase(String phase) {
        startPhases(phase);
    }

    void trackPage(PageEnum pageEnum, ContextEnum contextEnum, Function1<? super EventParamsBuilder, Unit> configure);
}
