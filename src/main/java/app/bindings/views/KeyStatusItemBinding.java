package app.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import glass.platform.design.components.WcpTag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/keystatus_item.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class KeyStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagKeyView;

  @NonNull
  public final WcpTag tag;

  @NonNull
  public final ConstraintLayout container;

  public KeyStatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagKeyView, @NonNull WcpTag tag, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.tagKeyView = tagKeyView;
    this.tag = tag;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keystatus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyStatusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_key_view;
      TextView tagKeyView = ViewBindings.findChildViewById(rootView, id);
      if (tagKeyView == null) {
        break missingId;
      }

      id = R.id.tag;
      WcpTag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new KeyStatusItemBinding((ConstraintLayout) rootView, tagKeyView, tag, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
