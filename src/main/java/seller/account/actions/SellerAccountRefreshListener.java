/*
 * Reacts to a pull-to-refresh on the seller account screen. It marks the fragment as refreshing
 * and then shows its loading state.
 */
package seller.account.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miroro.glass.seller.account.ui.account.SellerAccountFragment;

import kotlin.reflect.KProperty;

public final class SellerAccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SellerAccountFragment fragment;

    public SellerAccountRefreshListener(SellerAccountFragment sellerAccountFragment) {
        this.fragment = sellerAccountFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        KProperty<Object>[] kPropertyArr = SellerAccountFragment.delegatedProperties;
        SellerAccountFragment sellerAccountFragment = this.fragment;
        sellerAccountFragment.updateRefreshState(true);
        // The fragment gets true and then false here; any meaning beyond that lies in the
        // fragment's own code.
        sellerAccountFragment.showLoading(true, false);
    }
}
