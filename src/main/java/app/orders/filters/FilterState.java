package app.orders.filters;

import android.net.Uri;

import java.util.ArrayList;

import deeplink.DeepLink;

/**
 * An orders deep link read as a filter of the orders list: the statuses, order date, ship-by
 * date, purchase order and quick filter that its query names.
 */
public abstract class FilterState extends DeepLink {
    public FilterState(Uri uri) {
        super(uri);
    }

    public abstract String getOrderDate();

    public abstract String getPurchaseOrderId();

    public abstract String getQuickFilter();

    public abstract String getShipBy();

    public abstract ArrayList<String> getStatuses();
}
