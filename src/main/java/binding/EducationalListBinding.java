package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.tempo.shared.view.support.view.BulletedListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/educational_list_layout.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class EducationalListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BulletedListView bulletedListTextView;

  @NonNull
  public final AppCompatTextView bulletedListTitleText;

  public EducationalListBinding(@NonNull View rootView, @NonNull BulletedListView bulletedListTextView, @NonNull AppCompatTextView bulletedListTitleText) {
    this.rootView = rootView;
    this.bulletedListTextView = bulletedListTextView;
    this.bulletedListTitleText = bulletedListTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationalListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.educational_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EducationalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bulleted_list_text_view;
      BulletedListView bulletedListTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletedListTextView == null) {
        break missingId;
      }

      id = R.id.bulleted_list_title_text;
      AppCompatTextView bulletedListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bulletedListTitleText == null) {
        break missingId;
      }

      return new EducationalListBinding(rootView, bulletedListTextView, bulletedListTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
