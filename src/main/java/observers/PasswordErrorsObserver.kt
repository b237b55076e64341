package observers

import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment
import rules.RuleItem

/**
 * Observer of the edit-password screen's rule checklist (the view model's errors): each new list is shown
 * in the screen's rule adapter. [kind] 1 is the new-password checklist, the one list the screen observes.
 */
class PasswordErrorsObserver(
    private val fragment: EditPasswordBaseFragment,
    val kind: Int,
) : (List<RuleItem>) -> Unit {
    override fun invoke(rules: List<RuleItem>) {
        fragment.ruleAdapter?.submitList(rules)
    }
}
