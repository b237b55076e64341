/*
 * Callback that reports changed identifier text to the fragment and, only when a position is
 * given, places the cursor in the fragment's second field.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.LoginFragment

internal class LoginFieldUpdater(
    private val fragment: LoginFragment,
) : Function2<String, Int?, Unit> {
    override fun invoke(text: String, cursorPosition: Int?) {
        fragment.onIdentifierChanged(text)
        cursorPosition?.let { pos ->
            fragment.getSecondField().editText.setSelection(pos)
        }
    }
}
