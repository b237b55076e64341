/*
 * Runnable that requests focus for the view it holds each time it runs, for example when posted to
 * a view or handler.
 */
package app.scanner.error;

import android.view.View;

import com.miroro.glass.seller.item.ui.error.SellerItemErrorBottomSheet;

public final class ViewFocusRunnable implements Runnable {

    public final View view;

    public ViewFocusRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int ignored = SellerItemErrorBottomSheet.DEFAULT_VALUE;
        this.view.requestFocus();
    }
}
