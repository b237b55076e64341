/*
 * Closes the price update bottom sheet when its close control is clicked, logging a
 * "crossCloseClick" view event for the item just before dismissing.
 */
package price.update;

import analytics.pageview.PageTracker;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBottomSheet;

import dashboard.ui.DashboardUiObserver;

public final class BottomSheetCloseListener implements View.OnClickListener {

    public final String itemId;
    public final SellerItemUpdatePriceBottomSheet bottomSheetFragment;

    public BottomSheetCloseListener(String itemId, SellerItemUpdatePriceBottomSheet bottomSheetFragment) {
        this.itemId = itemId;
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = SellerItemUpdatePriceBottomSheet.DEFAULT_INDEX;
        BaseBundle arguments = new Bundle();
        SellerItemUpdatePriceBottomSheet fragment = this.bottomSheetFragment;
        BaseBundle arguments2 = fragment.getArguments();
        String itemId = null;
        if (arguments2 != null) {
            // Missing arguments or a missing key leave itemId null, and that null is put into the
            // bundle as is.
            itemId = arguments2.getString("itemId");
        }
        arguments.putString("itemId", itemId);
        // The tracked item comes from this listener's own itemId field, not from the fragment
        // arguments read above.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "crossCloseClick", new DashboardUiObserver(this.itemId, 1));
        fragment.dismiss();
        return;
    }
}
