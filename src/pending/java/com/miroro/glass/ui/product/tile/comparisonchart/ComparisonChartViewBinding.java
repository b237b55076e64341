package com.miroro.glass.ui.product.tile.comparisonchart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.miroro.android.seller.R;

/**
 * The views of layout/comparison_chart_view.xml, as view binding gives them. The layout is a merge, so
 * its root is the parent it is inflated into (the ComparisonChartView).
 */
public final class ComparisonChartViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final TextView headerCell;

  @NonNull
  public final RecyclerView alignedRecyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ComparisonChartProductRecyclerView productTile;

  @NonNull
  public final RecyclerView traversalRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView scrollingRecyclerView;

  @NonNull
  public final FrameLayout alignedContainer;

  public ComparisonChartViewBinding(@NonNull View rootView, @NonNull FrameLayout chartContainer,
      @NonNull TextView headerCell, @NonNull RecyclerView alignedRecyclerView,
      @NonNull HorizontalScrollView scrollView, @NonNull ComparisonChartProductRecyclerView productTile,
      @NonNull RecyclerView traversalRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView scrollingRecyclerView, @NonNull FrameLayout alignedContainer) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.headerCell = headerCell;
    this.alignedRecyclerView = alignedRecyclerView;
    this.scrollView = scrollView;
    this.productTile = productTile;
    this.traversalRecyclerView = traversalRecyclerView;
    this.recyclerView = recyclerView;
    this.scrollingRecyclerView = scrollingRecyclerView;
    this.alignedContainer = alignedContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonChartViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.comparison_chart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ComparisonChartViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_container;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.header_cell;
      TextView headerCell = ViewBindings.findChildViewById(rootView, id);
      if (headerCell == null) {
        break missingId;
      }

      id = R.id.aligned_recycler_view;
      RecyclerView alignedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alignedRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.product_tile;
      ComparisonChartProductRecyclerView productTile = ViewBindings.findChildViewById(rootView, id);
      if (productTile == null) {
        break missingId;
      }

      id = R.id.traversal_recycler_view;
      RecyclerView traversalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (traversalRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrolling_recycler_view;
      RecyclerView scrollingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingRecyclerView == null) {
        break missingId;
      }

      id = R.id.aligned_container;
      FrameLayout alignedContainer = ViewBindings.findChildViewById(rootView, id);
      if (alignedContainer == null) {
        break missingId;
      }

      return new ComparisonChartViewBinding(rootView, chartContainer, headerCell, alignedRecyclerView,
          scrollView, productTile, traversalRecyclerView, recyclerView, scrollingRecyclerView, alignedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
