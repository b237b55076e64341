/*
 * Wraps requestFocus on one view in a Runnable so the focus request can be deferred and run later.
 */
package price.update;

import android.view.View;

import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBottomSheet;

public final class FocusRequestRunnable implements Runnable {

    public final View view;

    public FocusRequestRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        int i = SellerItemUpdatePriceBottomSheet.DEFAULT_INDEX;
        view.requestFocus();
    }
}
