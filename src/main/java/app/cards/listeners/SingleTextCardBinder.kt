/*
 * Binds a TopItem into a CardTextBinding by writing item.text to the title.
 */
package app.cards.listeners

import app.bindings.views.CardTextBinding
import app.nav.items.TopItem
import app.styledtext.StringsHelper
import ui.binding2.BindingViewHolder

object SingleTextCardBinder :
    (
    BindingViewHolder<TopItem, CardTextBinding>,
    CardTextBinding,
    TopItem,
    ) -> Unit {

    override fun invoke(
        holder: BindingViewHolder<TopItem, CardTextBinding>,
        views: CardTextBinding,
        item: TopItem,
    ) {
        item.let { item ->
            val value = item.text
            // Set on every bind with no link check, unlike the card delegate binders.
            views.title.contentDescription = StringsHelper.getFormatted(
                R.string.screenreader_title_suffix,
                "value" to value,
            )

            views.title.text = value
        }
    }
}
