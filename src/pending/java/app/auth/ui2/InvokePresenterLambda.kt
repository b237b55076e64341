package app.auth.ui2

import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * Runs the presenter's proceed step when invoked.
 */
class InvokePresenterLambda(private val presenter: SignUpFormController) : Function0<Unit> {
    override fun invoke() {
        presenter.proceed()
    }
}
