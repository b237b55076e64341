/*
 * Inflates the two label layout with no parent, checks that its error and helper text views exist,
 * and keeps only the LinearLayout root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.android.seller.R;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Receives both text views from inflate but stores only the root, so callers reach the labels
   * through getRoot.
   */
  public TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessageView,
      @NonNull TextView helperView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root means the layout_ attributes on the root element are not applied as layout
    // parameters; the caller sets them when attaching the view.
    View rootView = inflater.inflate(R.layout.two_label, null, false);
    int id;
    missingId: {
      id = R.id.error_message_view;
      TextView errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      id = R.id.helper_view;
      TextView helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      return new TwoLabelBinding((LinearLayout) rootView, errorMessageView, helperView);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
