package auth.otp;

import androidx.navigation.NavDirections;

import androidx.lifecycle.J_2;

import app.result.Result2;
import app.viewmodel.ScopedViewModel;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

/**
 * Navigation targets posted to stateResult reach observers through stateFlow, which wraps that
 * same holder as events.
 */
public final class StepUpRequestOtpViewModel extends ScopedViewModel {
    public final J_2<NavDirections> stateResult = new J_2<>();
    public final EventLiveData stateFlow = EventLiveDataFactory.createEventLiveData(this.stateResult);
    public final J_2<Result2<String>> messageResult = new J_2<>();

    public StepUpRequestOtpViewModel() {
        super("StepUpRequestOtpViewModel");
    }
}
