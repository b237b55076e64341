package app.bindings.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.seller.account.ui.editpassword.Utility.NewPasswordWithRulesView;
import glass.platform.design.components.WcpAlert;
import living.design.widget.Button;
import living.design.widget.textfield.TextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_account_password_bottom_sheet.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class SellerAccountPasswordBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewPasswordWithRulesView newPassword;

  @NonNull
  public final WcpAlert alert;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextField currentPassword;

  public SellerAccountPasswordBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull NewPasswordWithRulesView newPassword, @NonNull WcpAlert alert, @NonNull Button submitButton, @NonNull TextField currentPassword) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.alert = alert;
    this.currentPassword = currentPassword;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerAccountPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerAccountPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_account_password_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerAccountPasswordBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_password;
      NewPasswordWithRulesView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.alert_3;
      WcpAlert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.current_password;
      TextField currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new SellerAccountPasswordBottomSheetBinding((ConstraintLayout) rootView, newPassword, alert, submitButton, currentPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
