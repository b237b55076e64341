/*
 * Same action as ControllerFinishStep: invoking it calls openWebUrl on the held sign-in component.
 */
package app.auth.otp2

class ControllerFinishStepAlt(private val receiver: SignInComponent) : () -> Unit {
    override fun invoke() {
        receiver.openWebUrl()
    }
}
