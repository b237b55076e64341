package auth.otp.nav;

import android.view.View;

import auth.otp.viewmodel.GenerateEmailOtpAuthRequest;
import auth.otp.viewmodel.GenerateEmailOtpAuthViewModel;

import com.miroro.glass.auth.ui.AuthBaseFragment;
import com.miroro.glass.auth.ui.pin.otpauth.GenerateZalneNixFragment;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;

/**
 * Hides the keyboard and launches a request to generate an email OTP.
 */
public final class GenerateEmailOtpClickListener implements View.OnClickListener {

    public final GenerateZalneNixFragment fragment;

    public GenerateEmailOtpClickListener(GenerateZalneNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KProperty<Object>[] properties = GenerateZalneNixFragment.bindingProperties;
        GenerateZalneNixFragment t = fragment;
        AuthBaseFragment.hideKeyboard(t);

        GenerateEmailOtpAuthViewModel viewModel = (GenerateEmailOtpAuthViewModel) t.viewModel.getValue();
        // Reads the typed input field text and pairs it with the area code from the nav args.
        String phone = t.getBinding().inputField.getText().toString();
        String phoneAreaCode = t.getNavArgs().data.phoneAreaCode;

        // Launched in the view model's scope, so the request ends with that view model.
        kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GenerateEmailOtpAuthRequest(phone, phoneAreaCode, viewModel, null));
    }
}
