package app.pin

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.auth2.AuthComponent
import app.auth2.AuthPlatform
import app.auth3.LoginState
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.pin.PinRequestType.*
import app.pin.PinState.*
import app.seller.state.FlagProvider
import home.ScreenViewModel
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import datastore.CallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Drives the PIN screen's biometric setup from a stored per-user state and reports each step to
 * the view as a one-shot request.
 */
class BiometricPinViewModel {
    val viewEvents = MutableLiveData<PinRequestType>()
    val eventsLazy: EventLiveData<PinRequestType> = EventLiveDataFactory.createEventLiveData(viewEvents)

    val biometricsSupported: Boolean = provide().isBiometricsSupported()
    val accountRepository: FlagProvider = ApiRegistry.requireApi(AuthComponent::class.java).getRouter()
    var permissionGranted: Boolean = false

    /** Whether the biometric steps are on: the biometric permission is granted ([permissionGranted]). */
    var enabled: Boolean
        get() = permissionGranted
        set(value) { permissionGranted = value }

    /** Whether the biometrics are ready for the PIN: the permission is granted ([permissionGranted]). */
    var isReady: Boolean
        get() = permissionGranted
        set(value) { permissionGranted = value }
    var pinState: PinState = PinState.ACCESSING_FIRST_TIME
    var pin: String = ""

    fun updateUiState() {
        // Missing permission or hardware support overrides any loaded state, so the icon is hidden
        // even for users who opted in earlier.
        if (!permissionGranted || !biometricsSupported) {
            pinState = PinState.BIOMETRICS_NOT_SUPPORTED
        }

        // Tracked after the override, so analytics sees the state the screen actually shows.
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            AsyncEvent("pinState", "status" to pinState.name)
        )

        when (pinState) {
            ACCESSING_FIRST_TIME -> viewEvents.postValue(HIDE_BIOMETRICS_ICON)
            PERMISSION_REQUIRED -> viewEvents.postValue(SHOW_PERMISSION_PROMPT)
            PERMISSION_PROVIDED -> viewEvents.postValue(SHOW_ENCRYPTION_PROMPT)
            BIOMETRICS_NOT_SUPPORTED -> viewEvents.postValue(HIDE_BIOMETRICS_ICON)
            PIN_WITH_BIOMETRICS_DENIED -> viewEvents.postValue(SHOW_ENTER_PIN_TOAST)
            PIN_WITH_BIOMETRICS_PROVIDED -> viewEvents.postValue(HIDE_BIOMETRICS_ICON)
            FINGERPRINT_DECRYPTION_FAILED -> viewEvents.postValue(SHOW_DECRYPTION_PROMPT)
            else -> {}
        }
    }

    /** Takes the current step again: its request goes to the view once more. */
    fun retry() = updateUiState()

    /** Starts [loadPinState] in [scope] on [context], for the view models that own this repository. */
    fun loadPinStateIn(scope: CoroutineScope, context: CoroutineContext): Job = scope.launch(context) { loadPinState() }

    suspend fun loadPinState() {
        val currentCustomer = ApiRegistry.requireApi(ScreenViewModel::class.java).currentItem
        val email = (currentCustomer as? LoginState.LoggedIn)?.email

        // The state is stored by ordinal under a key specific to the signed-in user.
        pinState = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(AuthPlatform.DEFAULT)
            .getInt("${email}_setting", ACCESSING_FIRST_TIME.ordinal)
            .let { PinState.values()[it] }
    }

    /**
     * Each granted result moves one step along the setup flow and then refreshes the UI; a denied
     * or unsupported result ends the flow at once.
     */
    fun onPermissionResult() {
        if (!permissionGranted || !biometricsSupported) {
            pinState = PinState.BIOMETRICS_NOT_SUPPORTED
            viewEvents.postValue(VERIFY_FINISH)
            return
        }

        pinState = when (pinState) {
            ACCESSING_FIRST_TIME -> PinState.PERMISSION_REQUIRED
            PERMISSION_REQUIRED -> PinState.PERMISSION_PROVIDED
            // The last step ends the flow without a UI refresh.
            PERMISSION_PROVIDED -> {
                viewEvents.postValue(VERIFY_FINISH)
                return
            }
            PIN_WITH_BIOMETRICS_DENIED -> PinState.PERMISSION_REQUIRED
            PIN_WITH_BIOMETRICS_PROVIDED -> PinState.PERMISSION_PROVIDED
            BIOMETRICS_NOT_SUPPORTED -> PinState.PERMISSION_REQUIRED
            else -> {
                if (pin.isNotEmpty()) {
                    viewEvents.postValue(VERIFY_FINISH)
                }
                return
            }
        }
        updateUiState()
    }

    /**
     * The state is saved before the flow ends, so the choice survives the next load.
     */
    suspend fun onBiometricsDenied() {
        pinState = PIN_WITH_BIOMETRICS_DENIED
        savePinState()
        accountRepository.refresh()
        viewEvents.postValue(VERIFY_FINISH)
    }

    /** The user declines the biometrics for the PIN ([onBiometricsDenied]). */
    suspend fun declineBiometrics() = onBiometricsDenied()

    /** The biometric step is cancelled (its permission sheet closed): it ends as declined ([onBiometricsDenied]). */
    suspend fun cancel() = onBiometricsDenied()

    /** The PIN is now kept encrypted with the user's biometrics, so it is accessed with them (onBiometricsProvided). */
    suspend fun accessEncryptedPin() = onBiometricsProvided()

    suspend fun onBiometricsProvided() {
        pinState = PIN_WITH_BIOMETRICS_PROVIDED
        savePinState()
        viewEvents.postValue(VERIFY_FINISH)
    }

    /**
     * Uses the same key as loadPinState, so the next load reads back this ordinal.
     */
    suspend fun savePinState() {
        val currentCustomer = ApiRegistry.requireApi(ScreenViewModel::class.java).currentItem
        val email = (currentCustomer as? LoginState.LoggedIn)?.email

        ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(AuthPlatform.DEFAULT)
            .edit()
            .putInt("${email}_setting", pinState.ordinal)
            .apply()
    }
}
