package app.menu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.events.SellerNavigationMenuItem;

/**
 * Process-wide registry of seller navigation menu items, held in one static list.
 */
public final class SortedItemRegistry {

    public static final ArrayList items = new ArrayList();

    public static void register(SellerNavigationMenuItem sellerNavigationMenuItem) {
        // Appends without checking for duplicates; an item registered twice is listed twice.
        items.add(sellerNavigationMenuItem);
    }

    /**
     * Builds a new list on each call. Each item's isEnabled supplier is evaluated at call time, so
     * an item's visibility can change between calls.
     */
    public static List getEnabledItems() {
        ArrayList arrayList = new ArrayList();
        for (Object item : items) {
            if (((SellerNavigationMenuItem) item).isEnabled().invoke().booleanValue()) {
                arrayList.add(item);
            }
        }
        // Sorts by getOrder with compareValues, which places null first; sortedWith keeps
        // registration order among items with equal orders.
        return CollectionsKt.sortedWith(arrayList, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((SellerNavigationMenuItem) first).getOrder(), ((SellerNavigationMenuItem) second).getOrder());
            }
        });
    }
}
