/*
 * Reads order filter values from the query string of the Uri held by the FilterState base, using
 * one query key per getter. A missing key yields an empty string rather than null.
 */
package app.orders.filters;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class OrderFilterParams extends FilterState {
    @Override
    public final String getOrderDate() {
        String queryParameter = this.uri.getQueryParameter("orderdate");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public final String getPurchaseOrderId() {
        String queryParameter = this.uri.getQueryParameter("purchaseorderid");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public final String getQuickFilter() {
        String queryParameter = this.uri.getQueryParameter("quickfilter");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public final String getShipBy() {
        String queryParameter = this.uri.getQueryParameter("shipby");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public final ArrayList<String> getStatuses() {
        String queryParameter = this.uri.getQueryParameter("status");
        String orDefault = queryParameter == null ? "" : queryParameter;
        ArrayList<String> arrayList = new ArrayList<>();
        // Splits on every comma, with no limit and no trimming. "a,b" gives [a, b], "a,,b" keeps
        // an empty middle item, and an absent key gives a one-item list holding "".
        Iterator<String> iterator = StringsKt.split(orDefault, new String[]{","}, false, 0).iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    public OrderFilterParams(Uri uri) {
        super(uri);
    }
}
