/*
 * Holds direct references to the views of a seller market screen whose root is a
 * SwipeRefreshLayout, so callers reach each view through a field rather than a lookup. The
 * constructor only stores what it is given, and getRoot returns the root view.
 */
package seller.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView;
import com.miroro.glass.ui.shared.ShimmerLayout;

import glass.platform.design.components.WcpAlert;

import living.design.widget.Card;

public final class SellerMarketBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final TextView primaryText;
    /**
     * Three lists kept in separate fields; the names give only their order, not what each shows.
     */
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final RecyclerView thirdRecyclerView;
    public final WcpAlert primaryAlert;
    public final SellerGlobalErrorStateView globalErrorView;
    /**
     * A nested binding rather than a single view.
     */
    public final IncludedLayoutBinding includedLayout;
    public final TextView secondaryText;
    public final Card card;
    public final ShimmerLayout shimmerContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Primary and secondary shimmer containers, like the two alerts, are distinct fields; mixing
     * them up changes the wrong placeholder.
     */
    public final ShimmerLayout secondaryShimmerContainer;
    public final LinearLayout bottomTextLayoutGroup;
    public final ConstraintLayout bottomLayoutGroup;
    public final WcpAlert secondaryAlert;

    /**
     * Arguments are stored exactly in the order given, with no checks. The three RecyclerViews,
     * two WcpAlerts, two ShimmerLayouts, two TextViews and two SwipeRefreshLayouts share types, so
     * passing them in the wrong order still compiles but binds the wrong fields.
     */
    public SellerMarketBinding(SwipeRefreshLayout rootView, TextView primaryText, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView, WcpAlert primaryAlert, SellerGlobalErrorStateView globalErrorView, IncludedLayoutBinding includedLayout, TextView secondaryText, Card card, ShimmerLayout shimmerContainer, SwipeRefreshLayout swipeRefreshLayout, ShimmerLayout secondaryShimmerContainer, LinearLayout bottomTextLayoutGroup, ConstraintLayout bottomLayoutGroup, WcpAlert secondaryAlert) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.primaryAlert = primaryAlert;
        this.globalErrorView = globalErrorView;
        this.includedLayout = includedLayout;
        this.secondaryText = secondaryText;
        this.card = card;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.secondaryShimmerContainer = secondaryShimmerContainer;
        this.bottomTextLayoutGroup = bottomTextLayoutGroup;
        this.bottomLayoutGroup = bottomLayoutGroup;
        this.secondaryAlert = secondaryAlert;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
