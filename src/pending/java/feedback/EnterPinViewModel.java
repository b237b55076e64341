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
        // Requires AuthComponent to be registered before the base class is built, so construction
        // fails early when it is absent.
        ApiRegistry.requireApi(AuthComponent.class).getAuthNavigator();
        super(new BiometricPinViewModel());
    }

    /**
     * The Failure built depends on the error type: PinFailure, AuthError, and everything else each
     * build a different one.
     */
    public final void handleFailure(ApiError apiError) {
        PinOperation operation = PinOperation.CREATE;
        if (apiError instanceof PinFailure) {
            new OperationResult.Failure(operation, null, null, null);
        } else if (apiError instanceof AuthError) {
            new OperationResult.Failure(operation, null, 6);
        } else {
            new OperationResult.Failure(operation, null, 14);
        }
        throw null;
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
