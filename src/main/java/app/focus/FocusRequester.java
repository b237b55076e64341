package app.focus;

import android.view.View;

import com.miroro.glass.seller.common.menu.markets.ui.view.SellerSelectMarketBottomSheet;

/**
 * Runnable that clears and then requests focus on one view, so focus is asked for again even when
 * the view already holds it. A null view makes it do nothing.
 */
public final class FocusRequester implements Runnable {

    public final View view;

    public FocusRequester(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int zeroValue = SellerSelectMarketBottomSheet.ZERO_VALUE;
        View view = this.view;
        if (view != null) {
            view.clearFocus();
        }
        if (view != null) {
            view.requestFocus();
        }
    }
}
