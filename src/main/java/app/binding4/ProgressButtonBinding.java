/*
 * Inflates the progress button layout without attaching it and binds five children plus the
 * ConstraintLayout root. inflate checks nine ids in order. Two image views and two warning texts
 * must be present but are not retained, and the first id not found is reported by resource name in
 * a NullPointerException.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;
import com.miroro.glass.ui.shared.WalmartProgressButton;

import living.design.widget.Button;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under continue_button_2; the view carrying that id in this layout must be a Button, or
   * the assignment in inflate throws ClassCastException.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WalmartProgressButton progressButton;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextView titleView;

  public ProgressButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull WalmartProgressButton progressButton, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.progressButton = progressButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent may be null and only contributes layout parameters; the
    // returned root is not yet in any hierarchy.
    View rootView = inflater.inflate(R.layout.progress_button, parent, false);
    int id;
    // id is updated before every lookup, so a break out of this block leaves it naming the first
    // view that was absent.
    missingId: {
      id = R.id.continue_button_2;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.progress_button;
      WalmartProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // Required by the layout but not kept as a field.
      id = R.id.spinner_glide_view;
      ImageView spinnerGlideView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGlideView == null) {
        break missingId;
      }

      id = R.id.spinotron_view;
      ImageView spinotronView = ViewBindings.findChildViewById(rootView, id);
      if (spinotronView == null) {
        break missingId;
      }

      id = R.id.first_group_2;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group_2;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.title_view_2;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both warning texts are required for the bind to complete but, like the image views, are
      // discarded once found.
      id = R.id.warning_view;
      TextView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.warning_view1;
      TextView warningView1 = ViewBindings.findChildViewById(rootView, id);
      if (warningView1 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // replaces the missing-id error.
      return new ProgressButtonBinding((ConstraintLayout) rootView, confirmButton, progressButton,
          firstGroup, secondGroup, titleView);
    }
    // Reached only through a break; the resource name gives the exception a readable id instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
