/*
 * Makes continuing from the login-id form depend on a checkbox. If the checkbox is visible but
 * unchecked, it shows an error alert on the sign-in component and sets up that component's
 * continue button again. Otherwise it asks the component to validate and continue.
 */
package app.auth.otp2;

import com.miroro.android.seller.R;
import living.design.widget.Alert;
import android.view.View;

import app.binding4.LoginIdFormBinding;
import app.ui2.AccessibilityHelpers;

import app.styledtext.StringsHelper;

public final class SelectionClickListener implements View.OnClickListener {
    public final LoginIdFormBinding binding;
    public final SignInComponent component;

    public SelectionClickListener(LoginIdFormBinding loginIdFormBinding, SignInComponent signInComponent) {
        this.binding = loginIdFormBinding;
        this.component = signInComponent;
    }

    @Override
    public final void onClick(View view) {
        LoginIdFormBinding loginIdFormBinding = this.binding;
        int visibility = loginIdFormBinding.checkBox.getVisibility();
        SignInComponent signInComponent = this.component;
        // Visibility 0 is View.VISIBLE, so a checkbox that is invisible or gone never blocks
        // continuing.
        if (visibility == 0 && !loginIdFormBinding.checkBox.isChecked()) {
            AccessibilityHelpers.showAlert(signInComponent.getBinding().alert, StringsHelper.getString(R.string.selection_click_text), Alert.AlertType.ALERT_ERROR, null, true);
            signInComponent.setupContinueButton();
            return;
        }
        signInComponent.validateAndContinue();
    }
}
