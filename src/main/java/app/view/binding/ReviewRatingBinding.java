package app.view.binding;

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
 * The views of layout/home_shared_homepage_review_row_item.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ReviewRatingBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView homeSharedHomepageSubtitle;

  @NonNull
  public final TextView homeSharedHomepageTitle;

  @NonNull
  public final ImageView homeSharedHomepageImageV2;

  @NonNull
  public final View ratingBar;

  @NonNull
  public final Card rootCard;

  public ReviewRatingBinding(@NonNull Card rootView, @NonNull TextView homeSharedHomepageSubtitle, @NonNull TextView homeSharedHomepageTitle, @NonNull ImageView homeSharedHomepageImageV2, @NonNull View ratingBar, @NonNull Card rootCard) {
    this.rootView = rootView;
    this.homeSharedHomepageSubtitle = homeSharedHomepageSubtitle;
    this.homeSharedHomepageTitle = homeSharedHomepageTitle;
    this.homeSharedHomepageImageV2 = homeSharedHomepageImageV2;
    this.ratingBar = ratingBar;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_shared_homepage_review_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_shared_homepage_subtitle;
      TextView homeSharedHomepageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSharedHomepageSubtitle == null) {
        break missingId;
      }

      id = R.id.home_shared_homepage_title;
      TextView homeSharedHomepageTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSharedHomepageTitle == null) {
        break missingId;
      }

      id = R.id.home_shared_homepage_image_v2;
      ImageView homeSharedHomepageImageV2 = ViewBindings.findChildViewById(rootView, id);
      if (homeSharedHomepageImageV2 == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      View ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ReviewRatingBinding((Card) rootView, homeSharedHomepageSubtitle, homeSharedHomepageTitle, homeSharedHomepageImageV2, ratingBar, (Card) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
