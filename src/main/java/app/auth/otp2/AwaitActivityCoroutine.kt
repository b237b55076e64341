/*
 * Suspends until the auth component's activity waiter reports an activity, packaged as a suspend
 * function value that runs with a coroutine scope.
 */
package app.auth.otp2

import androidx.fragment.app.Fragment
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope

class AwaitActivityCoroutine(
    val fragment: Fragment,
    val pageName: String,
    val flowName: String,
    val sourceName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activityWaiter = ApiRegistry.requireApi(AuthComponent::class.java).activityWaiter()
        // Throws if the fragment is not attached to an activity, before any waiting starts.
        fragment.requireActivity()
        activityWaiter.awaitActivity()
    }
}
