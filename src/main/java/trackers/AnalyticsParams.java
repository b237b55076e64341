package trackers;

import analytics.pageview.EventParamsBuilder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds a screen's analytics parameters, each as its own event parameter, to a tracked event.
 */
public final class AnalyticsParams implements Function1<EventParamsBuilder, Unit> {
    public final Map<String, Object> params;

    public AnalyticsParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public Unit invoke(EventParamsBuilder builder) {
        builder.addMap(this.params);
        return Unit.INSTANCE;
    }
}
