/*
 * Relays a refund result one level up: when a fragment result arrives, it copies the REFUND flag
 * into a fresh bundle and publishes that bundle from the refund dialog under the
 * ISSUE_REFUND_SUCCESS key.
 */
package app.returns.refund;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.miroro.glass.seller.returns.ui.returnsissuerefund.view.SellerReturnsIssueRefundBottomSheetDialog;

import kotlin.Unit;

public final class RefundResultListener implements FragmentResultListener {

    public final SellerReturnsIssueRefundBottomSheetDialog dialog;

    public RefundResultListener(SellerReturnsIssueRefundBottomSheetDialog sellerReturnsIssueRefundBottomSheetDialog) {
        this.dialog = sellerReturnsIssueRefundBottomSheetDialog;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        int ignored = SellerReturnsIssueRefundBottomSheetDialog.NO_VALUE;
        // Bundle.getBoolean yields false when REFUND is absent, so a missing flag is forwarded as
        // false.
        boolean refund = bundle.getBoolean("REFUND");
        SellerReturnsIssueRefundBottomSheetDialog sellerReturnsIssueRefundBottomSheetDialog = this.dialog;
        Bundle result = new Bundle();
        result.putBoolean("REFUND", refund);
        Unit unit = Unit.INSTANCE;
        // Sent through the dialog's parent fragment manager, so listeners registered there for
        // ISSUE_REFUND_SUCCESS receive it.
        FragmentKt.setFragmentResult(sellerReturnsIssueRefundBottomSheetDialog, "ISSUE_REFUND_SUCCESS", result);
    }
}
