package auth.otp;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;

import auth.mapper.ValidateOtpResultV2;

/**
 * The code screen's view model, as its code bodies (collectGenerateOtp, collectIdentityState,
 * performAdClick, validateOtp) post to it: a sent code's states in errorMessage, a checked code's in
 * otpResult.
 */
public final class OtpViewModel extends ScopedViewModel {
    public final MutableLiveData<Result2<String>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Result2<ValidateOtpResultV2>> otpResult = new MutableLiveData<>();

    public OtpViewModel() {
        super("OtpViewModel");
    }
}
