/*
 * Collects key/value pairs for one analytics event in insertion order, duplicates included.
 * Callers fill it inside a block, and buildMap, AnalyticsTracker.collectPairs or
 * TrackingParams.buildPairs then fold the list so the last value for a key wins.
 */
package analytics.pageview;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Allows dynamic construction of event parameters
 */
public final class EventParamsBuilder {
    public final ArrayList<Pair<String, Object>> pairs = new ArrayList<>();

    /**
     * The value comes before the key, the reverse of the Pair it stores.
     */
    public final void addPair(Object value, String key) {
        this.pairs.add(new Pair(key, value));
    }


    public final void addContext(ContextEnum context) {
        addPair(context.name(), "ctx");
    }


    public final void addPage(PageEnum pageEnum) {
        addPair(pageEnum.name(), "pageName");
    }



    /**
     * Each entry becomes its own pair, unlike the two-argument form.
     */
    public final void addMap(Map<String, Object> map) {
        this.pairs.addAll(MapsKt.toList(map));
    }

    /**
     * Adds the whole map as one value under the key, value first like addPair.
     */
    public final void addMap(Map<String, ?> map, String key) {
        addPair(map, key);
    }

    public final void addPairs(Pair<String, Object>... pairArr) {
        CollectionsKt.addAll(this.pairs, pairArr);
    }

    public static Map buildMap(Function1 builder) {
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        // The block must be non-null here, unlike in collectPairs.
        builder.invoke(eventParamsBuilder);
        return MapsKt.toMap(eventParamsBuilder.pairs);
    }
}
