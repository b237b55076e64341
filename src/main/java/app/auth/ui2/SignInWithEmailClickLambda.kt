/*
 * On click, records a "signInWithEmail" event for the create-account fragment with
 * CreateAccountEventParams. It then opens the sign-up bottom sheet with the email field's text and
 * LoginFlowState.NONE.
 */
package app.auth.ui2

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.navigation5.LoginFlowState
import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.CreateAccountEventParams
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class SignInWithEmailClickLambda(private val fragment: CreateAccountFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, "signInWithEmail", CreateAccountEventParams(fragment))
        // The email is read at click time, so the sheet receives whatever has been typed by then.
        fragment.openSignUpBottomSheet(AccessibilityHelpers.getText(fragment.binding.email), LoginFlowState.NONE)
    }
}
