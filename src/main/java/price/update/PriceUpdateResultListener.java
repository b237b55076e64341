/*
 * Relays a price update result: it copies the success flag and the updated price from the incoming
 * bundle into a new bundle and sets that bundle as the bottom sheet's "priceUpdate" fragment
 * result.
 */
package price.update;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.miroro.glass.seller.item.ui.price.SellerItemUpdatePriceBottomSheet;

import kotlin.Unit;

public final class PriceUpdateResultListener implements FragmentResultListener {

    public final SellerItemUpdatePriceBottomSheet bottomSheetFragment;

    public PriceUpdateResultListener(SellerItemUpdatePriceBottomSheet bottomSheetFragment) {
        this.bottomSheetFragment = bottomSheetFragment;
    }

    @Override
    public final void onFragmentResult(String fragResultKey, Bundle bundle) {
        int i = SellerItemUpdatePriceBottomSheet.DEFAULT_INDEX;
        // Missing keys read as the Bundle defaults false and 0.0, so a bundle without them is
        // relayed as a failed update at price 0.0.
        boolean isPriceUpdateSuccessful = bundle.getBoolean("isPriceUpdateSuccessful");
        double updatedPrice = bundle.getDouble("updatedPrice");
        SellerItemUpdatePriceBottomSheet fragment = this.bottomSheetFragment;
        fragment.getClass();
        Bundle setResultBundle = new Bundle();
        setResultBundle.putBoolean("isPriceUpdateSuccessful", isPriceUpdateSuccessful);
        setResultBundle.putDouble("updatedPrice", updatedPrice);
        Unit kotlinUnit = Unit.INSTANCE;
        FragmentKt.setFragmentResult(fragment, "priceUpdate", setResultBundle);
    }
}
