package app.bindings.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.ui.shared.ShimmerLayout;
import glass.platform.design.components.WcpTag;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/profile_card_binding.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView partnerId;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final Card card;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView role;

  @NonNull
  public final WcpTag tag;

  @NonNull
  public final ShimmerLayout shimmer;

  public ProfileCardBinding(@NonNull FrameLayout rootView, @NonNull TextView orgName, @NonNull TextView partnerId, @NonNull ImageView settingsIcon, @NonNull Card card, @NonNull LinearLayout infoLayout, @NonNull ImageView avatar, @NonNull TextView fullName, @NonNull TextView role, @NonNull WcpTag tag, @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.orgName = orgName;
    this.partnerId = partnerId;
    this.settingsIcon = settingsIcon;
    this.card = card;
    this.infoLayout = infoLayout;
    this.avatar = avatar;
    this.fullName = fullName;
    this.role = role;
    this.tag = tag;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_card_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orgName;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.partnerId;
      TextView partnerId = ViewBindings.findChildViewById(rootView, id);
      if (partnerId == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.card;
      Card card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profileTextView;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.roleValue;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.tagValue;
      WcpTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ProfileCardBinding((FrameLayout) rootView, orgName, partnerId, settingsIcon, card, infoLayout, avatar, fullName, role, tag, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
