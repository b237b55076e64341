package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import glass.platform.design.components.WcpAlert;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/order_card_side_tag.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class OrderCardBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final WcpAlert alert;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView header1Value;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header2Value;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header3Value;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView timestamp;

  public OrderCardBinding(@NonNull Card rootView, @NonNull WcpAlert alert, @NonNull TextView title, @NonNull TextView header1Value, @NonNull TextView header2, @NonNull TextView header2Value, @NonNull TextView header3, @NonNull TextView header3Value, @NonNull ConstraintLayout container, @NonNull RecyclerView list, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.alert = alert;
    this.title = title;
    this.header1Value = header1Value;
    this.header2 = header2;
    this.header2Value = header2Value;
    this.header3 = header3;
    this.header3Value = header3Value;
    this.container = container;
    this.list = list;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_card_side_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      WcpAlert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.header_1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header_1_value;
      TextView header1Value = ViewBindings.findChildViewById(rootView, id);
      if (header1Value == null) {
        break missingId;
      }

      id = R.id.header_2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_2_value;
      TextView header2Value = ViewBindings.findChildViewById(rootView, id);
      if (header2Value == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_3_value;
      TextView header3Value = ViewBindings.findChildViewById(rootView, id);
      if (header3Value == null) {
        break missingId;
      }

      id = R.id.list;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      return new OrderCardBinding((Card) rootView, alert, title, header1Value, header2, header2Value, header3, header3Value, container, list, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
