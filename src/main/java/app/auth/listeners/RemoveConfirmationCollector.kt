/*
 * Watches the error-state flow of the registered PhoneCollectorState API while a
 * remove-confirmation fragment is shown. On a signed-in state it tells the fragment the removal is
 * confirmed and cancels the fragment's coroutine scope, if it has one. launchRemoveConfirmation
 * runs this in the fragment's lifecycle scope.
 */
package app.auth.listeners

import app.auth.nav.PhoneCollectorState
import app.auth3.AuthState
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.passkey.PasskeyRemoveConfirmationFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RemoveConfirmationCollector(private val fragment: PasskeyRemoveConfirmationFragment) {
    suspend fun collectState() {
        val phoneCollectorState = ApiRegistry.requireApi(PhoneCollectorState::class.java)
        val errorState = phoneCollectorState.observeErrorState()
        // collectLatest drops handling of an older state when a newer one arrives, and states
        // other than signed-in are ignored.
        errorState.collectLatest { state ->
            when (state) {
                AuthState.AuthStateSignedIn -> {
                    fragment.handleRemoveConfirmed(true)
                    fragment.coroutineScope?.cancel(null)
                }
                else -> {}
            }
        }
    }
}

/**
 * Starts the [RemoveConfirmationCollector] of [fragment] in the fragment's lifecycle scope; the
 * returned job is what the next tap cancels.
 */
fun launchRemoveConfirmation(fragment: PasskeyRemoveConfirmationFragment): Job =
    fragment.lifecycleScope.launch { RemoveConfirmationCollector(fragment).collectState() }
