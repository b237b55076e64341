/*
 * Closes the no-response bottom sheet dialog on click; the clicked view is ignored, so it can
 * serve any button of that sheet.
 */
package seller.messagecenter.listeners;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageNoResponseBottomSheetDialog;

public final class NoResponseDismissClickListener
implements View.OnClickListener {
    public final SellerMessageNoResponseBottomSheetDialog dialog;

    public NoResponseDismissClickListener(SellerMessageNoResponseBottomSheetDialog sellerMessageNoResponseBottomSheetDialog) {
        this.dialog = sellerMessageNoResponseBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int marker = SellerMessageNoResponseBottomSheetDialog.INIT_MARKER;
        // Dismissal is the only effect; no result is posted to fragment listeners.
        this.dialog.dismiss();
    }
}
