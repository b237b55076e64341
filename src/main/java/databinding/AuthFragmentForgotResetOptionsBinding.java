package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.ui.shared.WalmartProgressButton;
import living.design.widget.Alert;
import living.design.widget.Button;
import living.design.widget.Radio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/auth_fragment_forgot_reset_options.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class AuthFragmentForgotResetOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WalmartProgressButton continueButton;

  @NonNull
  public final Button navButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView secondOptionLabel;

  @NonNull
  public final Radio secondOptionRadio;

  @NonNull
  public final Alert alert;

  @NonNull
  public final TextView firstOptionLabel;

  @NonNull
  public final TextView firstOptionActionLink;

  @NonNull
  public final Radio firstOptionRadio;

  @NonNull
  public final TextView firstOptionNote;

  public AuthFragmentForgotResetOptionsBinding(@NonNull NestedScrollView rootView, @NonNull WalmartProgressButton continueButton, @NonNull Button navButton, @NonNull TextView emailText, @NonNull Button backButton, @NonNull TextView secondOptionLabel, @NonNull Radio secondOptionRadio, @NonNull Alert alert, @NonNull TextView firstOptionLabel, @NonNull TextView firstOptionActionLink, @NonNull Radio firstOptionRadio, @NonNull TextView firstOptionNote) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.navButton = navButton;
    this.emailText = emailText;
    this.backButton = backButton;
    this.secondOptionLabel = secondOptionLabel;
    this.secondOptionRadio = secondOptionRadio;
    this.alert = alert;
    this.firstOptionLabel = firstOptionLabel;
    this.firstOptionActionLink = firstOptionActionLink;
    this.firstOptionRadio = firstOptionRadio;
    this.firstOptionNote = firstOptionNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentForgotResetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentForgotResetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_fragment_forgot_reset_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentForgotResetOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button_2;
      WalmartProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.nav_button;
      Button navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.email_text_2;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.second_option_label;
      TextView secondOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLabel == null) {
        break missingId;
      }

      id = R.id.second_option_radio;
      Radio secondOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionRadio == null) {
        break missingId;
      }

      id = R.id.alert;
      Alert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.first_option_label;
      TextView firstOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLabel == null) {
        break missingId;
      }

      id = R.id.first_option_action_link;
      TextView firstOptionActionLink = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionActionLink == null) {
        break missingId;
      }

      id = R.id.first_option_radio;
      Radio firstOptionRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionRadio == null) {
        break missingId;
      }

      id = R.id.first_option_note;
      TextView firstOptionNote = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionNote == null) {
        break missingId;
      }

      return new AuthFragmentForgotResetOptionsBinding((NestedScrollView) rootView, continueButton, navButton, emailText, backButton, secondOptionLabel, secondOptionRadio, alert, firstOptionLabel, firstOptionActionLink, firstOptionRadio, firstOptionNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
