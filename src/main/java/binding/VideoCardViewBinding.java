package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.video.ui.view.VideoView;
import living.design.widget.Button;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/tempo_shared_video_card_layout.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class VideoCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final Card mainCard;

  @NonNull
  public final AppCompatTextView featureText;

  @NonNull
  public final AppCompatTextView offerText;

  @NonNull
  public final AppCompatTextView offerDetailText;

  @NonNull
  public final VideoView video;

  public VideoCardViewBinding(@NonNull View rootView, @NonNull Button cta, @NonNull Card mainCard, @NonNull AppCompatTextView featureText, @NonNull AppCompatTextView offerText, @NonNull AppCompatTextView offerDetailText, @NonNull VideoView video) {
    this.rootView = rootView;
    this.cta = cta;
    this.mainCard = mainCard;
    this.featureText = featureText;
    this.offerText = offerText;
    this.offerDetailText = offerDetailText;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.tempo_shared_video_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.main_card;
      Card mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.feature_text;
      AppCompatTextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.offer_text;
      AppCompatTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.offer_detail_text;
      AppCompatTextView offerDetailText = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailText == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new VideoCardViewBinding(rootView, cta, mainCard, featureText, offerText, offerDetailText, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
