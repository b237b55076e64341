package menuactions.ui

import android.content.res.ColorStateList
import app.bindings.views.MenuActionItemBinding
import app.listeners.setDebouncedClickListener
import logging.Logger3 as Logger
import app.styledtext.getString
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import ui.binding2.BindingViewHolder

/**
 * Fills one menu row from its item; the click handler comes from the caller so it is shared by
 * every row.
 */
internal class MenuActionItemBinder(
    private val onClick: (MenuActionItem) -> Unit
) : (BindingViewHolder<MenuActionItem, MenuActionItemBinding>, MenuActionItemBinding, MenuActionItem) -> Unit {
    private var defaultLabelColors: ColorStateList? = null

    override fun invoke(holder: BindingViewHolder<MenuActionItem, MenuActionItemBinding>, binding: MenuActionItemBinding, item: MenuActionItem) {
        Logger.debug("menuActionItemViewDelegate", "Binding MenuAction  data")

        val labelColors = defaultLabelColors ?: binding.label.textColors.also { defaultLabelColors = it }
        binding.label.text = getString(item.labelRes)

        // With no icon id the icon view is cleared, so no drawable is left from an
        // earlier bind.
        item.iconId?.let {
            binding.icon.setImageResource(it.getTitleResId(binding.icon.context))
        } ?: binding.icon.setImageDrawable(null)

        // A tint of -1 means no tint; the label and icon then return to their untinted colours.
        if (item.tintColor != -1) {
            val color = binding.label.resources.getColor(item.tintColor, null)
            binding.label.setTextColor(color)
            binding.icon.setColorFilter(color)
        } else {
            binding.label.setTextColor(labelColors)
            binding.icon.clearColorFilter()
        }

        // The listener is replaced on every bind, so it always refers to the item currently bound.
        binding.root.setDebouncedClickListener { onClick(item) }
    }
}
