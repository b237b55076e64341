/*
 * Holds two LiveData slots for the OTP-entry step, one for a wrapped OTP validation result and one
 * for a wrapped error message, and asks ApiRegistry for AuthComponent when the object is built.
 */
package auth.otp;

import app.auth2.AuthComponent;
import app.module3.ApiRegistry;
import app.result.Result2;
import app.viewmodel.ScopedViewModel;

import androidx.lifecycle.MutableLiveData;

import auth.mapper.ValidateOtpResultV2;

public final class StepUpEnterOtpViewModel extends ScopedViewModel {
    public final MutableLiveData<Result2<ValidateOtpResultV2>> otpResult = new MutableLiveData<>();
    public final MutableLiveData<Result2<String>> errorMessage = new MutableLiveData<>();

    public StepUpEnterOtpViewModel() {
        super("StepUpEnterOtpViewModel");
        // Resolves the auth navigator when the view model is created
        ApiRegistry.requireApi(AuthComponent.class).getAuthNavigator();
    }
}
