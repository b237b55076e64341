package clickactions

import android.view.View
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * The create-account button of the sign-up form: a tap submits the form. [kind] is the role that
 * the screen gives the button; the form's button has the one role, submitting.
 */
class CreateAccountClickListener(private val presenter: SignUpFormController, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.submit()
    }
}
