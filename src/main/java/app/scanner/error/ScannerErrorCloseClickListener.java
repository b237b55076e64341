/*
 * Closes the scanner error dialog on click and then logs a crossClick event, tied to a view
 * captured at construction rather than to the view that was clicked.
 */
package app.scanner.error;

import android.view.View;

import app.seller.analytics.ScannerBottomSheetClickEvent;

import com.miroro.glass.seller.item.ui.error.SellerScannerErrorDialogFragment;

import app.module3.ApiRegistry;

import analytics.pageview.PageTracker;

public final class ScannerErrorCloseClickListener implements View.OnClickListener {

    public final SellerScannerErrorDialogFragment fragment;

    /**
     * The view the analytics event is reported against, which may differ from the clicked view.
     */
    public final View anchorView;

    public ScannerErrorCloseClickListener(SellerScannerErrorDialogFragment sellerScannerErrorDialogFragment, View view) {
        this.fragment = sellerScannerErrorDialogFragment;
        this.anchorView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored = SellerScannerErrorDialogFragment.NO_VALUE;
        this.fragment.dismiss();
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(this.anchorView, "crossClick", ScannerBottomSheetClickEvent.INSTANCE);
    }
}
