package feedback;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthComponent;
import app.module3.ApiRegistry;
import app.pin.BiometricPinViewModel;
import app.result.Result2;
import auth.recovery.PinDetails;
import home.CancellationMode;

/**
 * Dialog form of PIN entry with its own cancellation mode and result stream.
 */
public final class EnterPinDialogViewModel extends BaseEnterPinViewModel {
    public CancellationMode cancellationMode = CancellationMode.Cancellable;

    public final MutableLiveData<Result2<PinDetails>> resultLiveData = new MutableLiveData<>();

    public EnterPinDialogViewModel() {
        // Requires AuthComponent to be registered before the base class is built.
        ApiRegistry.requireApi(AuthComponent.class).getAuthNavigator();
        super(new BiometricPinViewModel());
    }
}
