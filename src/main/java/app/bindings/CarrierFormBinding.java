package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import glass.platform.design.components.WcpAlert;
import living.design.widget.textfield.TextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/carrier_form.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class CarrierFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WcpAlert alert;

  @NonNull
  public final TextField carrierField;

  @NonNull
  public final WcpAlert carrierAlert;

  @NonNull
  public final WcpAlert qtyAlert;

  @NonNull
  public final TextField trackingNoField;

  @NonNull
  public final TextField trackingUrlField;

  public CarrierFormBinding(@NonNull ConstraintLayout rootView, @NonNull WcpAlert alert, @NonNull TextField carrierField, @NonNull WcpAlert carrierAlert, @NonNull WcpAlert qtyAlert, @NonNull TextField trackingNoField, @NonNull TextField trackingUrlField) {
    this.rootView = rootView;
    this.alert = alert;
    this.carrierField = carrierField;
    this.carrierAlert = carrierAlert;
    this.qtyAlert = qtyAlert;
    this.trackingNoField = trackingNoField;
    this.trackingUrlField = trackingUrlField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrierFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrierFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carrier_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrierFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_2;
      WcpAlert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.carrier_field;
      TextField carrierField = ViewBindings.findChildViewById(rootView, id);
      if (carrierField == null) {
        break missingId;
      }

      id = R.id.carrier_alert;
      WcpAlert carrierAlert = ViewBindings.findChildViewById(rootView, id);
      if (carrierAlert == null) {
        break missingId;
      }

      id = R.id.qty_alert;
      WcpAlert qtyAlert = ViewBindings.findChildViewById(rootView, id);
      if (qtyAlert == null) {
        break missingId;
      }

      id = R.id.tracking_no_field;
      TextField trackingNoField = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoField == null) {
        break missingId;
      }

      id = R.id.tracking_url_field;
      TextField trackingUrlField = ViewBindings.findChildViewById(rootView, id);
      if (trackingUrlField == null) {
        break missingId;
      }

      return new CarrierFormBinding((ConstraintLayout) rootView, alert, carrierField, carrierAlert, qtyAlert, trackingNoField, trackingUrlField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
