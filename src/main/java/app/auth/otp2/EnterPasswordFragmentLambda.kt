package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment

/**
 * Forwards a no-argument callback to the fragment's forgot-password handler.
 */
class EnterPasswordFragmentLambda(private val fragment: EnterPasswordFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.forgotPassword()
    }
}
