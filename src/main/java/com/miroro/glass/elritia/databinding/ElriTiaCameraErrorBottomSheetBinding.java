package com.miroro.glass.elritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/global_scanner_camera_error_bottom_sheet_fragment.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ElriTiaCameraErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  public ElriTiaCameraErrorBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElriTiaCameraErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElriTiaCameraErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_scanner_camera_error_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElriTiaCameraErrorBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_error_cta;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ElriTiaCameraErrorBottomSheetBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
