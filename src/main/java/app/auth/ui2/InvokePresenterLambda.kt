package app.auth.ui2

import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * Submits the presenter's form when invoked.
 */
class InvokePresenterLambda(private val presenter: SignUpFormController) : Function0<Unit> {
    override fun invoke() {
        presenter.submit()
    }
}
