/*
 * Inflates the login_id_form layout and keeps typed references to its required child views, so
 * callers reach its buttons, fields, groups, alert, login components and texts without their own
 * lookups. The static inflate builds the view tree detached from any parent and looks up each
 * required ID in a fixed order. It then either returns a binding over the scroll-view root or
 * throws an exception naming the first ID it could not find. The constructor only stores
 * references, and getRoot hands back that same root for the caller to attach or set as content.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miroro.android.seller.R;
import com.miroro.glass.auth.ui.views.component.LoginIdComponent;
import com.miroro.glass.auth.ui.views.component.LoginIdComponentV2;
import com.miroro.glass.ui.shared.WalmartProgressButton;

import living.design.widget.Alert;
import living.design.widget.Button;
import living.design.widget.CheckBox;
import living.design.widget.textfield.TextField;

/**
 * Every field is final and set once in the constructor, so the references always point into the
 * one tree this binding was built from and are never looked up again.
 */
public final class LoginIdFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree; inflate casts the layout's top view to this type, so the layout has
   * to keep a NestedScrollView at its top.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final WalmartProgressButton progressButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextField emailField;

  @NonNull
  public final TextField phoneField;

  @NonNull
  public final Alert alert;

  @NonNull
  public final LoginIdComponent loginIdComponent;

  @NonNull
  public final LoginIdComponentV2 loginIdComponentV2;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Does no lookup or null check of its own; inflate is the path that confirms every view exists
   * before calling it.
   */
  public LoginIdFormBinding(@NonNull NestedScrollView rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull WalmartProgressButton progressButton,
      @NonNull CheckBox checkBox, @NonNull Group firstGroup, @NonNull TextView firstText,
      @NonNull ConstraintLayout firstTextContainer, @NonNull Group secondGroup,
      @NonNull TextField emailField, @NonNull TextField phoneField, @NonNull Alert alert,
      @NonNull LoginIdComponent loginIdComponent, @NonNull LoginIdComponentV2 loginIdComponentV2,
      @NonNull Group thirdGroup, @NonNull TextView headerText, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.progressButton = progressButton;
    this.checkBox = checkBox;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.alert = alert;
    this.loginIdComponent = loginIdComponent;
    this.loginIdComponentV2 = loginIdComponentV2;
    this.thirdGroup = thirdGroup;
    this.headerText = headerText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  /**
   * Returns the scroll view passed to the constructor, the view a caller adds to a parent or sets
   * as content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginIdFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the tree is not added to parent; a non-null parent only supplies
    // layout params, and the caller must add getRoot() itself. A null parent is accepted.
    View root = inflater.inflate(R.layout.login_id_form, parent, false);
    // id always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception below. The lookups run in source order, so the first missing view is the one
    // reported; for example, if first_button and second_button_2 exist but continue_button_2 does
    // not, id is left as continue_button_2.
    missingId: {
      id = R.id.first_button;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches; the result is typed to the declared variable.
      Button firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button_2;
      Button secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.continue_button_2;
      WalmartProgressButton progressButton = ViewBindings.findChildViewById(root, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.check_box_2;
      CheckBox checkBox = ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.first_group_3;
      Group firstGroup = ViewBindings.findChildViewById(root, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.first_text_2;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_text_container;
      ConstraintLayout firstTextContainer = ViewBindings.findChildViewById(root, id);
      if (firstTextContainer == null) {
        break missingId;
      }

      id = R.id.second_group_3;
      Group secondGroup = ViewBindings.findChildViewById(root, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextField emailField = ViewBindings.findChildViewById(root, id);
      if (emailField == null) {
        break missingId;
      }

      // This view, like a few others below, is checked for presence only; a layout without it
      // still ends inflation with the exception even though no field holds it.
      id = R.id.forgot_buttons;
      LinearLayout forgotButtons = ViewBindings.findChildViewById(root, id);
      if (forgotButtons == null) {
        break missingId;
      }

      id = R.id.phone_field;
      TextField phoneField = ViewBindings.findChildViewById(root, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.alert;
      Alert alert = ViewBindings.findChildViewById(root, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.second_text_2;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a NestedScrollView, otherwise a
      // ClassCastException is thrown instead of the missing-ID exception. It sits mid-sequence, so
      // it runs only after the earlier lookups succeeded.
      NestedScrollView scrollView = (NestedScrollView) root;

      id = R.id.login_id_component_2;
      LoginIdComponent loginIdComponent = ViewBindings.findChildViewById(root, id);
      if (loginIdComponent == null) {
        break missingId;
      }

      id = R.id.login_id_component_v2;
      LoginIdComponentV2 loginIdComponentV2 = ViewBindings.findChildViewById(root, id);
      if (loginIdComponentV2 == null) {
        break missingId;
      }

      id = R.id.third_group_2;
      Group thirdGroup = ViewBindings.findChildViewById(root, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(root, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      Barrier textBarrier = ViewBindings.findChildViewById(root, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.title_text_4;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_2;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(root, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text_2;
      TextView footerText = ViewBindings.findChildViewById(root, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.third_barrier;
      Barrier thirdBarrier = ViewBindings.findChildViewById(root, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all arguments are non-null as the
      // annotations declare.
      return new LoginIdFormBinding(scrollView, firstButton, secondButton,
          progressButton, checkBox, firstGroup, firstText, firstTextContainer, secondGroup,
          emailField, phoneField, alert, loginIdComponent, loginIdComponentV2, thirdGroup,
          headerText, avatarImage, iconImage, titleText, subtitleText, captionText, footerText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // like "...:id/alert" rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    // The caller never receives a partly built binding: either all required views are present or
    // this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
