/*
 * Click handler that forwards each tap to the new-password fragment's submitNewPassword. The
 * clicked view is ignored, so the same listener can be attached to any view that should submit the
 * form.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment;

import kotlin.reflect.KProperty;

public final class EnterNewPasswordClickListener implements View.OnClickListener {
    public final ForgotEnterNewPasswordFragment fragment;

    public EnterNewPasswordClickListener(ForgotEnterNewPasswordFragment forgotEnterNewPasswordFragment) {
        this.fragment = forgotEnterNewPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotEnterNewPasswordFragment.bindingProperties;
        this.fragment.submitNewPassword();
    }
}
