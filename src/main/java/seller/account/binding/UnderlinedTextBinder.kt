/*
 * Binds a footer row in three steps. It sets an accessibility description from the item text,
 * shows that text underlined, and attaches a debounced click on the row root that passes the
 * callback, root, item and value map to AdClickAction.
 */
package seller.account.binding

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.bindings.layouts.TextRowBinding
import app.listeners.DebouncedClickUtils
import app.nav.items.ValueSupplier
import app.styledtext.StringsHelper
import account.model.FooterItems
import ui.binding2.BindingViewHolder

class UnderlinedTextBinder(
    private val callback: (View, ValueSupplier, Map<String, String>) -> Unit,
    val values: Map<String, String>
) : (BindingViewHolder<FooterItems, TextRowBinding>, TextRowBinding, FooterItems)-> Unit {

    override fun invoke(holder: BindingViewHolder<FooterItems, TextRowBinding>, binding: TextRowBinding, item: FooterItems) {
        binding.value.contentDescription =
            StringsHelper.getFormatted(R.string.help_link_desc, Pair("value", item.text))
        val spannableString = (SpannableString(item.text))
        // The span runs from 0 to the text length, so every character is underlined; an empty text
        // gets a zero-length span.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            0
        )
        binding.value.text = spannableString
        DebouncedClickUtils.setDebouncedClickListener(
            binding.root,
            AdClickAction(callback, binding.root, item, values)
        )
    }
}
