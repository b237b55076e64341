/*
 * Collects login events from the platform ScreenViewModel API: a logout hides the fragment's view
 * and calls onLoggedOut, and a login shows it. A login after a non-logged-in state calls
 * onLoggedInChanged(true) at once if the fragment is resumed, or else sets the pending-update flag
 * on the shared state. A login after a login calls onLoggedInChanged(false). observe suspends for
 * as long as the flow is collected.
 */
package app.seller.menu

import android.view.View
import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import app.auth3.LoginState
import home.ScreenViewModel

class FragmentVisibilityObserver(
    private val fragment: Fragment,
    private val onLoggedOut: () -> Unit,
    private val authState: CalviTraState,
    private val onLoggedInChanged: (Boolean) -> Unit
) {
    suspend fun observe() {
        ApiRegistry.getPlatformApi(ScreenViewModel::class.java).events.collect {
            when (it) {
                is LoginState.LoggedOut -> {
                    fragment.view?.visibility = View.GONE
                    onLoggedOut()
                }
                is LoginState.LoggedIn -> {
                    fragment.view?.visibility = View.VISIBLE
                    val wasLoggedIn = authState.authResult is LoginState.LoggedIn
                    if (!wasLoggedIn) {
                        if (fragment.isResumed) {
                            onLoggedInChanged(true)
                        } else {
                            authState.hasPendingUpdate = true
                        }
                    } else {
                        onLoggedInChanged(false)
                    }
                }
            }
            // Every event is stored, so the next login compares against this one.
            authState.authResult = it
        }
    }
}
