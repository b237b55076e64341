package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/pov_carousel_view.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class PovCarouselViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final RecyclerView povsRv;

  @NonNull
  public final Button label;

  /** The carousel's CTA button, the same view as label. */
  @NonNull
  public final Button cta;

  public PovCarouselViewBinding(@NonNull View rootView, @NonNull TextView headline, @NonNull RecyclerView povsRv, @NonNull Button label) {
    this.rootView = rootView;
    this.headline = headline;
    this.povsRv = povsRv;
    this.label = label;
    this.cta = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PovCarouselViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.pov_carousel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PovCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.povs_rv;
      RecyclerView povsRv = ViewBindings.findChildViewById(rootView, id);
      if (povsRv == null) {
        break missingId;
      }

      id = R.id.label;
      Button label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new PovCarouselViewBinding(rootView, headline, povsRv, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
