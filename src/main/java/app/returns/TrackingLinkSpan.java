/*
 * Makes text clickable so that a tap passes the return's tracking number, parsed as a Uri, to the
 * view model's deep-link handler.
 */
package app.returns;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.miroro.glass.seller.returns.ui.returnsdetails.models.SellerReturnsTrackingInfo;

public final class TrackingLinkSpan extends ClickableSpan {
    public final ReturnsDetailsViewModel callback;
    public final SellerReturnsTrackingInfo info;

    public TrackingLinkSpan(SellerReturnsTrackingInfo sellerReturnsTrackingInfo, ReturnsDetailsViewModel returnsDetailsViewModel) {
        this.info = sellerReturnsTrackingInfo;
        this.callback = returnsDetailsViewModel;
    }


    @Override
    public final void onClick(View widget) {
        String trackingNumber = this.info.getTrackingNumber();
        // A null or empty tracking number makes the click do nothing; the true flag is passed on
        // unchanged.
        if (trackingNumber != null && trackingNumber.length() > 0) {
            this.callback.handleDeepLink(true, Uri.parse(trackingNumber));
        }
    }
}
