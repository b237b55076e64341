/*
 * Base view model for PIN screens. It keeps the typed input and the pin to submit, and exposes
 * navigation, loading and event LiveData to the screens. Pin state changes and biometric retries
 * are forwarded to a BiometricPinViewModel. Construction starts loading the stored pin state on
 * the IO dispatcher. Submitting either hands the pin to that repository or, when there is no pin,
 * posts a success result through the auth component and sets isLoading to true.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthComponent;
import app.auth3.OperationResult;
import app.module3.ApiRegistry;
import app.auth3.PinOperation;
import app.pin.BiometricPinViewModel;
import app.pin.PinRequestType;
import app.pin.PinState;
import app.viewmodel.ScopedViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import androidx.navigation.NavDirections;

public class BaseEnterPinViewModel extends ScopedViewModel {

    /**
     * The pin to submit; it is null by default, and submitPin treats null as the no-pin case.
     */
    public String pin;

    public final BiometricPinViewModel pinRepository;

    /**
     * Text typed so far; it starts as an empty string rather than null.
     */
    public String pinInput;

    public final EventLiveData<PinRequestType> stateFlow;

    public final MutableLiveData<NavDirections> pinLiveData;

    public final EventLiveData<NavDirections> pinFlow;

    public final MutableLiveData<Boolean> isLoading;

    public BaseEnterPinViewModel(BiometricPinViewModel biometricPinViewModel) {
        super("BaseEnterPinViewModel");
        this.pinRepository = biometricPinViewModel;
        // Loading of the stored pin state is launched in this view model's scope on the IO
        // dispatcher, off the main thread, before the other fields are set.
        biometricPinViewModel.loadPinStateIn(getScope(), Dispatchers.getIO());
        this.pinInput = "";
        this.pinLiveData = new MutableLiveData<>();
        // pinLiveData must be assigned on the line above, since it is handed to the factory here;
        // in the reverse order the factory would receive null.
        this.pinFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(this.pinLiveData);
        this.isLoading = new MutableLiveData<>();
        // stateFlow comes from the repository's getEventsLazy, so its events come from the
        // repository.
        this.stateFlow = biometricPinViewModel.getEventsLazy();
    }

    /**
     * Sets the state to ACCESSING_FIRST_TIME before saving it. Following the coroutine convention,
     * it returns COROUTINE_SUSPENDED while the save is suspended and Unit once the save has
     * completed.
     */
    public final Object accessFirstTime(Continuation<? super Unit> continuation) {
        BiometricPinViewModel biometricPinViewModel = this.pinRepository;
        biometricPinViewModel.getClass();
        biometricPinViewModel.setPinState(PinState.ACCESSING_FIRST_TIME);
        Object savePinState = biometricPinViewModel.savePinState(continuation);
        return savePinState == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? savePinState : Unit.INSTANCE;
    }

    public final Object retryPin(Continuation<? super Unit> continuation) {
        // Forwards to the repository's onBiometricsDenied and passes the suspended marker through
        // unchanged; validatePin makes the same call.
        Object onBiometricsDenied = this.pinRepository.onBiometricsDenied(continuation);
        return onBiometricsDenied == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? onBiometricsDenied : Unit.INSTANCE;
    }

    /**
     * Copies the current pin into the repository before onPermissionResult, which runs with that
     * pin already set; with no pin, the operation is reported as succeeded without one and the
     * flow closes.
     */
    public final Unit submitPin() {
        return submitPin(PinOperation.CREATE);
    }

    /**
     * Always returns Unit; the local unit only records whether a pin was present, to decide
     * whether a result must be posted.
     */
    public final Unit submitPin(PinOperation operation) {
        String str = this.pin;
        Unit unit;
        if (str != null) {
            BiometricPinViewModel biometricPinViewModel = this.pinRepository;
            biometricPinViewModel.setPin(str);
            biometricPinViewModel.onPermissionResult();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // Reached only when pin is null, so the Success carries a null pin; for example,
            // submitPin() with no pin posts Success(CREATE, null), then isLoading becomes true.
            postOperationResult(new OperationResult.Success(operation, this.pin));
        }
        return Unit.INSTANCE;
    }

    public final Object validatePin(Continuation<? super Unit> continuation) {
        Object onBiometricsDenied = this.pinRepository.onBiometricsDenied(continuation);
        return onBiometricsDenied == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? onBiometricsDenied : Unit.INSTANCE;
    }

    /**
     * Reports the PIN operation's result through the auth component, then closes the flow (the
     * screens leave on a true isLoading, in the way the flow was launched).
     */
    public final void postOperationResult(OperationResult result) {
        ApiRegistry.requireApi(AuthComponent.class).postPinResult(result);
        // postValue rather than setValue lets this run from a background coroutine; observers
        // receive the value on the main thread.
        this.isLoading.postValue(true);
    }
}
