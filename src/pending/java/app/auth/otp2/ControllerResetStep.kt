package app.auth.otp2

/**
 * Runs the controller's reset password setup step.
 */
class ControllerResetStep(private val receiver: AuthFlowController) : () -> Unit {
    override fun invoke() {
        receiver.setupResetPassword()
    }
}
