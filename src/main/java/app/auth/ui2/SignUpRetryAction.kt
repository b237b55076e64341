/*
 * Re-runs the controller's change-button setup each time it is invoked.
 */
package app.auth.ui2

import com.miroro.glass.auth.ui.signup.SignUpFormController

class SignUpRetryAction(
    private val holder: SignUpFormController
) : () -> Unit by {
    holder.setupChangeButton()
}
