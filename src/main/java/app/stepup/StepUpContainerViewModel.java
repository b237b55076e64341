package app.stepup;

import lifecycle.EventLiveDataFactory;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthComponent;
import app.auth3.ChallengeResult;
import app.module3.ApiRegistry;
import app.viewmodel.ScopedViewModel;

import com.miroro.glass.auth.domain.rest.StepUpChallenge;

/**
 * A view model for a step up container.
 */
public final class StepUpContainerViewModel extends ScopedViewModel {

    /**
     * The live data for the challenge.
     */
    public final MutableLiveData<StepUpChallenge> challenge = new MutableLiveData<>();

    /**
     * The live data for the pending challenge.
     */
    public final MutableLiveData<StepUpChallenge> pendingChallenge = new MutableLiveData<>();

    /**
     * The live data for the submitting state.
     */
    public final MutableLiveData<Boolean> submitting = new MutableLiveData<>();

    /**
     * Registers the auth component before any challenge state is used.
     */
    public StepUpContainerViewModel() {
        super("StepUpContainerVewModel");
        ApiRegistry.requireApi(AuthComponent.class).initialize();
        // The event wrapper is built around a fresh live data that is not kept in any field.
        EventLiveDataFactory.createEventLiveData(new MutableLiveData<>());
    }

    /**
     * A step reports its challenge's result: the step-up is done, so no challenge is pending any more (the
     * container, shown again, opens no step) and the container returns to its client (submitting).
     */
    public final void challengeResult(ChallengeResult result) {
        pendingChallenge.postValue(null);
        submitting.postValue(true);
    }
}
