/*
 * Turns a click on a shipment row into a callback that gets the item, the clicked view and a map
 * of details.
 */
package seller.shipments.ui;

import android.view.View;

import com.miroro.glass.seller.wfs.model.MideLorShipmentItem;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class ShipmentItemClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final MideLorShipmentItem item;

    public ShipmentItemClickListener(Function3 callback, MideLorShipmentItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MideLorShipmentItem item = this.item;
        // filterApplied is "international" when isInternational() is true and "domestic"
        // otherwise.
        this.callback.invoke(item, view, MapsKt.mapOf(TuplesKt.to("orderStatus", item.getStatus()), TuplesKt.to("filterApplied", item.isInternational() ? "international" : "domestic"), TuplesKt.to("shipmentId", item.getShipmentId())));
    }
}
