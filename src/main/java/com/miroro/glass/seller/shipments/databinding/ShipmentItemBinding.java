package com.miroro.glass.seller.shipments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import glass.platform.design.components.WcpTag;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/shipment_item_2.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ShipmentItemBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView carrierName;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView shipmentId;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WcpTag tag;

  @NonNull
  public final TextView shipToAddress;

  @NonNull
  public final TextView shipmentUnits;

  public ShipmentItemBinding(@NonNull Card rootView, @NonNull TextView carrierName, @NonNull TextView createdDate, @NonNull TextView shipmentId, @NonNull ImageView icon, @NonNull WcpTag tag, @NonNull TextView shipToAddress, @NonNull TextView shipmentUnits) {
    this.rootView = rootView;
    this.carrierName = carrierName;
    this.createdDate = createdDate;
    this.shipmentId = shipmentId;
    this.icon = icon;
    this.tag = tag;
    this.shipToAddress = shipToAddress;
    this.shipmentUnits = shipmentUnits;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipment_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carrier_name;
      TextView carrierName = ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      id = R.id.created_date;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.shipment_id;
      TextView shipmentId = ViewBindings.findChildViewById(rootView, id);
      if (shipmentId == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tag;
      WcpTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.ship_to_address;
      TextView shipToAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipToAddress == null) {
        break missingId;
      }

      id = R.id.shipment_units;
      TextView shipmentUnits = ViewBindings.findChildViewById(rootView, id);
      if (shipmentUnits == null) {
        break missingId;
      }

      return new ShipmentItemBinding((Card) rootView, carrierName, createdDate, shipmentId, icon, tag, shipToAddress, shipmentUnits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
