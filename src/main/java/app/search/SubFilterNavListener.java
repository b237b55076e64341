/*
 * Tells the sub-filter search fragment which navigation destination is current. On each
 * destination change it stores the new destination's id on the fragment and ignores the controller
 * and the arguments.
 */
package app.search;

import android.os.Bundle;

import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment;

import kotlin.reflect.KProperty;

public final class SubFilterNavListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final SellerSubFilterSearchNavFragment fragment;

    public SubFilterNavListener(SellerSubFilterSearchNavFragment sellerSubFilterSearchNavFragment) {
        this.fragment = sellerSubFilterSearchNavFragment;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(androidx.navigation.NavController nc, androidx.navigation.NavDestination destination, Bundle args) {
        KProperty<Object>[] property2 = SellerSubFilterSearchNavFragment.delegatedProperties;
        int id = destination.getId();
        // The id is written on every change, including a return to the same destination, so the
        // fragment always holds the latest one.
        fragment.setCurrentDestinationId(id);
    }
}
