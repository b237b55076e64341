/*
 * Function object that, when invoked, makes the sign-in component open its web URL.
 */
package app.auth.otp2

class ControllerFinishStep(private val receiver: SignInComponent) : () -> Unit {
    override fun invoke() {
        receiver.openWebUrl()
    }
}
