package app.io.buffer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        final OrderStatus l = (OrderStatus)a;
        final OrderStatus r = (OrderStatus)b;
        return ComparisonsKt.compareValues(l.sortKey, r.sortKey);
    }
}
