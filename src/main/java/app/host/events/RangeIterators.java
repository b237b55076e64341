/*
 * Wraps Kotlin's IntRange so Java code gets an IntIterator including both ends.
 */
package app.host.events;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class RangeIterators {

    public static IntIterator rangeIterator(int fromInclusive, int toInclusive){
        return new IntRange(fromInclusive,toInclusive).iterator();
    }
}
