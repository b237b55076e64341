package menuactions

import app.bindings.views.MenuActionItemBinding
import app.bindings.views.PopupMenuActionItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import candidate.Candidate
import menuactions.ui.MenuActionBindingFactory
import menuactions.ui.MenuActionItemBinder
import menuactions.ui.PopupMenuActionBindingFactory
import menuactions.ui.PopupMenuActionItemBinder
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction

/**
 * Builds the delegate for menu action rows, each calling [click] with its item. Given the
 * [itemCount] of the list, the rows are the popup's, with a divider under every row but the last;
 * without it, they are the plain rows of the action sheet.
 */
fun menuActionItemBindingDelegate(
    click: (MenuActionItem) -> Unit,
    itemCount: Int? = null
): AdapterDelegate<List<Candidate>> =
    if (itemCount != null) {
        BindingDelegate<MenuActionItem, PopupMenuActionItemBinding, BindingViewHolder<MenuActionItem, PopupMenuActionItemBinding>>(
            MenuActionItem::class.java,
            PopupMenuActionBindingFactory.FACTORY,
            PopupMenuActionItemBinder(itemCount, click),
            ContextNullFunction
        )
    } else {
        BindingDelegate<MenuActionItem, MenuActionItemBinding, BindingViewHolder<MenuActionItem, MenuActionItemBinding>>(
            MenuActionItem::class.java,
            MenuActionBindingFactory.FACTORY,
            MenuActionItemBinder(click),
            ContextNullFunction
        )
    }
