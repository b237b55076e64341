package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment

/**
 * The password field's text watcher (EnterPasswordFragment's addTextWatcher): each change runs the
 * fragment's onForgotPasswordClick.
 */
class EnterPasswordFragmentLambda(private val fragment: EnterPasswordFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onForgotPasswordClick()
    }
}
