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

    void trackPage(PageEnum pageEnum, ContextEnum contextEnum, Function1<? super EventParamsBuilder, Unit> function1);
}
