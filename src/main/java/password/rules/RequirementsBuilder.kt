/*
 * Turns a list of validation rules and a password into display entries, each pairing a rule status
 * with a localized label. Only four known validator instances produce entries, and they appear in
 * the order the rules arrive.
 */
package password.rules

import app.styledtext.StringsHelper
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import validation.input.PasswordCaseValidator
import validation.input.PasswordDigitValidator
import validation.input.PasswordSymbolValidator
import validation.input.PasswordValidator
import validation.input.ValidationRule

object RequirementsBuilder {
    @JvmStatic
    fun buildRequirements(
        rules: List<ValidationRule>,
        pass: String,
        isSubmitClicked: Boolean
    ): ArrayList<PasswordRulesEntry> {
        val result: ArrayList<PasswordRulesEntry> = ArrayList<PasswordRulesEntry>()
        for (rule in rules) {
            // A passing rule is MET; a failing one is NOT_MET only after submit and NONE before,
            // so unmet rules stay neutral while the user is typing.
            val status: RuleStatus = if (rule.validate(pass)) RuleStatus.MET
            else (if (isSubmitClicked) RuleStatus.NOT_MET else RuleStatus.NONE)
            val labelRes: Int
            // Each rule is matched by equality against a validator's shared instance, so any other
            // rule object falls through to 0.
            labelRes = if (rule == PasswordCaseValidator.instance) {
                R.string.pwd_uppercase
            } else if (rule == PasswordValidator.instance) {
                R.string.pwd_characters
            } else if (rule == PasswordSymbolValidator.instance) {
                R.string.pwd_symbols
            } else if (rule == PasswordDigitValidator.instance) {
                R.string.pwd_digit
            } else {
                // rules without a label are not listed
                0
            }
            if (labelRes != 0) result.add(PasswordRulesEntry(status, StringsHelper.getString(labelRes)))
        }

        return result
    }
}
