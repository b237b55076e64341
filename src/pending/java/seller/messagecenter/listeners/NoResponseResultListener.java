package seller.messagecenter.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageNoResponseBottomSheetDialog;

import kotlin.Unit;

/**
 * Relays a successful no-response action from the child fragment to this dialog's parent.
 */
public final class NoResponseResultListener
implements FragmentResultListener {
    public final SellerMessageNoResponseBottomSheetDialog dialog;

    public NoResponseResultListener(SellerMessageNoResponseBottomSheetDialog sellerMessageNoResponseBottomSheetDialog) {
        this.dialog = sellerMessageNoResponseBottomSheetDialog;
    }

    @Override
    public final void onFragmentResult(String string, Bundle bundle) {
        int marker = SellerMessageNoResponseBottomSheetDialog.INIT_MARKER;
        // The child reuses the spam success key; a missing key reads as false and nothing is
        // forwarded.
        if (bundle.getBoolean("SellerSpamActionSuccess")) {
            SellerMessageNoResponseBottomSheetDialog sellerMessageNoResponseBottomSheetDialog = this.dialog;
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("SellerSpamActionSuccess", true);
            Unit unit = Unit.INSTANCE;
            // Parent must listen on this exact key to receive the result.
            androidx.fragment.app.FragmentKt.setFragmentResult(sellerMessageNoResponseBottomSheetDialog, "SellerNoResponseNeededFragmentListenerKey", bundle2);
        }
    }
}
