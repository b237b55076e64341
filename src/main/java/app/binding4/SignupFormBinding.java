/*
 * Inflates the signup form layout without attaching it and binds thirteen of its children, with
 * the cast NestedScrollView as root. inflate checks fifteen ids in a fixed order; a caption text
 * and a barrier must be present for binding to succeed but are not stored. When any lookup returns
 * null, the remaining ones are skipped and a NullPointerException names the id that was not found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.views.component.LoginIdComponent;
import com.miroro.glass.ui.shared.WalmartProgressButton;
import com.miroro.glass.ui.shared.country.CountryPhoneNumberField;

import living.design.widget.Alert;
import living.design.widget.Button;
import living.design.widget.textfield.TextField;

public final class SignupFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final WalmartProgressButton progressButton;

  @NonNull
  public final TextField inputField;

  @NonNull
  public final LoginIdComponent loginIdComponent;

  @NonNull
  public final Alert alert;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CountryPhoneNumberField countryPhoneField;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  /**
   * A ConstraintLayout Group; visibility set on it is applied to every view it references.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Argument order must match the call at the end of inflate, since several parameters share a
   * type and a swap would still compile.
   */
  public SignupFormBinding(@NonNull NestedScrollView rootView,
      @NonNull WalmartProgressButton progressButton, @NonNull TextField inputField,
      @NonNull LoginIdComponent loginIdComponent, @NonNull Alert alert,
      @NonNull TextView titleText, @NonNull CountryPhoneNumberField countryPhoneField,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView subtitleText, @NonNull ImageView iconView, @NonNull TextView footerText,
      @NonNull TextView statusText, @NonNull Group contentGroup) {
    this.rootView = rootView;
    this.progressButton = progressButton;
    this.inputField = inputField;
    this.loginIdComponent = loginIdComponent;
    this.alert = alert;
    this.titleText = titleText;
    this.countryPhoneField = countryPhoneField;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.footerText = footerText;
    this.statusText = statusText;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, possibly null, only provides layout parameters, and the
    // caller must add getRoot to a hierarchy.
    View rootView = inflater.inflate(R.layout.signup_form, parent, false);
    int id;
    // Assigning id before each lookup means a break leaves it set to the absent view's id, which
    // the code after this block turns into the message.
    missingId: {
      id = R.id.continue_button_2;
      WalmartProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.login_id_component_3;
      LoginIdComponent loginIdComponent = ViewBindings.findChildViewById(rootView, id);
      if (loginIdComponent == null) {
        break missingId;
      }

      id = R.id.alert;
      Alert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // titleText is taken from title_text_2, the id the phone login binding uses for its
      // subtitle; the field name here does not decide which view is used.
      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.country_phone_field;
      CountryPhoneNumberField countryPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneField == null) {
        break missingId;
      }

      id = R.id.primary_button_2;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button_2;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The caption text is required but dropped after the check, so removing it from the layout
      // makes inflate throw even though no field refers to it.
      id = R.id.caption_text_2;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text_3;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The barrier works the same way: inflate throws if it is absent, yet it is not stored.
      id = R.id.footer_barrier;
      Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups have succeeded; the cast throws ClassCastException if
      // the inflated root is not a NestedScrollView.
      return new SignupFormBinding((NestedScrollView) rootView, progressButton, inputField,
          loginIdComponent, alert, titleText, countryPhoneField, primaryButton, secondaryButton,
          subtitleText, iconView, footerText, statusText, contentGroup);
    }
    // getResourceName gives the package:type/name form of the id left by the break, so the error
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
