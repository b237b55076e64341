package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.textfield.TextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/node_item.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class NodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextField availableQtyField;

  @NonNull
  public final TextField inputQtyField;

  @NonNull
  public final TextField reservedQtyField;

  @NonNull
  public final TextView shipNodeNameView;

  public NodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextField availableQtyField, @NonNull TextField inputQtyField, @NonNull TextField reservedQtyField, @NonNull TextView shipNodeNameView) {
    this.rootView = rootView;
    this.availableQtyField = availableQtyField;
    this.inputQtyField = inputQtyField;
    this.reservedQtyField = reservedQtyField;
    this.shipNodeNameView = shipNodeNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.node_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.available_qty_field;
      TextField availableQtyField = ViewBindings.findChildViewById(rootView, id);
      if (availableQtyField == null) {
        break missingId;
      }

      id = R.id.input_qty_field;
      TextField inputQtyField = ViewBindings.findChildViewById(rootView, id);
      if (inputQtyField == null) {
        break missingId;
      }

      id = R.id.reserved_qty_field;
      TextField reservedQtyField = ViewBindings.findChildViewById(rootView, id);
      if (reservedQtyField == null) {
        break missingId;
      }

      id = R.id.ship_node_name_view;
      TextView shipNodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (shipNodeNameView == null) {
        break missingId;
      }

      return new NodeItemBinding((ConstraintLayout) rootView, availableQtyField, inputQtyField, reservedQtyField, shipNodeNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
