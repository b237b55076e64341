package feedback;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import app.auth2.AuthComponent;
import app.auth3.OperationResult;
import app.auth3.PinOperation;
import app.module3.ApiRegistry;
import app.pin.BiometricPinViewModel;
import app.result.ApiError;
import app.result.Result2;
import auth.recovery.PinDetails;
import home.CancellationMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.miroro.glass.auth.R;
import com.miroro.glass.auth.domain.rest.AuthError;
import com.miroro.glass.auth.domain.rest.PinFailure;

/**
 * Full-screen PIN entry; it can be cancelled unless cancellationMode is changed.
 */
public final class EnterPinViewModel extends BaseEnterPinViewModel {
    public CancellationMode cancellationMode = CancellationMode.Cancellable;

    /** The id of the PIN request this flow serves (its PIN context's reference id). */
    public String pinRequestId;

    public final MutableLiveData<Result2<PinDetails>> resultLiveData = new MutableLiveData<>();

    public EnterPinViewModel() {
        super(newPinRepository());
    }

    /** The base class's repository, built once the auth component is known to be registered. */
    private static BiometricPinViewModel newPinRepository() {
        // Requires AuthComponent to be registered before the base class is built, so construction
        // fails early when it is absent.
        ApiRegistry.requireApi(AuthComponent.class).getAuthNavigator();
        return new BiometricPinViewModel();
    }

    /**
     * The Failure built depends on the error type: a PinFailure has no status, an AuthError and
     * everything else take the defaults (the compiled default masks 6 and 14). It is reported
     * through the auth component, which closes the flow.
     */
    public final void handleFailure(ApiError apiError) {
        PinOperation operation = PinOperation.CREATE;
        OperationResult failure;
        if (apiError instanceof PinFailure) {
            failure = new OperationResult.Failure(operation, null, null, null);
        } else if (apiError instanceof AuthError) {
            failure = new OperationResult.Failure(operation, 0, null, null);
        } else {
            failure = new OperationResult.Failure(operation, 0, null, null);
        }
        postOperationResult(failure);
    }

    /**
     * The landing screen shows again (first, or when the flow goes back to it): a new PIN is
     * entered from scratch, so the earlier entry and the PIN of an earlier attempt are dropped.
     */
    public final void onPinLandingShown() {
        this.pinInput = "";
        this.pin = null;
    }

    /**
     * Sends the create request for the confirmed PIN; its results arrive in resultLiveData.
     */
    public final void observePin(String featureType) {
        BuildersKt.launch(getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ObservePinLambda(this, featureType).invoke(continuation));
    }

    /**
     * The PIN was created: the success screen follows, holding the new PIN for its biometric step.
     */
    public final void onPinCreated(PinDetails details) {
        String created = details != null ? details.getPin() : null;
        this.pin = created != null ? created : this.pinInput;
        this.pinLiveData.setValue(new ActionOnlyNavDirections(R.id.createPinSuccessFragment));
    }
}
