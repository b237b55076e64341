package observers

import app.navigation10.MultiActionLambda
import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment
import rules.RuleItem

/**
 * Observer of the edit-password screen's rule checklist (the view model's errors), under the name
 * that the screen gives it: [MultiActionLambda] of the same kind runs, which shows each new list in
 * the screen's rule adapter and records whether every rule is met (kind 1, the new-password checklist).
 */
class PasswordErrorsObserver(
    private val fragment: EditPasswordBaseFragment,
    val kind: Int,
) : (List<RuleItem>) -> Unit {
    override fun invoke(rules: List<RuleItem>) {
        MultiActionLambda(fragment, kind).invoke(rules)
    }
}
