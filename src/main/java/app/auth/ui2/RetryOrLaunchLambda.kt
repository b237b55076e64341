/*
 * Wraps one of two actions, chosen by which public constructor built it. One retries the sign-up
 * form; the other launches a RegistrationAwaitLambda coroutine on a push notification registrar.
 */
package app.auth.ui2

import app.push2.PushNotificationRegistrar
import app.push2.RegistrationAwaitLambda
import app.signup.SignUpContentData
import com.miroro.glass.auth.ui.signup.SignUpFormController
import kotlinx.coroutines.launch

class RetryOrLaunchLambda private constructor(
    private val arity: Int,
    private val presenter: Any
) : Function0<Unit> {

    constructor(presenter: SignUpFormController, content: SignUpContentData) : this(0, presenter)

    constructor(registrar: PushNotificationRegistrar) : this(1, registrar)

    override fun invoke() {
        // The constructors are the only way to set arity, so arity 1 always pairs with a registrar
        // and 0 with a form controller.
        if (arity != 0) {
            (presenter as PushNotificationRegistrar).launch(block = RegistrationAwaitLambda())
            return
        }
        (presenter as SignUpFormController).retry()
    }
}
