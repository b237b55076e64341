/*
 * Turns a rule item into the text of its message resource.
 */
package click

import rules.RuleItem
import app.styledtext.StringsHelper

object RuleItemMapper : (RuleItem) -> String {
    override fun invoke(ruleItem: RuleItem): String = StringsHelper.getString(ruleItem.messageId)
}
