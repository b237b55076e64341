/*
 * Invoked with no arguments, it starts the sign-in component's reset-password setup.
 */
package app.auth.otp2

class ControllerResetStep(private val receiver: SignInComponent) : () -> Unit {
    override fun invoke() {
        receiver.setupResetPassword()
    }
}
