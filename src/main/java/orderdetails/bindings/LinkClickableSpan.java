/*
 * Clickable text span that passes the carrier details item's tracking URL to a callback when
 * tapped. A tap does nothing while the item has no tracking URL.
 */
package orderdetails.bindings;

import android.text.style.ClickableSpan;
import android.view.View;

import seller.orders.SellerOrderGroupItemCarrierDetailsReadModeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkClickableSpan extends ClickableSpan {
    public final SellerOrderGroupItemCarrierDetailsReadModeItem state;
    public final Function1<String, Unit> action;

    public LinkClickableSpan(SellerOrderGroupItemCarrierDetailsReadModeItem sellerOrderGroupItemCarrierDetailsReadModeItem, Function1<? super String, Unit> action) {
        this.state = sellerOrderGroupItemCarrierDetailsReadModeItem;
        // The cast is unchecked; it lets a callback that accepts any supertype of String be
        // stored, and only String values are ever passed to it.
        this.action = (Function1<String, Unit>) action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        SellerOrderGroupItemCarrierDetailsReadModeItem sellerOrderGroupItemCarrierDetailsReadModeItem = this.state;
        CharSequence charSequence = sellerOrderGroupItemCarrierDetailsReadModeItem.getTrackingUrl();
        // Null and empty URLs are both skipped, so the callback only receives non-empty text; the
        // getter is called again to get the value passed on.
        if (charSequence != null && charSequence.length() > 0) {
            this.action.invoke(sellerOrderGroupItemCarrierDetailsReadModeItem.getTrackingUrl());
        }
    }
}
