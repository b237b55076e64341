package auth.otp;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;

/**
 * The e-mail code's view model, as its code bodies (collectGenerateOtpViaEmail, signInWithEmail)
 * post to it: each state of the request in messageResult.
 */
public final class EmailOtpViewModel extends ScopedViewModel {
    public final MutableLiveData<Result2<String>> messageResult = new MutableLiveData<>();

    public EmailOtpViewModel() {
        super("EmailOtpViewModel");
    }
}
