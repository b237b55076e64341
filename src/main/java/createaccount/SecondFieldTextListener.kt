package createaccount

import android.text.Editable
import android.text.TextWatcher
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * Checks the last name field again on every change once the form has been submitted, so its error follows
 * what is typed.
 */
class SecondFieldTextListener(private val presenter: SignUpFormController) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (presenter.submitAttempted) {
            presenter.lastNameValidator.value.validate(presenter.binding.thirdField)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
