package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/item_special_request_layout.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ItemSpecialRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView textView;

  public ItemSpecialRequestBinding(@NonNull View rootView, @NonNull Button button, @NonNull Button secondaryButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialRequestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.item_special_request_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSpecialRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.specialRequestButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.specialRequestSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSpecialRequestBinding(rootView, button, secondaryButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
