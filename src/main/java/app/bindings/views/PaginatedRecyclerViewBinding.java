package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.seller.common.filter.ui.TopFilterView;
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView;
import glass.platform.design.components.WcpAlert;
import living.design.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_paginated_recycler_view.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class PaginatedRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WcpAlert alert;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Spinner countryPicker;

  @NonNull
  public final SellerGlobalErrorStateView globalErrorStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final TextView sortBySelectorText;

  @NonNull
  public final LinearLayout sortBySelector;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final LinearLayout resultCountContainer;

  @NonNull
  public final TopFilterView topFilterView;

  public PaginatedRecyclerViewBinding(@NonNull View rootView, @NonNull WcpAlert alert, @NonNull LinearLayout contentContainer, @NonNull Spinner countryPicker, @NonNull SellerGlobalErrorStateView globalErrorStateView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout progressView, @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView sortBySelectorText, @NonNull LinearLayout sortBySelector, @NonNull TextView resultCountText, @NonNull TextView countLabel, @NonNull LinearLayout resultCountContainer, @NonNull TopFilterView topFilterView) {
    this.rootView = rootView;
    this.alert = alert;
    this.contentContainer = contentContainer;
    this.countryPicker = countryPicker;
    this.globalErrorStateView = globalErrorStateView;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.sortBySelectorText = sortBySelectorText;
    this.sortBySelector = sortBySelector;
    this.resultCountText = resultCountText;
    this.countLabel = countLabel;
    this.resultCountContainer = resultCountContainer;
    this.topFilterView = topFilterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginatedRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.seller_paginated_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PaginatedRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      WcpAlert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      Spinner countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.globalErrorStateView;
      SellerGlobalErrorStateView globalErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sortBySelectorText;
      TextView sortBySelectorText = ViewBindings.findChildViewById(rootView, id);
      if (sortBySelectorText == null) {
        break missingId;
      }

      id = R.id.sortBySelector;
      LinearLayout sortBySelector = ViewBindings.findChildViewById(rootView, id);
      if (sortBySelector == null) {
        break missingId;
      }

      id = R.id.resultCountText;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.resultCountContainer;
      LinearLayout resultCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultCountContainer == null) {
        break missingId;
      }

      id = R.id.topFilterView;
      TopFilterView topFilterView = ViewBindings.findChildViewById(rootView, id);
      if (topFilterView == null) {
        break missingId;
      }

      return new PaginatedRecyclerViewBinding(rootView, alert, contentContainer, countryPicker, globalErrorStateView, recyclerView, progressView, swipeToRefreshLayout, sortBySelectorText, sortBySelector, resultCountText, countLabel, resultCountContainer, topFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
