package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/lanvo_dor_story.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class LanvoDorStoryBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @Nullable
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final View overlay;

  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button ctaButton1;

  @NonNull
  public final TextView eyeBrow;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final Card card;

  @NonNull
  public final Button ctaButton2;

  @NonNull
  public final Button ctaButton3;

  @NonNull
  public final Button ctaButton4;

  @NonNull
  public final Button quaternaryCta;

  public LanvoDorStoryBinding(@NonNull Card rootView, @Nullable Guideline startGuideline, @NonNull ConstraintLayout container, @NonNull TextView label, @NonNull View overlay, @Nullable Guideline endGuideline, @NonNull ImageView image, @NonNull Button ctaButton1, @NonNull TextView eyeBrow, @NonNull TextView header, @NonNull ImageView icon, @NonNull View divider, @NonNull TextView body, @NonNull TextView subHeader, @NonNull Card card, @NonNull Button ctaButton2, @NonNull Button ctaButton3, @NonNull Button ctaButton4, @NonNull Button quaternaryCta) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.container = container;
    this.label = label;
    this.overlay = overlay;
    this.endGuideline = endGuideline;
    this.image = image;
    this.ctaButton1 = ctaButton1;
    this.eyeBrow = eyeBrow;
    this.header = header;
    this.icon = icon;
    this.divider = divider;
    this.body = body;
    this.subHeader = subHeader;
    this.card = card;
    this.ctaButton2 = ctaButton2;
    this.ctaButton3 = ctaButton3;
    this.ctaButton4 = ctaButton4;
    this.quaternaryCta = quaternaryCta;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static LanvoDorStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanvoDorStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanvo_dor_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvoDorStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.container_2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cta_button1;
      Button ctaButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton1 == null) {
        break missingId;
      }

      id = R.id.eye_brow;
      TextView eyeBrow = ViewBindings.findChildViewById(rootView, id);
      if (eyeBrow == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.cta_button2;
      Button ctaButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton2 == null) {
        break missingId;
      }

      id = R.id.cta_button3;
      Button ctaButton3 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton3 == null) {
        break missingId;
      }

      id = R.id.cta_button4;
      Button ctaButton4 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton4 == null) {
        break missingId;
      }

      id = R.id.quaternary_cta;
      Button quaternaryCta = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryCta == null) {
        break missingId;
      }

      return new LanvoDorStoryBinding((Card) rootView, startGuideline, container, label, overlay, endGuideline, image, ctaButton1, eyeBrow, header, icon, divider, body, subHeader, (Card) rootView, ctaButton2, ctaButton3, ctaButton4, quaternaryCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
