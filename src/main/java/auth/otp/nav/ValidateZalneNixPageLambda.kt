/*
 * Handles values observed by two screens, chosen by kind. Kind 0 reports the verification-code
 * page and ignores the value. Any other kind shows password rules on the account-creation screen
 * and sets a spoken description from the rules not yet met.
 */
package auth.otp.nav

import app.auth.ui2.CriteriaFormatter
import app.auth.util.ContextNames
import app.styledtext.StringsHelper
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.pin.otpauth.ValidateZalneNixFragment
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import glass.platform.android.components.container.BaseFragment

class ValidateZalneNixPageLambda(private val fragment: BaseFragment, private val kind: Int) : (Any?) -> kotlin.Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A cast that fails here throws, so kind 0 must come with a
                // ValidateZalneNixFragment.
                fragment as ValidateZalneNixFragment
                fragment.trackPage(PageEnum.verificationCodeEmail, ContextNames.accountContext, null)
            }
            else -> {
                // The list cast is unchecked, so an element of another type only throws when it is
                // read in the loop below.
                @Suppress("UNCHECKED_CAST")
                value as List<PasswordRulesEntry>
                fragment as CreateAccountFragment
                // The adapter gets the full list, met rules included; only the spoken description
                // is filtered.
                fragment.passwordRulesAdapter.submitList(value)

                // Only the rules that are not yet met are read out for accessibility.
                val unmetRules = ArrayList<PasswordRulesEntry>()
                val iterator = value.iterator()

                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.meetsStatus == RuleStatus.NOT_MET || entry.meetsStatus == RuleStatus.NONE) {
                        unmetRules.add(entry)
                    }
                }

                // The default separator is ", ". Rules [A MET, B NOT_MET, C NONE] leave [B, C] and
                // give the formatted B, then ", ", then the formatted C.
                val criteria = unmetRules.joinToString(transform = CriteriaFormatter)
                // An empty unmet list gives an empty string, so when all rules are met the text
                // without criteria is used.
                if (criteria.length == 0) {
                    fragment.binding.passwordRulesView.setAccessibilityDescForRules(StringsHelper.getString(R.string.validate_zalne_nix_page_text))
                } else {
                    fragment.binding.passwordRulesView.setAccessibilityDescForRules(StringsHelper.getFormatted(R.string.validate_zalne_nix_page_text_2, "criteria" to criteria))
                }
            }
        }
    }
}
