/*
 * Shows a list of rule items in a RecyclerView, where each row is a single TextView carrying a
 * status icon, the rule text and an accessibility description. ListAdapter compares submitted
 * lists with the given item callback. onCreateViewHolder inflates each row, and onBindViewHolder
 * fills it from the item at that position.
 */
package ruleitems.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import logging.Logger3 as Logger
import app.styledtext.getFormatted
import app.styledtext.getString
import app.ui.drawables2.ThemedDrawables
import app.view.binding.ItemRuleBinding
import auth.mapper.RuleStatus
import rules.RuleItem

class RuleAdapter(diffCallback: DiffUtil.ItemCallback<RuleItem>) :
    ListAdapter<RuleItem, RecyclerView.ViewHolder>(diffCallback) {

    class RuleViewHolder(val binding: ItemRuleBinding) :
        RecyclerView.ViewHolder(binding.label)

    /**
     * Identity and contents both use equals, so an item whose data changes is treated as one item
     * removed and another inserted rather than changed in place.
     */
    class RuleDiffCallback : DiffUtil.ItemCallback<RuleItem>() {
        override fun areItemsTheSame(oldItem: RuleItem, newItem: RuleItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RuleItem, newItem: RuleItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_rule, parent, false)
            ?: throw NullPointerException("rootView")
        // The item_rule layout's root must itself be the TextView. The same view is passed as both
        // binding fields, so card and label refer to one view.
        val textView = rootView as TextView
        val binding = ItemRuleBinding(textView, textView)
        return RuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        Logger.log("recyclerview:", item.status.toString(), null)
        // This cast holds because onCreateViewHolder only ever creates RuleViewHolder instances.
        val b = (holder as RuleViewHolder).binding
        // Only met and unmet rules get a visible icon; every other status uses a transparent icon so
        // the text keeps the same indent.
        b.card.setCompoundDrawablesWithIntrinsicBounds(
            when (item.status) {
                RuleStatus.MET -> ThemedDrawables.checkGreenIcon
                RuleStatus.NOT_MET -> ThemedDrawables.closeRedIcon
                else -> ThemedDrawables.transparentIcon
            }.getIconDrawable(b.label.context), null, null, null
        )
        val resources = b.label.context.resources
        // The text resolved from the item's messageId is used both as the visible text and as the
        // ruleText argument of the description format.
        val ruleText = getString(item.messageId)
        Logger.log("recyclerview:", ruleText.toString(), null)
        b.card.text = ruleText
        // A met rule gets the grey-card description; every other status gets the green-card one.
        b.card.contentDescription = when (item.status) {
            RuleStatus.MET ->
                getFormatted(R.string.seller_ons_rule_grey_card_content_description, "ruleText" to ruleText)
            else ->
                getFormatted(R.string.seller_ons_rule_green_card_content_description, "ruleText" to ruleText)
        }
    }
}
