/*
 * Focus listener that runs the password view's onTextChanged callback each time the field gains
 * focus; the view it acts on is fixed at construction.
 */
package app.accessibility;

import android.view.View;

import com.miroro.glass.seller.account.ui.editpassword.Utility.NewPasswordWithRulesView;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final NewPasswordWithRulesView passwordView;

    public PasswordFocusListener(NewPasswordWithRulesView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.passwordView.onTextChanged.invoke();
        } else {
                int i = NewPasswordWithRulesView.DEFAULT_VALUE;
        }
    }
}
