/*
 * Handles the submit tap on the forgot-password screen. It hides the keyboard, then makes one of
 * two requests depending on a service flag, using the email from the fragment's navigation
 * arguments in both cases.
 */
package forgotpassword;

import android.view.View;

import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment;

import app.di.service.ServiceLocatorKt;
import auth.password.ForgotPasswordViewModel;

import kotlin.reflect.KProperty;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = ForgotPasswordFragment.delegatedProperties;
        ForgotPasswordFragment forgotPasswordFragment = this.fragment;
        forgotPasswordFragment.hideKeyboard();
        // When the reset-options flag is on, only resetPassword is called and the performance
        // tracker is not started. The early return keeps the email OTP request below from also
        // running.
        if (ServiceLocatorKt.provide().isResetOptionsEnabled()) {
            ForgotPasswordViewModel viewModel = forgotPasswordFragment.getViewModel();
            String identifier = forgotPasswordFragment.getArgs().getEmail();
            viewModel.resetPassword(identifier);
            return;
        }
        forgotPasswordFragment.getConcurrentPerformanceTracker().start();
        forgotPasswordFragment.getViewModel().sendResetOtp(forgotPasswordFragment.getArgs().getEmail(), ResetOption.Email);
    }
}
