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
import seller.binding.SellerHomeGraphBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_home_dashboard_fragment.xml. The code builds it itself, so the constructor is public and
 * takes the views in the order that the code passes them; the root refresh layout fills the first and the twelfth
 * slot, and the graph card comes as its own binding.
 */
public final class SellerHomeDashboardFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView headerMessage;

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
  public final SellerHomeGraphBinding graphCard;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Card graphSection;

  @NonNull
  public final ShimmerLayout graphLoader;

  @NonNull
  public final SwipeRefreshLayout outerRefreshLayout;

  @NonNull
  public final ShimmerLayout bottomShimmer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WcpAlert onboardingAlert;

  public SellerHomeDashboardFragmentBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView headerMessage, @NonNull RecyclerView secondaryList, @NonNull RecyclerView primaryList, @NonNull RecyclerView tertiaryList, @NonNull WcpAlert primaryAlert, @NonNull SellerGlobalErrorStateView errorView, @NonNull SellerHomeGraphBinding graphCard, @NonNull TextView titleView, @NonNull Card graphSection, @NonNull ShimmerLayout graphLoader, @NonNull SwipeRefreshLayout outerRefreshLayout, @NonNull ShimmerLayout bottomShimmer, @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout rootLayout, @NonNull WcpAlert onboardingAlert) {
    this.refreshLayout = refreshLayout;
    this.headerMessage = headerMessage;
    this.secondaryList = secondaryList;
    this.primaryList = primaryList;
    this.tertiaryList = tertiaryList;
    this.primaryAlert = primaryAlert;
    this.errorView = errorView;
    this.graphCard = graphCard;
    this.titleView = titleView;
    this.graphSection = graphSection;
    this.graphLoader = graphLoader;
    this.outerRefreshLayout = outerRefreshLayout;
    this.bottomShimmer = bottomShimmer;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.onboardingAlert = onboardingAlert;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return refreshLayout;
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
      id = R.id.home_best_selling_button;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.home_best_selling_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.home_fast_impactful_metrics_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.home_priority_tasks_list;
      RecyclerView tertiaryList = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryList == null) {
        break missingId;
      }

      id = R.id.primary_alert;
      WcpAlert primaryAlert = ViewBindings.findChildViewById(rootView, id);
      if (primaryAlert == null) {
        break missingId;
      }

      id = R.id.seller_global_error_view;
      SellerGlobalErrorStateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.home_graph_container;
      View graphBindingView = ViewBindings.findChildViewById(rootView, id);
      if (graphBindingView == null) {
        break missingId;
      }
      SellerHomeGraphBinding graphCard = SellerHomeGraphBinding.bind(graphBindingView);

      id = R.id.home_secondary_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.secondary_right_container;
      Card graphSection = ViewBindings.findChildViewById(rootView, id);
      if (graphSection == null) {
        break missingId;
      }

      id = R.id.shimmer_outer;
      ShimmerLayout graphLoader = ViewBindings.findChildViewById(rootView, id);
      if (graphLoader == null) {
        break missingId;
      }

      id = R.id.shimmer_footer;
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
      WcpAlert onboardingAlert = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAlert == null) {
        break missingId;
      }

      return new SellerHomeDashboardFragmentBinding((SwipeRefreshLayout) rootView, headerMessage, secondaryList, primaryList, tertiaryList, primaryAlert, errorView, graphCard, titleView, graphSection, graphLoader, (SwipeRefreshLayout) rootView, bottomShimmer, footerLayout, rootLayout, onboardingAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
