/*
 * Handles the enter-barcode-manually button on the scanner error dialog: it logs a CTA click
 * event, then closes the hosting activity with an OK result whose BARCODE extra is an empty
 * string.
 */
package app.scanner.error;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import seller.messagecenter.listeners.MessagesActionHandler;

import com.miroro.glass.seller.item.ui.error.SellerScannerErrorDialogFragment;

import kotlin.Unit;

import app.module3.ApiRegistry;

import analytics.pageview.PageTracker;

public final class ScannerEnterBarcodeClickListener implements View.OnClickListener {

    public final SellerScannerErrorDialogFragment fragment;

    public ScannerEnterBarcodeClickListener(SellerScannerErrorDialogFragment sellerScannerErrorDialogFragment) {
        this.fragment = sellerScannerErrorDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored = SellerScannerErrorDialogFragment.NO_VALUE;
        // Tracking happens first, before the activity result is set and the activity finishes.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "ctaButtonClick", (Function1) new MessagesActionHandler("enterBarcodeManually", 1));
        SellerScannerErrorDialogFragment sellerScannerErrorDialogFragment = this.fragment;
        Activity activity = sellerScannerErrorDialogFragment.requireActivity();
        Intent intent = new Intent();
        // The caller receives an empty BARCODE value rather than a scanned code.
        intent.putExtra("BARCODE", "");
        Unit unit = Unit.INSTANCE;
        // -1 is Activity.RESULT_OK; setResult must run before finish so the result reaches the
        // calling activity.
        activity.setResult(-1, intent);
        sellerScannerErrorDialogFragment.requireActivity().finish();
    }
}
