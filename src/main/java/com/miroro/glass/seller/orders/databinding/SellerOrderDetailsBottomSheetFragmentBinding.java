package com.miroro.glass.seller.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_order_details_bottom_sheet_fragment.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class SellerOrderDetailsBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SellerGlobalErrorStateView globalErrorState;

  @NonNull
  public final RecyclerView recyclerView;

  public SellerOrderDetailsBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SellerGlobalErrorStateView globalErrorState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.globalErrorState = globalErrorState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerOrderDetailsBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerOrderDetailsBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_order_details_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerOrderDetailsBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.global_error_state;
      SellerGlobalErrorStateView globalErrorState = ViewBindings.findChildViewById(rootView, id);
      if (globalErrorState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SellerOrderDetailsBottomSheetFragmentBinding((ConstraintLayout) rootView, globalErrorState, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
