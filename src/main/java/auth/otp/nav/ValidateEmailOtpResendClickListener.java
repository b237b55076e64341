/*
 * Resends the OTP from the validation screen by launching a GenerateEmailOtpAuthRequest on the IO
 * dispatcher within the view model's scope. Unlike the generate screen's listener, it neither
 * hides the keyboard nor calls setEmail, so the request runs on whatever state the view model
 * already holds.
 */
package auth.otp.nav;

import android.view.View;

import auth.otp.viewmodel.GenerateEmailOtpAuthRequest;
import zalnenix.GenerateZalneNixViewModel;

import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

/**
 * Resends the OTP to the account's email through the generate view model, not fresh user input.
 */
public final class ValidateEmailOtpResendClickListener implements View.OnClickListener {

    public final ValidateZalneNixFragment fragment;

    public ValidateEmailOtpResendClickListener(ValidateZalneNixFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        KProperty<Object>[] properties = ValidateZalneNixFragment.bindingProperties;
        ValidateZalneNixFragment t = fragment;
        GenerateZalneNixViewModel viewModel = t.getZalneNixViewModel();

        kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateEmailOtpAuthRequest(viewModel));
    }
}
