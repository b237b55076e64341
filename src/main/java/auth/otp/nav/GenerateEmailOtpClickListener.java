/*
 * Starts OTP generation from the email form. On a tap it hides the keyboard, copies the email
 * field's text into GenerateZalneNixViewModel, then launches a GenerateEmailOtpAuthRequest
 * coroutine on the IO dispatcher within the view model's scope.
 */
package auth.otp.nav;

import android.view.View;

import auth.otp.viewmodel.GenerateEmailOtpAuthRequest;

import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

import zalnenix.GenerateZalneNixViewModel;

public final class GenerateEmailOtpClickListener implements View.OnClickListener {

    public final GenerateZalneNixFragment fragment;

    public GenerateEmailOtpClickListener(GenerateZalneNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KProperty<Object>[] properties = GenerateZalneNixFragment.bindingProperties;
        GenerateZalneNixFragment t = fragment;
        t.hideKeyboard();

        GenerateZalneNixViewModel viewModel = t.getZalneNixViewModel();
        // The email is set before the launch, so the view model already holds the typed text, as
        // entered and untrimmed, when the request coroutine starts.
        viewModel.setEmail(t.getBinding().emailText.getText().toString());

        kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateEmailOtpAuthRequest(viewModel));
    }
}
