/*
 * Inflates the phone login form layout without attaching it and binds its children by id into
 * final fields, with the cast NestedScrollView as root. inflate checks fourteen ids in a fixed
 * order. Three of them, two constraint barriers and a caption text, must exist for binding to
 * succeed but are discarded afterwards, so the object keeps eleven children. The first id not
 * found stops the sequence and is thrown as a NullPointerException carrying its resource name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PhoneLoginFormBinding implements ViewBinding {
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
  public final TextView subtitleText;

  @NonNull
  public final CountryPhoneNumberField countryPhoneField;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView footerText;

  /**
   * A ConstraintLayout Group, which applies visibility changes to every view it references rather
   * than containing them.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Stores the given views without validation; several parameters share a type, so a swapped
   * argument in the call at the end of inflate would still compile.
   */
  public PhoneLoginFormBinding(@NonNull NestedScrollView rootView,
      @NonNull WalmartProgressButton progressButton, @NonNull TextField inputField,
      @NonNull LoginIdComponent loginIdComponent, @NonNull Alert alert,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CountryPhoneNumberField countryPhoneField, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView footerText, @NonNull Group contentGroup) {
    this.rootView = rootView;
    this.progressButton = progressButton;
    this.inputField = inputField;
    this.loginIdComponent = loginIdComponent;
    this.alert = alert;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countryPhoneField = countryPhoneField;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, and the root is not added
    // to it.
    View rootView = inflater.inflate(R.layout.phone_login_form, parent, false);
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the absent view,
    // which the code after the block names in the exception.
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

      id = R.id.title_text_5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is read from title_text_2, while titleText above uses title_text_5; the field
      // names do not match the ids.
      id = R.id.title_text_2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The barrier is only checked for presence and then dropped; deleting it from the layout
      // would make inflate throw even though no field uses it.
      id = R.id.phone_optional_end;
      Barrier phoneOptionalEnd = ViewBindings.findChildViewById(rootView, id);
      if (phoneOptionalEnd == null) {
        break missingId;
      }

      id = R.id.country_phone_field_2;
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

      // Like the barriers, the caption text must be present but is not kept.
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

      // The root cast runs only after all lookups succeed; a root that is not a NestedScrollView
      // throws ClassCastException here, not the missing-id error.
      return new PhoneLoginFormBinding((NestedScrollView) rootView, progressButton, inputField,
          loginIdComponent, alert, titleText, subtitleText, countryPhoneField, primaryButton,
          secondaryButton, footerText, contentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
