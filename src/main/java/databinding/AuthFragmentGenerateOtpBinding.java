package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/auth_fragment_generate_otp.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class AuthFragmentGenerateOtpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AccountIdentifierComponent authLoginIdentifier;

  @NonNull
  public final Button otpSubmit;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final Group secondaryCtaGroup;

  @NonNull
  public final TextView secondaryCtaLabel;

  @NonNull
  public final TextView otpDescription;

  public AuthFragmentGenerateOtpBinding(@NonNull NestedScrollView rootView, @NonNull AccountIdentifierComponent authLoginIdentifier, @NonNull Button otpSubmit, @NonNull Button secondaryCta, @NonNull Group secondaryCtaGroup, @NonNull TextView secondaryCtaLabel, @NonNull TextView otpDescription) {
    this.rootView = rootView;
    this.authLoginIdentifier = authLoginIdentifier;
    this.otpSubmit = otpSubmit;
    this.secondaryCta = secondaryCta;
    this.secondaryCtaGroup = secondaryCtaGroup;
    this.secondaryCtaLabel = secondaryCtaLabel;
    this.otpDescription = otpDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentGenerateOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_fragment_generate_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentGenerateOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_login_identifier;
      AccountIdentifierComponent authLoginIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (authLoginIdentifier == null) {
        break missingId;
      }

      id = R.id.otp_generate_submit;
      Button otpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (otpSubmit == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.secondary_cta_group;
      Group secondaryCtaGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaGroup == null) {
        break missingId;
      }

      id = R.id.secondary_cta_label;
      TextView secondaryCtaLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaLabel == null) {
        break missingId;
      }

      id = R.id.otp_description;
      TextView otpDescription = ViewBindings.findChildViewById(rootView, id);
      if (otpDescription == null) {
        break missingId;
      }

      return new AuthFragmentGenerateOtpBinding((NestedScrollView) rootView, authLoginIdentifier, otpSubmit, secondaryCta, secondaryCtaGroup, secondaryCtaLabel, otpDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
