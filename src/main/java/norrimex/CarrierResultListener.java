/*
 * Relays a carrier choice out of the bottom sheet. When a fragment result arrives, it reads the
 * SellerCarrier stored under SellerSelectedCarrierResult, republishes it from the bottom sheet
 * under the request key SellerCarrierResult, and then pops the sheet off the navigation back
 * stack.
 */
package norrimex;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier;
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixBottomSheet;

import androidx.navigation.fragment.NavHostFragment;
import viewutil.ParcelableBundleCompat;

public final
class CarrierResultListener implements FragmentResultListener {
        public final SellerOrderDravaTixBottomSheet bottomSheet;

        public CarrierResultListener(SellerOrderDravaTixBottomSheet bottomSheet) {
            this.bottomSheet = bottomSheet;
        }

        // Forwards the selected carrier to the caller and closes the sheet
        @Override
        public final void onFragmentResult(String requestKey, Bundle result) {
            // requestKey is not checked, so any result delivered to this listener is treated as a
            // carrier choice; the class argument gives a typed lookup.
            SellerCarrier selectedCarrier = ParcelableBundleCompat.getParcelable(result, SellerCarrier.class, "SellerSelectedCarrierResult");
            Bundle carrierResult = new Bundle();
            carrierResult.putParcelable("SellerSelectedCarrierResult", selectedCarrier);
            // The outgoing bundle reuses the incoming entry name but a different request key, so
            // listeners for the sheet's output stay separate from the one that fed it.
            androidx.fragment.app.FragmentKt.setFragmentResult(this.bottomSheet, "SellerCarrierResult", carrierResult);
            // Popping comes after the result is set, so the sheet is still the sender when the
            // result is published.
            NavHostFragment.findNavController(this.bottomSheet).popBackStack();
        }
    }
