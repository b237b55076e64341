package com.miroro.glass.seller.item.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import glass.platform.design.components.WcpAlert;
import living.design.widget.Button;
import living.design.widget.textfield.TextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_item_price_update.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them; the price label and helper text are found in the root.
 */
public final class SellerItemPriceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final WcpAlert alert;

  @NonNull
  public final WcpAlert priceAlert;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextField priceField;

  /** The price label under the field; the save listener reads its text and announces through it. */
  @NonNull
  public final TextView priceLabel;

  /** The helper text under the label: the confirmation text, and where focus goes when entry is done. */
  @NonNull
  public final TextView helperText;

  public SellerItemPriceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView priceIcon, @NonNull WcpAlert alert, @NonNull WcpAlert priceAlert, @NonNull Button saveButton, @NonNull TextField priceField) {
    this.rootView = rootView;
    this.priceIcon = priceIcon;
    this.alert = alert;
    this.priceAlert = priceAlert;
    this.saveButton = saveButton;
    this.priceField = priceField;
    // The code passes the other views; these two are found in the same root.
    this.priceLabel = rootView.findViewById(R.id.price_label);
    this.helperText = rootView.findViewById(R.id.helper_text);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemPriceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemPriceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_item_price_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemPriceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_icon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.alert_4;
      WcpAlert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.price_alert;
      WcpAlert priceAlert = ViewBindings.findChildViewById(rootView, id);
      if (priceAlert == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.price_field;
      TextField priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }

      return new SellerItemPriceUpdateBinding((ConstraintLayout) rootView, priceIcon, alert, priceAlert, saveButton, priceField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
