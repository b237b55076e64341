package app.push2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import registration.PreferenceStore

private fun RegistrationResetLambda(): suspend CoroutineScope.() -> Unit = {
    PreferenceStore.setUserRegistered(isRegistered = false)
}

/**
 * The registered flag is cleared inside NonCancellable rather than on the caller's dispatcher.
 */
fun RegistrationAwaitLambda(): suspend CoroutineScope.() -> Unit = {
    // Clears the registered flag on the NonCancellable context.
    withContext(NonCancellable, RegistrationResetLambda())
}
