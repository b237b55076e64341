package app.sellerorders.groups;

import com.miroro.glass.seller.orders.service.PoGroupItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts PoGroupItem values ascending by their order field. Arguments of any other type throw
 * ClassCastException. Items with equal order compare as equal, and a null order sorts first.
 */
public final class PoGroupItemComparator<T> implements Comparator {

    /**
     * Compares two PoGroupItem objects based on their order.
     *
     * @param first  the first PoGroupItem to compare
     * @param second the second PoGroupItem to compare
     * @return a negative integer, zero, or a positive integer as the first argument
     *         is less than, equal to, or greater than the second
     */
    @Override
    public final int compare(Object first, Object second) {
        // Compare the 'order' fields of both PoGroupItem objects
        return ComparisonsKt.compareValues(
                ((PoGroupItem) first).getOrder(),
                ((PoGroupItem) second).getOrder()
        );
    }
}
