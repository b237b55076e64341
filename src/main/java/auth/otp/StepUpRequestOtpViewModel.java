/*
 * Keeps a navigation target and a wrapped message result for the OTP-request step; stateFlow is an
 * event wrapper built over stateResult, so directions set there reach observers through it.
 */
package auth.otp;

import androidx.navigation.NavDirections;

import androidx.lifecycle.MutableLiveData;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

public final class StepUpRequestOtpViewModel extends ScopedViewModel {
    public final MutableLiveData<NavDirections> stateResult = new MutableLiveData<>();
    /**
     * Must stay below stateResult: field initializers run in textual order, so stateResult would
     * still be null here otherwise.
     */
    public final EventLiveData<NavDirections> stateFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.stateResult);
    public final MutableLiveData<Result2<String>> messageResult = new MutableLiveData<>();

    public StepUpRequestOtpViewModel() {
        super("StepUpRequestOtpViewModel");
    }
}
