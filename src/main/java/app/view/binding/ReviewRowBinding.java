package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/home_shared_homepage_review_row_item.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ReviewRowBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final Card rootCard;

  @NonNull
  public final Button homeSharedHomepageButton;

  @NonNull
  public final ImageView homeSharedHomepageImage;

  @NonNull
  public final TextView homeSharedHomepageRowTitle;

  public ReviewRowBinding(@NonNull Card rootView, @NonNull Card rootCard, @NonNull Button homeSharedHomepageButton, @NonNull ImageView homeSharedHomepageImage, @NonNull TextView homeSharedHomepageRowTitle) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.homeSharedHomepageButton = homeSharedHomepageButton;
    this.homeSharedHomepageImage = homeSharedHomepageImage;
    this.homeSharedHomepageRowTitle = homeSharedHomepageRowTitle;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_shared_homepage_review_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_shared_homepage_button;
      Button homeSharedHomepageButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSharedHomepageButton == null) {
        break missingId;
      }

      id = R.id.home_shared_homepage_image;
      ImageView homeSharedHomepageImage = ViewBindings.findChildViewById(rootView, id);
      if (homeSharedHomepageImage == null) {
        break missingId;
      }

      id = R.id.home_shared_homepage_row_title;
      TextView homeSharedHomepageRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSharedHomepageRowTitle == null) {
        break missingId;
      }

      return new ReviewRowBinding((Card) rootView, (Card) rootView, homeSharedHomepageButton, homeSharedHomepageImage, homeSharedHomepageRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
