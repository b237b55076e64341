/*
 * Receives the latest password rules, shows them in the rules list and builds an accessibility
 * description from the rules not yet satisfied. The filter keeps rules whose status is NOT_MET or
 * NONE and joins their titles with the default comma separator. The rules view then receives
 * either the password_meet_requirements string or the formatted criteria text.
 */
package forgotpassword

import app.styledtext.StringsHelper
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment
import kotlin.collections.ArrayList
import kotlin.collections.joinToString
import kotlin.to

internal class UpdateRulesLambda(
    val fragment: ForgotSkipOrChangePasswordFragment
) : (List<PasswordRulesEntry>) -> Unit {

    override fun invoke(rules: List<PasswordRulesEntry>) {
        // The adapter is set up with the rules view, before the rules are observed.
        fragment.rulesAdapter!!.submitList(rules)
        val array = rules as Iterable<PasswordRulesEntry>
        val arrayList = ArrayList<PasswordRulesEntry>()
        for (element in array) {
            val rule = element
            val it = rule
            // Rules with status NONE are treated as unmet. For example, with rules A NOT_MET, B
            // NONE and C in another status, the join gives "A, B".
            if (it.meetsStatus == RuleStatus.NOT_MET || it.meetsStatus == RuleStatus.NONE) {
                arrayList.add(rule)
            }
        }
        val joineddescription = arrayList.joinToString(transform = MessageSelectorLambda)
        // An empty join means every rule was filtered out, which includes the case of an empty
        // rules list.
        if (joineddescription.length == 0) {
            fragment.binding.newPasswordView.setAccessibilityDescForRules(StringsHelper.getString(R.string.password_meet_requirements))
        } else {
            fragment.binding.newPasswordView.setAccessibilityDescForRules(
                StringsHelper.getFormatted(
                    R.string.new_password_rules_desc,
                    "criteria" to joineddescription
                )
            )
        }
    }
}
