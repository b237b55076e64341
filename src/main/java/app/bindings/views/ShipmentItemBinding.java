package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import glass.platform.design.components.WcpTag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/shipment_item.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ShipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label2Value;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label3Value;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label4Value;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WcpTag tag;

  public ShipmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label2Value, @NonNull TextView label3, @NonNull TextView label3Value, @NonNull TextView label4, @NonNull TextView label4Value, @NonNull ConstraintLayout container, @NonNull WcpTag tag) {
    this.rootView = rootView;
    this.image = image;
    this.label1 = label1;
    this.label2 = label2;
    this.label2Value = label2Value;
    this.label3 = label3;
    this.label3Value = label3Value;
    this.label4 = label4;
    this.label4Value = label4Value;
    this.container = container;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_2_value;
      TextView label2Value = ViewBindings.findChildViewById(rootView, id);
      if (label2Value == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_3_value;
      TextView label3Value = ViewBindings.findChildViewById(rootView, id);
      if (label3Value == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_4_value;
      TextView label4Value = ViewBindings.findChildViewById(rootView, id);
      if (label4Value == null) {
        break missingId;
      }

      id = R.id.tag;
      WcpTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ShipmentItemBinding((ConstraintLayout) rootView, image, label1, label2, label2Value, label3, label3Value, label4, label4Value, (ConstraintLayout) rootView, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
