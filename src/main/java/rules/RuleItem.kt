package rules

import androidx.annotation.StringRes
import auth.mapper.RuleStatus

/**
 * One row of the password rule checklist: whether the typed password meets the rule, and the
 * string resource of the rule's label.
 */
data class RuleItem(val status: RuleStatus, @StringRes val messageId: Int)
