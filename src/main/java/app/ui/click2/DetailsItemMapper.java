/*
 * Maps a list of strings to details items, each carrying its string and a false flag.
 */
package app.ui.click2;

import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DetailsItemMapper {
    public static final ArrayList<SellerCommonDetailsTextWithEndImageItem> toDetailsItems(List<?> texts) {
        Iterable iterable = texts;
        // collectionSizeOrDefault uses the list's size and falls back to 10 only for
        // non-collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj : iterable) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each element is cast to String, so a non-string element throws ClassCastException.
            arrayList.add(new SellerCommonDetailsTextWithEndImageItem((String) obj, false));
            i = next;
        }
        return arrayList;
    }
}
