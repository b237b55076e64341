package seller.messagecenter.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamBottomSheetDialog;

import kotlin.Unit;

/**
 * Relays a successful spam action to the parent under the spam listener key.
 */
public final class SpamResultListener
implements FragmentResultListener {
    public final SellerMessageSpamBottomSheetDialog dialog;

    public SpamResultListener(SellerMessageSpamBottomSheetDialog sellerMessageSpamBottomSheetDialog) {
        this.dialog = sellerMessageSpamBottomSheetDialog;
    }

    @Override
    public final void onFragmentResult(String string, Bundle bundle) {
        int marker = SellerMessageSpamBottomSheetDialog.INIT_MARKER;
        // Only a true success flag is forwarded; absent or false results are dropped.
        if (bundle.getBoolean("SellerSpamActionSuccess")) {
            SellerMessageSpamBottomSheetDialog sellerMessageSpamBottomSheetDialog = this.dialog;
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("SellerSpamActionSuccess", true);
            Unit unit = Unit.INSTANCE;
            // Parent must listen on this exact key to receive the result.
            androidx.fragment.app.FragmentKt.setFragmentResult(sellerMessageSpamBottomSheetDialog, "SellerSpamFragmentListenerKey", bundle2);
        }
    }
}
