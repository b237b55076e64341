/*
 * Holds a menu and a selection listener, and shows menu action items in a dropdown PopupWindow
 * anchored to a view. showMenuPopup inflates the popup layout and looks up its action list. It
 * then shows the window, binds the data and resizes the window. Choosing an item dismisses the
 * popup before the caller's callback runs.
 */
package app.seller.menu

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.menu.action.model.MenuActionItemInfo
import com.miroro.glass.seller.common.menu.action.view.SellerMenuActionView
import living.design.widget.Card

class SellerMenuPopup {
    var menu: Menu? = null
    var itemClickListener: MenuItemSelectionListener? = null

    interface MenuItemSelectionListener {
        fun onMenuItemSelected(itemId: Int, view: View)
    }

    companion object {
        @SuppressLint("InflateParams")
        fun showMenuPopup(
            fragment: Fragment,
            view: View,
            info: MenuActionItemInfo,
            onItemSelected: (MenuActionItem) -> Unit,
        ) {
            // The layout is inflated with no parent because the PopupWindow hosts it, which is why
            // the InflateParams lint is suppressed.
            val root = fragment.layoutInflater.inflate(R.layout.seller_menu_action_popup_layout, null, false)
            // A missing list view throws NullPointerException naming the resource, so a broken
            // layout fails here and not later.
            val actionView = ViewBindings.findChildViewById<View>(root, R.id.menu_action_popup_list) as SellerMenuActionView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.menu_action_popup_list)
                )
            // The layout root must be a Card; any other root type throws ClassCastException.
            val layout = root as Card
            // The transparent background together with isOutsideTouchable lets touches outside the
            // window dismiss it; isFocusable lets the window take key input.
            val popup = PopupWindow(fragment.context).apply {
                setBackgroundDrawable(
                    ColorDrawable(
                        fragment.requireContext().resources.getColor(
                            R.color.colorTransparent,
                            fragment.requireContext().theme
                        )
                    )
                )
                isFocusable = true
                isTouchable = true
                isOutsideTouchable = true
                contentView = layout
            }
            // The popup is shown below the anchor with no offset, aligned to the anchor's end
            // edge.
            popup.showAsDropDown(view, 0, 0, Gravity.END)
            // The popup is dismissed before the callback runs, so the callback never sees an open
            // popup.
            actionView.onSelectMenu = {
                popup.dismiss()
                onItemSelected(it)
            }
            actionView.setData(info)
            // Size is set after the data is bound; the popup is already showing, so update applies
            // the new wrap-content height and full width to its window.
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
            popup.contentView.requestLayout()
            popup.update(view, popup.width, popup.height)
        }
    }

}
