package producttile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/large_list_tile.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ProductTileBinding implements ViewBinding {
  @NonNull
  private final ViewBinding rootView;

  public ProductTileBinding(@NonNull ViewBinding rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewBinding getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.large_list_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTileBinding bind(@NonNull View rootView) {
    return new ProductTileBinding((ViewBinding) rootView);
  }
}
