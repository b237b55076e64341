package rulesobservers

import androidx.lifecycle.Observer
import auth.mapper.PasswordRulesEntry
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * Shows each password rules list that the sign-up form publishes in the form's rules list;
 * [onCommitted] runs once the list is shown, when one is given.
 */
class RulesErrorHandler(
    private val presenter: SignUpFormController,
    private val onCommitted: Runnable?
) : Observer<List<PasswordRulesEntry>> {
    override fun onChanged(value: List<PasswordRulesEntry>) {
        presenter.formState?.submitList(value, onCommitted)
    }
}
