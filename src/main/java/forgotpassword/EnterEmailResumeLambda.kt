/*
 * Calls submitEmail on the enter-email fragment, so it can serve as a no-argument callback.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotEnterEmailFragment

internal class EnterEmailResumeLambda(
    private val fragment: ForgotEnterEmailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.submitEmail()
    }
}
