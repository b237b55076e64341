package feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthComponent
import home.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.auth3.AuthOperationType
import app.auth3.LoginState
import app.pin.BiometricPinViewModel
import auth.recovery.PinDetails
import app.module3.ApiRegistry
import app.result.Result2
import app.di.service.ServiceLocatorKt.provide
import app.viewmodel.ScopedViewModel

class VerifyPinViewModel : ScopedViewModel("VerifyPinViewModel") {
    val repository: BiometricPinViewModel
    val pins: ArrayList<String>
    val pinState: MutableLiveData<Result2<PinDetails>>
    val resultState: MutableLiveData<LoginState>

    init {
        val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
        authComponent.getAuthNavigator()

        // Assigned before the launches below, which read these properties.
        this.repository = BiometricPinViewModel()
        this.pins = ArrayList()
        this.pinState = MutableLiveData()
        MutableLiveData<Any?>()

        val authOperationType = AuthOperationType.CREATE
        this.resultState = MutableLiveData()

        val scope = this.scope
        val dispatcher = Dispatchers.IO
        // Starts loading the pin state as soon as the view model exists, without waiting for a
        // caller.
        scope.launch(dispatcher) {
            repository.loadPinState()
        }

        val provider = provide()
        // The event subscription exists only while the feature flag is on at construction;
        // enabling it later has no effect.
        if (provider.isFeatureEnabled()) {
            val scope2 = this.scope
            scope2.launch(dispatcher) {
                // Runs for as long as the scope lives, copying every login state into the result
                // state.
                ApiRegistry.getPlatformApi(ScreenViewModel::class.java).getEvents().collect(object : FlowCollector<LoginState> {
                    override suspend fun emit(value: LoginState) {
                        resultState.postValue(value)
                    }
                })
            }
        }
    }

    /**
     * Launched on the scope's default dispatcher, unlike the init launches that pass one
     * explicitly.
     */
    fun verifyPin() {
        val scope = this.scope
        scope.launch {
            repository.onBiometricsDenied()
        }
    }

    /** Refreshes what the screen shows from the repository's current PIN state. */
    fun reset() {
        scope.launch { ResetLambda(this@VerifyPinViewModel).invoke() }
    }

    /** Moves the repository one step along the biometric setup, as a permission answer does. */
    fun clear() {
        scope.launch { ClearLambda(this@VerifyPinViewModel).invoke() }
    }

    /** Shows the biometric option again when the user had already set it up. */
    fun checkForBiometricPin() {
        scope.launch { BiometricCheckLambda(this@VerifyPinViewModel).invoke() }
    }

    /** The results of the verify requests. */
    fun getVerifyResponse(): LiveData<Result2<PinDetails>> = pinState

    /** Keeps the PIN the user entered for the next verify request. */
    fun onPinEntered(pin: String) {
        pins.clear()
        pins.add(pin)
    }

    /** Sends the verify request for the feature; its results arrive in [getVerifyResponse]. */
    fun handleVerifyPin(featureType: String) {
        scope.launch(Dispatchers.IO) { ObserveUpdatesLambda(this@VerifyPinViewModel, featureType).invoke(this) }
    }

    /**
     * Makes the same repository call as a first verification.
     */
    fun retryVerifyPin() {
        val scope = this.scope
        scope.launch {
            repository.onBiometricsDenied()
        }
    }
}
