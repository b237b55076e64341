package viewbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/view_hearting.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ViewHeartingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView heartIcon;

  public ViewHeartingBinding(@NonNull View rootView, @NonNull ImageView heartIcon) {
    this.rootView = rootView;
    this.heartIcon = heartIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_hearting, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeartingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_hearting;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      return new ViewHeartingBinding(rootView, heartIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
