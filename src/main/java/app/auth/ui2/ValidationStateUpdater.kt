/*
 * Rebuilds the sign-up password requirement entries and posts them to the view model's
 * mutableErrors. It runs the password field through EmailFormatter and takes the rules of the
 * controller's legal validator. It hands both, with the controller's submitAttempted flag, to
 * RequirementsBuilder.buildRequirements.
 */
package app.auth.ui2

import app.signup.PasswordRequirementContent
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import auth.ui.handlers.EmailFormatter
import com.miroro.glass.auth.ui.signup.SignUpFormController
import password.rules.RequirementsBuilder

class ValidationStateUpdater(val host: SignUpFormController) : () -> Unit {
    // Always null here, so invoke() rebuilds the requirements from the rules.
    val ruleList: List<PasswordRequirementContent>? = null

    override fun invoke() {
        val ruleList = ruleList
        if (ruleList != null) {
            val viewModel = host.signUpViewModel
            val email = EmailFormatter.format(host.getPasswordBinding().passwordField)
            val legal = host.legalValidator
            val rules = legal!!.rules
            val zipped = rules.zip(ruleList)
            val entries: MutableList<PasswordRulesEntry> = ArrayList()
            for (pair in zipped) {
                pair.first.validate(email)
                pair.second.javaClass
                entries.add(PasswordRulesEntry(RuleStatus.MET, pair.second.requirement as String))
            }
            viewModel.mutableErrors.setValue(entries)
        } else {
            val viewModel = host.signUpViewModel
            val email = EmailFormatter.format(host.getPasswordBinding().passwordField)
            val legal = host.legalValidator
            // The !! throws NullPointerException when legalValidator is null, so this callback
            // must only run once the controller has one.
            val rules = legal!!.rules
            val submitAttempted = host.submitAttempted
            viewModel.mutableErrors.setValue(RequirementsBuilder.buildRequirements(rules, email, submitAttempted))
        }
    }
}
