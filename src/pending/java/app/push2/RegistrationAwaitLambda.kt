package app.push2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.F0_2
import kotlinx.coroutines.withContext
import registration.PreferenceStore

private fun RegistrationResetLambda(): suspend CoroutineScope.() -> Unit = {
    PreferenceStore.setUserRegistered(isUserRegistered = false)
}

/**
 * The registered flag is cleared inside F0_2.f rather than on the caller's dispatcher.
 */
fun RegistrationAwaitLambda(): suspend CoroutineScope.() -> Unit = {
    // Clears the registered flag on the F0_2.f context.
    withContext(F0_2.f, RegistrationResetLambda())
}
