/*
 * Dismisses the scanner error dialog on click and logs a ctaButtonClick event labelled gotIt
 * against the view given at construction, not the clicked one.
 */
package app.scanner.error;

import android.view.View;

import kotlin.jvm.functions.Function1;
import seller.messagecenter.listeners.MessagesActionHandler;

import com.miroro.glass.seller.item.ui.error.SellerScannerErrorDialogFragment;

import app.module3.ApiRegistry;

import analytics.pageview.PageTracker;

public final class ScannerErrorGotItClickListener implements View.OnClickListener {

    public final SellerScannerErrorDialogFragment fragment;

    public final View anchorView;

    public ScannerErrorGotItClickListener(SellerScannerErrorDialogFragment sellerScannerErrorDialogFragment, View view) {
        this.fragment = sellerScannerErrorDialogFragment;
        this.anchorView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored = SellerScannerErrorDialogFragment.NO_VALUE;
        this.fragment.dismiss();
        // The MessagesActionHandler is built with the label gotIt and the argument 1, then passed
        // to the tracker as a Function1.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(this.anchorView, "ctaButtonClick", (Function1) new MessagesActionHandler("gotIt", 1));
    }
}
