package feedback;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthComponent;
import app.module3.ApiRegistry;
import app.pin.BiometricPinViewModel;
import app.result.Result2;
import auth.recovery.PinDetails;
import home.CancellationMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Dialog form of PIN entry with its own cancellation mode and result stream.
 */
public final class EnterPinDialogViewModel extends BaseEnterPinViewModel {
    public CancellationMode cancellationMode = CancellationMode.Cancellable;

    /** Who started this PIN flow (its PIN context's referrer). */
    public String pinFlowSource;

    public final MutableLiveData<Result2<PinDetails>> resultLiveData = new MutableLiveData<>();

    public EnterPinDialogViewModel() {
        super(newPinRepository());
    }

    /** The base class's repository, built once the auth component is known to be registered. */
    private static BiometricPinViewModel newPinRepository() {
        // Requires AuthComponent to be registered before the base class is built.
        ApiRegistry.requireApi(AuthComponent.class).getAuthNavigator();
        return new BiometricPinViewModel();
    }

    /**
     * Sends the request that sets the confirmed PIN for the feature; its results arrive in
     * resultLiveData.
     */
    public final void enroll(String featureType) {
        BuildersKt.launch(getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ObserveBiometricLambda(this, featureType).invoke(continuation));
    }
}
