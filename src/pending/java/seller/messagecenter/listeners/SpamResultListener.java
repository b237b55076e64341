package seller.messagecenter.listeners;

import android.os.Bundle;

import androidx.fragment.app.I_2;
import androidx.fragment.app.x_2;

import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamBottomSheetDialog;

import kotlin.Unit;

/**
 * Relays a successful spam action to the parent under the spam listener key.
 */
public final class SpamResultListener
implements I_2 {
    public final SellerMessageSpamBottomSheetDialog dialog;

    public SpamResultListener(SellerMessageSpamBottomSheetDialog sellerMessageSpamBottomSheetDialog) {
        this.dialog = sellerMessageSpamBottomSheetDialog;
    }

    @Override
    public final void a(Bundle bundle, String string) {
        int marker = SellerMessageSpamBottomSheetDialog.INIT_MARKER;
        // Only a true success flag is forwarded; absent or false results are dropped.
        if (bundle.getBoolean("SellerSpamActionSuccess")) {
            SellerMessageSpamBottomSheetDialog sellerMessageSpamBottomSheetDialog = this.dialog;
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("SellerSpamActionSuccess", true);
            Unit unit = Unit.INSTANCE;
            // Parent must listen on this exact key to receive the result.
            x_2.c(sellerMessageSpamBottomSheetDialog, "SellerSpamFragmentListenerKey", bundle2);
        }
    }
}
