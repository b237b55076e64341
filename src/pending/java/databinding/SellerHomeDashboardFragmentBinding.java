package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView;
import com.miroro.glass.ui.shared.ShimmerLayout;
import glass.platform.design.components.WcpAlert;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_home_dashboard_fragment.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class SellerHomeDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView refreshLayout;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView tertiaryList;

  @NonNull
  public final WcpAlert primaryAlert;

  @NonNull
  public final SellerGlobalErrorStateView errorView;

  @NonNull
  public final View graphBinding;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Card secondaryRightContainer;

  @NonNull
  public final ShimmerLayout outerRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final ShimmerLayout bottomShimmer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WcpAlert secondaryAlert;

  public SellerHomeDashboardFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView refreshLayout, @NonNull RecyclerView secondaryList, @NonNull RecyclerView primaryList, @NonNull RecyclerView tertiaryList, @NonNull WcpAlert primaryAlert, @NonNull SellerGlobalErrorStateView errorView, @NonNull View graphBinding, @NonNull TextView titleView, @NonNull Card secondaryRightContainer, @NonNull ShimmerLayout outerRefreshLayout, @NonNull SwipeRefreshLayout rootLayout, @NonNull ShimmerLayout bottomShimmer, @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout rootLayout, @NonNull WcpAlert secondaryAlert) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.secondaryList = secondaryList;
    this.primaryList = primaryList;
    this.tertiaryList = tertiaryList;
    this.primaryAlert = primaryAlert;
    this.errorView = errorView;
    this.graphBinding = graphBinding;
    this.titleView = titleView;
    this.secondaryRightContainer = secondaryRightContainer;
    this.outerRefreshLayout = outerRefreshLayout;
    this.rootLayout = rootLayout;
    this.bottomShimmer = bottomShimmer;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.secondaryAlert = secondaryAlert;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerHomeDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerHomeDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_home_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerHomeDashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      TextView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.tertiary_list;
      RecyclerView tertiaryList = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryList == null) {
        break missingId;
      }

      id = R.id.primary_alert;
      WcpAlert primaryAlert = ViewBindings.findChildViewById(rootView, id);
      if (primaryAlert == null) {
        break missingId;
      }

      id = R.id.error_view;
      SellerGlobalErrorStateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.graph_binding;
      View graphBinding = ViewBindings.findChildViewById(rootView, id);
      if (graphBinding == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.secondary_right_container;
      Card secondaryRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRightContainer == null) {
        break missingId;
      }

      id = R.id.outer_refresh_layout;
      ShimmerLayout outerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.bottom_shimmer;
      ShimmerLayout bottomShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bottomShimmer == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.secondary_alert;
      WcpAlert secondaryAlert = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAlert == null) {
        break missingId;
      }

      return new SellerHomeDashboardFragmentBinding((SwipeRefreshLayout) rootView, refreshLayout, secondaryList, primaryList, tertiaryList, primaryAlert, errorView, graphBinding, titleView, secondaryRightContainer, outerRefreshLayout, (SwipeRefreshLayout) rootView, bottomShimmer, footerLayout, rootLayout, secondaryAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
