package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.filter.ui.view.FilterRadioButtonGroup;

import glass.platform.ui.components.view.collapseexpand.CollapseExpandView;
import living.design.widget.Chip;

/**
 * The views of layout/seller_common_filter_chip_group.xml: a single-select group filter, whose ship-by and
 * order-date chips pick the radio list that radioGroup shows.
 */
public final class ChipGroupViews implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapseExpandView collapse;

  @NonNull
  public final Chip shipBy;

  @NonNull
  public final Chip orderDate;

  @NonNull
  public final FilterRadioButtonGroup radioGroup;

  public ChipGroupViews(@NonNull LinearLayout rootView, @NonNull CollapseExpandView collapse, @NonNull Chip shipBy,
      @NonNull Chip orderDate, @NonNull FilterRadioButtonGroup radioGroup) {
    this.rootView = rootView;
    this.collapse = collapse;
    this.shipBy = shipBy;
    this.orderDate = orderDate;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipGroupViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipGroupViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_common_filter_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipGroupViews bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapse;
      CollapseExpandView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.ship_by;
      Chip shipBy = ViewBindings.findChildViewById(rootView, id);
      if (shipBy == null) {
        break missingId;
      }

      id = R.id.order_date;
      Chip orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.radio_group;
      FilterRadioButtonGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new ChipGroupViews((LinearLayout) rootView, collapse, shipBy, orderDate, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
