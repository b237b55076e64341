/*
 * Calls submit on the skip-or-change-password fragment, so it can serve as a no-argument callback.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class SkipOrChangePasswordRetryLambda(
    private val fragment: ForgotSkipOrChangePasswordFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.submit()
    }
}
