/*
 * Shows password rules in a RecyclerView, one TextView row per entry, with an icon, a title and a
 * spoken description chosen from the entry's status. ListAdapter diffs each submitted list with
 * RuleDiffCallback. onCreateViewHolder inflates the rule layout, and onBindViewHolder fills the
 * row from the entry at that position.
 */
package app.rules.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.TextPairBinding
import androidx.core.content.ContextCompat
import app.styledtext.StringsHelper
import auth.mapper.RuleStatus
import auth.mapper.PasswordRulesEntry
import android.view.LayoutInflater

class RuleAdapter : ListAdapter<PasswordRulesEntry, RuleAdapter.RuleViewHolder>(RuleDiffCallback()) {

    class RuleViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rule, parent, false) ?: throw NullPointerException("rootView")
        /**
         * The inflated root must be a TextView, and it is passed for both binding fields, so
         * secondText is the row view itself.
         */
        val textView = view as TextView
        return RuleViewHolder(TextPairBinding(textView, textView))
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        val rule = getItem(position)
        with(holder.binding.secondText) {
            // The icon goes in the left slot: MET shows a check, NOT_MET a close icon, and any
            // other status the filled close icon.
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    when (rule.meetsStatus) {
                        RuleStatus.MET -> R.drawable._glass_icon_check_checkicon_24
                        RuleStatus.NOT_MET -> R.drawable._glass_icon_close_closeicon_24
                        else -> R.drawable._glass_icon_close_closefilledicon_24
                    }
                ), null, null, null
            )
            context.resources

            text = rule.titleString

            // The template depends on whether the rule is MET, and the rule title fills its
            // ruleText placeholder.
            contentDescription = StringsHelper.getFormatted(
                when (rule.meetsStatus) {
                    RuleStatus.MET -> R.string.password_rule_status_loading_content_description
                    else -> R.string.password_rule_status_content_description
                }, "ruleText" to rule.titleString
            )
        }
    }

    class RuleDiffCallback : DiffUtil.ItemCallback<PasswordRulesEntry>() {

        /**
         * Identity is full equality, so if any field of an entry changes, DiffUtil treats it as a
         * different item and removes and reinserts it rather than rebinding it.
         */
        override fun areItemsTheSame(oldItem: PasswordRulesEntry, newItem: PasswordRulesEntry) = oldItem == newItem

        override fun areContentsTheSame(oldItem: PasswordRulesEntry, newItem: PasswordRulesEntry) = oldItem == newItem
    }
}
