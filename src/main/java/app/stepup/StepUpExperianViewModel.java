package app.stepup;

import androidx.lifecycle.MutableLiveData;

import com.miroro.glass.auth.domain.rest.AuthError;
import com.miroro.glass.auth.domain.rest.MelleRoFailure;
import com.miroro.glass.auth.service.wire.GetQuestionsResponse;
import com.miroro.glass.auth.service.wire.StepUpResponse;

import app.auth2.AuthComponent;
import app.auth3.ChallengeResult;
import app.auth3.ChallengeType;
import app.module3.ApiRegistry;
import app.result.ApiError;
import app.result.Result2;
import app.viewmodel.ScopedViewModel;

/**
 * A view model for step up Experian.
 */
public final class StepUpExperianViewModel extends ScopedViewModel {

    /**
     * The live data for the step up result.
     */
    public final MutableLiveData<Result2<StepUpResponse>> stepUpResult = new MutableLiveData<>();

    /**
     * The live data for the questions result.
     */
    public final MutableLiveData<Result2<GetQuestionsResponse>> questionsResult = new MutableLiveData<>();

    /**
     * The live data for the loading state.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * The live data for the completed state.
     */
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();

    /**
     * The refusal of the last request: its message, or null where it gave none.
     */
    public final MutableLiveData<String> refusal = new MutableLiveData<>();

    /**
     * The current question token.
     */
    public String questionToken;

    /**
     * The auth component is initialized on construction, so each new instance triggers it again.
     */
    public StepUpExperianViewModel() {
        super("StepUpExperianViewModel");
        ApiRegistry.requireApi(AuthComponent.class).initialize();
    }

    /**
     * Builds a KBA challenge failure from the given error.
     * @param result The error to convert.
     */
    public final void handleResult(ApiError result) {
        // Every failure built here is tagged as a KBA challenge.
        ChallengeType challengeType = ChallengeType.KBA;
        ChallengeResult failure;
        if (result instanceof MelleRoFailure.StepUpFailure) {
            MelleRoFailure.StepUpFailure stepUpFailure = (MelleRoFailure.StepUpFailure) result;
            // A step-up failure carries its own details, which are copied into the failure result.
            failure = new ChallengeResult.Failure(challengeType, stepUpFailure.getCode(), stepUpFailure.getMessage(), stepUpFailure.getAlertType(), stepUpFailure.getExperianResultCode(), stepUpFailure.getExperianResultDescription());
        } else if (result instanceof AuthError) {
            // A plain auth error carries its message; any other error only the challenge type.
            failure = new ChallengeResult.Failure(challengeType, null, result.getMessage(), null, null, null);
        } else {
            failure = new ChallengeResult.Failure(challengeType, null, null, null, null, null);
        }
        setChallengeStatus(failure);
    }

    /**
     * Reports the outcome of the KBA challenge: correct answers end the step-up, so the step goes back to its client
     * (completed); a refusal stays on the step and shows its word (refusal).
     */
    public final void setChallengeStatus(ChallengeResult status) {
        if (status instanceof ChallengeResult.Success) completed.postValue(true);
        else if (status instanceof ChallengeResult.Failure) refusal.postValue(((ChallengeResult.Failure) status).getMessage());
    }
}
