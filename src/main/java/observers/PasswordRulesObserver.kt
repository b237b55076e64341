package observers

import androidx.lifecycle.Observer
import auth.mapper.PasswordRulesEntry
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * Shows each published password rules list in the create-account form's rules view.
 */
class PasswordRulesObserver(private val fragment: CreateAccountFragment) : Observer<List<PasswordRulesEntry>> {
    override fun onChanged(value: List<PasswordRulesEntry>) {
        fragment.passwordRulesAdapter.submitList(value)
    }
}
