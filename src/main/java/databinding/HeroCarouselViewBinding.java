package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.tempo.shared.component.briravo.ui.view.BriraVoView;
import com.miroro.glass.tempo.shared.component.videocard.ui.view.VideoCardView;
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView;
import living.design.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/hero_carousel_view.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class HeroCarouselViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BriraVoView banner;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProductCarouselView carousel;

  @NonNull
  public final Button button;

  @NonNull
  public final VideoCardView videoCard;

  public HeroCarouselViewBinding(@NonNull View rootView, @NonNull BriraVoView banner, @NonNull TextView header, @NonNull ProductCarouselView carousel, @NonNull Button button, @NonNull VideoCardView videoCard) {
    this.rootView = rootView;
    this.banner = banner;
    this.header = header;
    this.carousel = carousel;
    this.button = button;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.hero_carousel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HeroCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BriraVoView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.header_2;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.carousel;
      ProductCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.video_card;
      VideoCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      return new HeroCarouselViewBinding(rootView, banner, header, carousel, button, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
