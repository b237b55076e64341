/*
 * When invoked, runs the passcode view's onComplete callback if one is set.
 */
package auth.passcode

import com.miroro.glass.auth.ui.views.PasscodeView

internal class PasscodeCallbackInvoker(private val passcodeView: PasscodeView) : () -> Unit {

    override fun invoke() {
        passcodeView.onComplete?.invoke()
    }
}
