package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.ui.shared.experimental.BlackRatingStars;
import com.miroro.glass.ui.shared.marketplace.WrappingSellerTextView;

import living.design.widget.Button;
import living.design.widget.Rating;

/**
 * The views of layout/sdui_sold_by_view.xml, as view binding gives them. SellerInfoView looks the views up itself
 * and builds this binding, so the constructor is public and takes the views in the order that it passes them.
 */
public final class NavigationAction implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlackRatingStars blackStarsLabel;

  @NonNull
  public final TextView soldByLayout;

  @NonNull
  public final Rating blackStars;

  @NonNull
  public final AppCompatTextView proSellerIconFrame;

  @NonNull
  public final LinearLayout proSellerBadge;

  @NonNull
  public final ImageView proSellerIcon;

  @NonNull
  public final LinearLayout proSellerIconBackground;

  @NonNull
  public final ImageView proSellerButton;

  @NonNull
  public final AppCompatTextView proSellerLabel;

  @NonNull
  public final WrappingSellerTextView sellerText;

  @NonNull
  public final Button proSellerInfoLink;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final ConstraintLayout rating;

  public NavigationAction(@NonNull ConstraintLayout rootView, @NonNull BlackRatingStars blackStarsLabel,
      @NonNull TextView soldByLayout, @NonNull Rating blackStars, @NonNull AppCompatTextView proSellerIconFrame,
      @NonNull LinearLayout proSellerBadge, @NonNull ImageView proSellerIcon,
      @NonNull LinearLayout proSellerIconBackground, @NonNull ImageView proSellerButton,
      @NonNull AppCompatTextView proSellerLabel, @NonNull WrappingSellerTextView sellerText,
      @NonNull Button proSellerInfoLink, @NonNull TextView ratingCount, @NonNull ConstraintLayout rating) {
    this.rootView = rootView;
    this.blackStarsLabel = blackStarsLabel;
    this.soldByLayout = soldByLayout;
    this.blackStars = blackStars;
    this.proSellerIconFrame = proSellerIconFrame;
    this.proSellerBadge = proSellerBadge;
    this.proSellerIcon = proSellerIcon;
    this.proSellerIconBackground = proSellerIconBackground;
    this.proSellerButton = proSellerButton;
    this.proSellerLabel = proSellerLabel;
    this.sellerText = sellerText;
    this.proSellerInfoLink = proSellerInfoLink;
    this.ratingCount = ratingCount;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
