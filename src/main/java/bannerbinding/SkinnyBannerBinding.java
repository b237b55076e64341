package bannerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/skinny_banner.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class SkinnyBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button skinnyBannerCtaButton;

  @NonNull
  public final Button skinnyBannerCtaButton2;

  @NonNull
  public final Button skinnyBannerCtaBtn3;

  @NonNull
  public final Button skinnyBannerCtaBtn4;

  @NonNull
  public final Button skinnyBannerCtaBtn5;

  @NonNull
  public final TextView companionCartView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView skinnyBannerCtaSellerDesc;

  @NonNull
  public final ConstraintLayout skinnyBannerCtaSeller;

  public SkinnyBannerBinding(@NonNull View rootView, @NonNull Button skinnyBannerCtaButton, @NonNull Button skinnyBannerCtaButton2, @NonNull Button skinnyBannerCtaBtn3, @NonNull Button skinnyBannerCtaBtn4, @NonNull Button skinnyBannerCtaBtn5, @NonNull TextView companionCartView, @NonNull ImageView backgroundImage, @NonNull TextView skinnyBannerCtaSellerDesc, @NonNull ConstraintLayout skinnyBannerCtaSeller) {
    this.rootView = rootView;
    this.skinnyBannerCtaButton = skinnyBannerCtaButton;
    this.skinnyBannerCtaButton2 = skinnyBannerCtaButton2;
    this.skinnyBannerCtaBtn3 = skinnyBannerCtaBtn3;
    this.skinnyBannerCtaBtn4 = skinnyBannerCtaBtn4;
    this.skinnyBannerCtaBtn5 = skinnyBannerCtaBtn5;
    this.companionCartView = companionCartView;
    this.backgroundImage = backgroundImage;
    this.skinnyBannerCtaSellerDesc = skinnyBannerCtaSellerDesc;
    this.skinnyBannerCtaSeller = skinnyBannerCtaSeller;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinnyBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.skinny_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static SkinnyBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skinny_banner_cta_button;
      Button skinnyBannerCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaButton == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_button2;
      Button skinnyBannerCtaButton2 = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaButton2 == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_btn3;
      Button skinnyBannerCtaBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaBtn3 == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_btn4;
      Button skinnyBannerCtaBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaBtn4 == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_btn5;
      Button skinnyBannerCtaBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaBtn5 == null) {
        break missingId;
      }

      id = R.id.companion_cart_view;
      TextView companionCartView = ViewBindings.findChildViewById(rootView, id);
      if (companionCartView == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_seller_icon;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_seller_desc;
      TextView skinnyBannerCtaSellerDesc = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaSellerDesc == null) {
        break missingId;
      }

      id = R.id.skinny_banner_cta_seller;
      ConstraintLayout skinnyBannerCtaSeller = ViewBindings.findChildViewById(rootView, id);
      if (skinnyBannerCtaSeller == null) {
        break missingId;
      }

      return new SkinnyBannerBinding(rootView, skinnyBannerCtaButton, skinnyBannerCtaButton2, skinnyBannerCtaBtn3, skinnyBannerCtaBtn4, skinnyBannerCtaBtn5, companionCartView, backgroundImage, skinnyBannerCtaSellerDesc, skinnyBannerCtaSeller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
