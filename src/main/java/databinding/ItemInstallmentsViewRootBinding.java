package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/item_installments_view.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ItemInstallmentsViewRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ItemInstallmentsViewRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentsViewRootBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.item_installments_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemInstallmentsViewRootBinding bind(@NonNull View rootView) {
    return new ItemInstallmentsViewRootBinding(rootView);
  }
}
