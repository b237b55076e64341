/*
 * Inflates the passcode_layout layout and wraps its required children (progress and plain buttons,
 * title, alert, passcode field and view, and four groups) in one typed holder. inflate looks up
 * each ID in order against the detached tree. It returns a binding rooted at the scroll view only
 * when every ID is present, and otherwise throws naming the missing one.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.views.PasscodeView;
import com.miroro.glass.ui.shared.WalmartProgressButton;

import living.design.widget.Alert;
import living.design.widget.Button;
import living.design.widget.textfield.TextField;

/**
 * The root is stored in a field called scrollView rather than rootView, and getRoot returns it.
 */
public final class PasscodeLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WalmartProgressButton progressButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Alert alert;

  @NonNull
  public final TextField passcodeField;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final Button submitButton;

  /**
   * The rootView parameter is stored as scrollView; no checks run here.
   */
  public PasscodeLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull WalmartProgressButton progressButton, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView titleText, @NonNull Alert alert,
      @NonNull TextField passcodeField, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull PasscodeView passcodeView, @NonNull Group thirdGroup, @NonNull Group fourthGroup,
      @NonNull Button submitButton) {
    this.scrollView = rootView;
    this.progressButton = progressButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.alert = alert;
    this.passcodeField = passcodeField;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.passcodeView = passcodeView;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }

  @NonNull
  public static PasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Built with attachToRoot false, so the caller adds the returned root to parent; a null parent
    // is accepted.
    View root = inflater.inflate(R.layout.passcode_layout, parent, false);
    int id;
    // Same break-to-throw pattern: a null lookup leaves id on that view and jumps past the return.
    // Example: with every view present but primary_button_2, all fifteen earlier lookups succeed
    // and the exception names primary_button_2.
    missingId: {
      id = R.id.continue_button_2;
      WalmartProgressButton progressButton = ViewBindings.findChildViewById(root, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // subtitle_text, first_text, second_text and third_text have to exist but are checked only
      // for presence.
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text_3;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.alert;
      Alert alert = ViewBindings.findChildViewById(root, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.passcode_field;
      TextField passcodeField = ViewBindings.findChildViewById(root, id);
      if (passcodeField == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(root, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(root, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.passcode_view;
      PasscodeView passcodeView = ViewBindings.findChildViewById(root, id);
      if (passcodeView == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_group;
      Group thirdGroup = ViewBindings.findChildViewById(root, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_group;
      Group fourthGroup = ViewBindings.findChildViewById(root, id);
      if (fourthGroup == null) {
        break missingId;
      }

      // primary_button_2 is exposed as submitButton, separate from primaryButton, which is bound
      // to primary_button.
      id = R.id.primary_button_2;
      Button submitButton = ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a wrong root type shows up as a
      // ClassCastException only once all IDs were found.
      return new PasscodeLayoutBinding((NestedScrollView) root, progressButton, primaryButton,
          secondaryButton, titleText, alert, passcodeField, firstGroup, secondGroup, passcodeView,
          thirdGroup, fourthGroup, submitButton);
    }
    // Resolves the missing ID to its resource name so the message identifies the view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
