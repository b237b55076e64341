/*
 * Same steps as AnalyticsTracker.collectPairs, returning typed pairs.
 */
package analytics.pageview;

import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the params for an analytics event as an array of pairs
 */
public final class TrackingParams {
    @NotNull
    public static final Pair<String, Object>[] buildPairs(@Nullable Function1<? super EventParamsBuilder, Unit> function) {
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        if (function != null) {
            function.invoke(eventParamsBuilder);
        }
        // Folding through a map keeps one pair per key, with the last value at the key's first
        // position; a null block gives an empty array.
        Collection pairList = MapsKt.toList(MapsKt.toMap(eventParamsBuilder.pairs));

        return (Pair<String, Object>[]) pairList.toArray(new Pair[0]);
    }
}
