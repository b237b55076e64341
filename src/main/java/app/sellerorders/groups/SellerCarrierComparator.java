/*
 * Orders SellerCarrier objects by name through Kotlin's compareValues, which puts a null name
 * before any non-null one; both arguments must be SellerCarrier.
 */
package app.sellerorders.groups;

import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SellerCarrierComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SellerCarrier) first).getName(), ((SellerCarrier) second).getName());
    }
}
