/*
 * Inflates the password form layout without attaching it and binds fifteen of its children to
 * final fields. inflate looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. The first absent id ends the search and is reported by resource name
 * in a NullPointerException. The root NestedScrollView is stored twice, as rootView and as
 * scrollView, so both fields refer to the same object.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.views.NewPasswordWithRulesView;
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent;
import com.miroro.glass.auth.ui.views.component.LoginIdComponent;
import com.miroro.glass.ui.shared.WalmartProgressButton;
import com.miroro.glass.ui.shared.country.CountryPhoneNumberField;

import living.design.widget.CheckBox;
import living.design.widget.textfield.TextField;

public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AccountIdentifierComponent accountIdentifier;

  @NonNull
  public final WalmartProgressButton progressButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextField firstField;

  @NonNull
  public final TextField secondField;

  @NonNull
  public final TextField thirdField;

  @NonNull
  public final TextField fourthField;

  @NonNull
  public final LoginIdComponent loginIdComponent;

  @NonNull
  public final TextField fifthField;

  @NonNull
  public final TextField sixthField;

  /**
   * Same object as rootView: inflate passes the cast root for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NewPasswordWithRulesView passwordRulesView;

  @NonNull
  public final CountryPhoneNumberField countryPhoneField;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View sectionDivider;

  public PasswordFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AccountIdentifierComponent accountIdentifier,
      @NonNull WalmartProgressButton progressButton, @NonNull CheckBox rememberCheckBox,
      @NonNull TextField firstField, @NonNull TextField secondField, @NonNull TextField thirdField,
      @NonNull TextField fourthField, @NonNull LoginIdComponent loginIdComponent,
      @NonNull TextField fifthField, @NonNull TextField sixthField,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull NewPasswordWithRulesView passwordRulesView,
      @NonNull CountryPhoneNumberField countryPhoneField, @NonNull TextView footerText,
      @NonNull View sectionDivider) {
    this.rootView = rootView;
    this.accountIdentifier = accountIdentifier;
    this.progressButton = progressButton;
    this.rememberCheckBox = rememberCheckBox;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.loginIdComponent = loginIdComponent;
    this.fifthField = fifthField;
    this.sixthField = sixthField;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.passwordRulesView = passwordRulesView;
    this.countryPhoneField = countryPhoneField;
    this.footerText = footerText;
    this.sectionDivider = sectionDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters for the
    // root; the caller must add getRoot to a hierarchy.
    View rootView = inflater.inflate(R.layout.password_form, parent, false);
    int id;
    // Every lookup first records its id in id, so breaking out of this block leaves id holding the
    // one that was not found, and no lookup after it is attempted.
    missingId: {
      id = R.id.account_identifier;
      AccountIdentifierComponent accountIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (accountIdentifier == null) {
        break missingId;
      }

      id = R.id.continue_button_2;
      WalmartProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.remember_check_box;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.first_field;
      TextField firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.second_field;
      TextField secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.third_field;
      TextField thirdField = ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = R.id.fourth_field;
      TextField fourthField = ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }

      id = R.id.login_id_component;
      LoginIdComponent loginIdComponent = ViewBindings.findChildViewById(rootView, id);
      if (loginIdComponent == null) {
        break missingId;
      }

      // fifthField is found under the input_field id, not under an id named after the field;
      // renaming the id in the layout alone breaks this lookup.
      id = R.id.input_field;
      TextField fifthField = ViewBindings.findChildViewById(rootView, id);
      if (fifthField == null) {
        break missingId;
      }

      id = R.id.sixth_field;
      TextField sixthField = ViewBindings.findChildViewById(rootView, id);
      if (sixthField == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; if the layout's root is not a
      // NestedScrollView this throws ClassCastException. That happens before the remaining lookups
      // run, so their ids would never be reported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.new_password;
      NewPasswordWithRulesView passwordRulesView = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesView == null) {
        break missingId;
      }

      id = R.id.country_phone_field;
      CountryPhoneNumberField countryPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneField == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This id is read through a different, fully qualified R class than the other lookups use;
      // the divider must still carry that id inside this inflated layout.
      id = com.miroro.glass.auth.R.id.section_divider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      return new PasswordFormBinding(scrollView, accountIdentifier, progressButton,
          rememberCheckBox, firstField, secondField, thirdField, fourthField, loginIdComponent,
          fifthField, sixthField, scrollView, titleText, passwordRulesView, countryPhoneField,
          footerText, sectionDivider);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
