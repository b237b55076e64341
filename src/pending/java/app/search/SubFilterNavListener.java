package app.search;

import android.os.Bundle;

import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment;

import kotlin.reflect.KProperty;

/**
 * Keeps the fragment's currentDestinationId in step with navigation, so the fragment can tell
 * which destination is showing.
 */
public final class SubFilterNavListener implements androidx.navigation.c_2.b_2 {
    public final SellerSubFilterSearchNavFragment fragment;

    public SubFilterNavListener(SellerSubFilterSearchNavFragment sellerSubFilterSearchNavFragment) {
        this.fragment = sellerSubFilterSearchNavFragment;
    }

    @Override // androidx.navigation.c_2.b_2
    public final void e(androidx.navigation.c_2 nc, androidx.navigation.h_2 destination, Bundle args) {
        // Only reads the property table; the value is not used here.
        KProperty<Object>[] property2 = SellerSubFilterSearchNavFragment.delegatedProperties;
        int id = destination.w0;
        fragment.currentDestinationId = id;
    }
}
