/*
 * A no-argument callback that calls the fragment's onMainButtonClick each time it runs.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment

/** Invokes SignInOrCreatePasswordFragment's main-button (submit) action. */
class SignInOrCreatePasswordRetryAction(val fragment: SignInOrCreatePasswordFragment) :
    () -> Unit {
    @Override
    override fun invoke() {
        fragment.onMainButtonClick()
    }
}
