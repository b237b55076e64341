/*
 * Asks the owner's repository to refresh its UI state, but only when the PIN state shows that
 * biometrics were provided with the PIN.
 */
package feedback

import app.pin.BiometricPinViewModel
import app.pin.PinState

class BiometricCheckLambda(private val owner: VerifyPinViewModel) {
    suspend fun invoke() {
        val repository: BiometricPinViewModel = owner.repository
        val pinState = repository.pinState
        if (pinState == PinState.PIN_WITH_BIOMETRICS_PROVIDED) {
            repository.updateUiState()
        }
    }
}
