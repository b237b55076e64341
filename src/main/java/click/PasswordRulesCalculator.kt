/*
 * Rebuilds the password-rule checklist from the fragment's new-password field and posts it to the
 * view model's errors LiveData. Each rule in the fragment's rule set is matched against the
 * formatted field text and paired with the label resource for its rule kind. The checklist keeps
 * the rule set's order.
 */
package click

import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment
import auth.ui.handlers.EmailFormatter
import rules.RuleItem
import auth.mapper.RuleStatus
import password.validation.DigitRule
import password.validation.LengthRule
import password.validation.MixedCaseRule
import password.validation.PasswordRuleSet
import password.validation.PatternRule
import password.validation.SymbolRule

class PasswordRulesCalculator(private val fragment: EditPasswordBaseFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val value = EmailFormatter.format(fragment.rulesBinding.passwordField)
        val rules = (fragment.passwordRules as PasswordRuleSet).rules
        val showErrorState = fragment.showErrorState
        val errors = viewModel.errors
        val mappedRules = ArrayList<RuleItem>()
        for (it in rules) {
            // A full match gives MET. Otherwise the result is NOT_MET once showErrorState is set,
            // which the text watcher does on any edit, and NONE before that.
            val status = if ((it as PatternRule).pattern.matcher(value!!).matches()) RuleStatus.MET else if (
                showErrorState
            ) RuleStatus.NOT_MET else RuleStatus.NONE
            // String resource of the rule's label; rules without a label are skipped
            var stringId = 0
            if (it == LengthRule.INSTANCE) {
                stringId = R.string.password_rules_calculator_string_id_2
            } else if (it == MixedCaseRule.INSTANCE) {
                stringId = R.string.password_rules_calculator_string_id
            } else if (it == DigitRule.INSTANCE) {
                stringId = R.string.password_rules_calculator_string_id_4
            } else if (it == SymbolRule.INSTANCE) {
                stringId = R.string.password_rules_calculator_string_id_3
            }
            if (stringId != 0) {
                mappedRules.add(RuleItem(status, stringId))
            }
        }

        // postValue delivers on the main thread, so an observer gets the list later, not during
        // this call.
        errors.postValue(mappedRules)
    }
}
