/*
 * Reacts to a fragment result by closing the seller order details bottom sheet and publishing a
 * new, empty result from that sheet.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import app.bottomsheet.BottomSheetUtils;
import com.miroro.glass.seller.orders.ui.orderdetails.view.viewDetailSheet.SellerOrderAllDetailBottomSheet;

import results.ResultCallbacks;

public final class SellerOrderResultListener implements ResultCallbacks.Listener, androidx.fragment.app.FragmentResultListener {

    public final Object target;

    public SellerOrderResultListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        int i = SellerOrderAllDetailBottomSheet.ZERO;
        SellerOrderAllDetailBottomSheet sellerOrderAllDetailBottomSheet = (SellerOrderAllDetailBottomSheet) this.target;
        sellerOrderAllDetailBottomSheet.getClass();
        BottomSheetUtils.dismissBottomSheet(sellerOrderAllDetailBottomSheet);
        // The result is published after the dismiss call, under the fixed key
        // "SellerClickMessageResult", with an empty bundle, so receivers only learn that the event
        // happened.
        FragmentKt.setFragmentResult(sellerOrderAllDetailBottomSheet, "SellerClickMessageResult", new Bundle());
    }
}
