package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/product_card.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  /** The root card (layout id card). */
  @NonNull
  public final Card card;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productGtin;

  @NonNull
  public final TextView productOffers;

  @NonNull
  public final TextView productPrice;

  public ProductCardBinding(@NonNull Card rootView, @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productGtin, @NonNull TextView productOffers, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.card = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.productGtin = productGtin;
    this.productOffers = productOffers;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_gtin;
      TextView productGtin = ViewBindings.findChildViewById(rootView, id);
      if (productGtin == null) {
        break missingId;
      }

      id = R.id.product_offers;
      TextView productOffers = ViewBindings.findChildViewById(rootView, id);
      if (productOffers == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      return new ProductCardBinding((Card) rootView, productImage, productName, productGtin, productOffers, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
