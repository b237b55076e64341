package app.menu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.events.SellerNavigationMenuItem;

/**
 * Global, process-wide registry; items stay registered for the life of the process and duplicates
 * are kept.
 */
public final class SortedItemRegistry {

    public static final ArrayList items = new ArrayList();

    public static void register(SellerNavigationMenuItem sellerNavigationMenuItem) {
        items.add(sellerNavigationMenuItem);
    }

    /**
     * Re-evaluates each item's enabled check on every call and returns a new list sorted by order;
     * the sort is stable, so equal orders keep registration order.
     */
    public static List getEnabledItems() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            if (((SellerNavigationMenuItem) obj).isEnabled().invoke().booleanValue()) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.sortedWith(arrayList, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object obj2, Object obj3) {
                return ComparisonsKt.compareValues(((SellerNavigationMenuItem) obj2).getOrder(), ((SellerNavigationMenuItem) obj3).getOrder());
            }
        });
    }
}
