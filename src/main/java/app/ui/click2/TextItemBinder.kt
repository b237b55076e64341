/*
 * Binds a plain text row and builds the list delegate that pairs TextItemViewCreator with this
 * binder for SellerCommonDetailsTextItem.
 */
package app.ui.click2

import app.bindings.views.ConstraintTextBinding
import kotlin.Function3
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction

object TextItemBinder :
    Function3<BindingViewHolder<SellerCommonDetailsTextItem, ConstraintTextBinding>, ConstraintTextBinding, SellerCommonDetailsTextItem, Unit> {
    override fun invoke(
        holder: BindingViewHolder<SellerCommonDetailsTextItem, ConstraintTextBinding>,
        binding: ConstraintTextBinding,
        item: SellerCommonDetailsTextItem
    ) {
        // The content description mirrors the text so a screen reader speaks the same words, and a
        // null textValue clears both.
        binding.text.apply {
            text = item.textValue
            contentDescription = item.textValue
        }
    }

    /** The list delegate of text rows: item_text inflated by [TextItemViewCreator], bound here. */
    fun itemViewDelegate() = BindingDelegate(
        SellerCommonDetailsTextItem::class.java,
        TextItemViewCreator,
        this,
        ContextNullFunction
    )
}
