package binding;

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
 * The views of layout/item_card.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView availableValue;

  @NonNull
  public final TextView skuValue;

  @NonNull
  public final WcpTag statusTag;

  public ItemCardBinding(@NonNull Card rootView, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView inStock, @NonNull TextView productPrice, @NonNull TextView dot, @NonNull TextView availableValue, @NonNull TextView skuValue, @NonNull WcpTag statusTag) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.inStock = inStock;
    this.productPrice = productPrice;
    this.dot = dot;
    this.availableValue = availableValue;
    this.skuValue = skuValue;
    this.statusTag = statusTag;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.inStock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.availableValue;
      TextView availableValue = ViewBindings.findChildViewById(rootView, id);
      if (availableValue == null) {
        break missingId;
      }

      id = R.id.skuValue;
      TextView skuValue = ViewBindings.findChildViewById(rootView, id);
      if (skuValue == null) {
        break missingId;
      }

      id = R.id.statusTag;
      WcpTag statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      return new ItemCardBinding((Card) rootView, productImage, productName, inStock, productPrice, dot, availableValue, skuValue, statusTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
