package menuactions.ui

import android.content.res.ColorStateList
import android.view.View
import app.bindings.views.PopupMenuActionItemBinding
import app.listeners.setDebouncedClickListener
import logging.Logger3 as Logger
import app.styledtext.getString
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import ui.binding2.BindingViewHolder

/**
 * position holds the item count, so position - 1 is the index of the last row.
 */
internal class PopupMenuActionItemBinder(
    private val position: Int,
    private val onClick: (MenuActionItem) -> Unit
) : (BindingViewHolder<MenuActionItem, PopupMenuActionItemBinding>, PopupMenuActionItemBinding, MenuActionItem) -> Unit {
    private var defaultLabelColors: ColorStateList? = null

    override fun invoke(holder: BindingViewHolder<MenuActionItem, PopupMenuActionItemBinding>, binding: PopupMenuActionItemBinding, item: MenuActionItem) {
        Logger.debug("popupMenuActionItemViewDelegate", "Binding popup menu action item data")
        val labelColors = defaultLabelColors ?: binding.label.textColors.also { defaultLabelColors = it }
        binding.label.text = getString(item.labelRes)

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

        // Hide divider if this is the last item in the list
        if (holder.bindingAdapterPosition == (position - 1)) {
            // The divider is hidden on the last row and shown again on every other row.
            binding.divider.visibility = View.INVISIBLE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        binding.root.setDebouncedClickListener { onClick(item) }
    }
}
