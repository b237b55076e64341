/*
 * Filters Kotlin pairs whose value is null into an insertion-ordered map. Pairs are kept in
 * argument order, and duplicate keys keep their first position but take the later value.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class NullFilteringMaps {
    // Builds an insertion-ordered map from the pairs whose value is not null.
    public static final LinkedHashMap toNonNullMap(Pair... pairs) {
        ArrayList<Pair> arrayList = new ArrayList<>();
        for (Pair pair : pairs) {
            if (pair.getSecond() != null) {
                arrayList.add(pair);
            }
        }
        // Capacity is sized from the filtered count through Kotlin's mapCapacity and raised to at
        // least 16, so three kept entries still give an initial capacity of 16.
        int coerceAtLeast = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(coerceAtLeast);
        for (Pair entry : arrayList) {
            linkedHashMap.put(entry.getFirst(), entry.getSecond());
        }
        return linkedHashMap;
    }
}
