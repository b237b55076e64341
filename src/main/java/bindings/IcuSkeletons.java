package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.miroro.android.seller.R;

/**
 * The views of layout/returns_info_view.xml (a merge layout that ReturnsInfoView inflates into itself), as view
 * binding gives them.
 */
public final class IcuSkeletons implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView sellerLinkLabel;

  public IcuSkeletons(@NonNull View rootView, @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull TextView sellerLinkLabel) {
    this.rootView = rootView;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.sellerLinkLabel = sellerLinkLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcuSkeletons inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.returns_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IcuSkeletons bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.seller_link_label;
      TextView sellerLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerLinkLabel == null) {
        break missingId;
      }

      return new IcuSkeletons(rootView, primaryLabel, secondaryLabel, sellerLinkLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
