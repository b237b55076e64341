package menuactions.ui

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
    override fun invoke(holder: BindingViewHolder<MenuActionItem, MenuActionItemBinding>, binding: MenuActionItemBinding, item: MenuActionItem) {
        Logger.debug("menuActionItemViewDelegate", "Binding MenuAction  data")

        binding.label.text = getString(item.labelRes)

        // With no icon id the icon view keeps whatever drawable it had, including one left from an
        // earlier bind.
        item.iconId?.let {
            binding.icon.setImageResource(it.getTitleResId(binding.icon.context))
        }

        // A tint of -1 means no tint; the label and icon then keep their current colours.
        if (item.tintColor != -1) {
            val color = binding.label.resources.getColor(item.tintColor, null)
            binding.label.setTextColor(color)
            binding.icon.setColorFilter(color)
        }

        // The listener is replaced on every bind, so it always refers to the item currently bound.
        binding.root.setDebouncedClickListener { onClick(item) }
    }
}
