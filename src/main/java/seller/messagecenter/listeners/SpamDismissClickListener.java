/*
 * Dismisses the spam bottom sheet dialog on any click, ignoring which view fired, and posts no
 * result to fragment listeners.
 */
package seller.messagecenter.listeners;

import android.view.View;

import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamBottomSheetDialog;

public final class SpamDismissClickListener
implements View.OnClickListener {
    public final SellerMessageSpamBottomSheetDialog dialog;

    public SpamDismissClickListener(SellerMessageSpamBottomSheetDialog sellerMessageSpamBottomSheetDialog) {
        this.dialog = sellerMessageSpamBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int marker = SellerMessageSpamBottomSheetDialog.INIT_MARKER;
        this.dialog.dismiss();
    }
}
