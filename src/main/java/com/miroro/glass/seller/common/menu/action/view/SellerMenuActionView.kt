/*
 * Popup menu view that shows action items in a recycler and sizes the recycler to fit the widest
 * label. setData builds a fresh adapter around the current onSelectMenu, submits the items, then
 * sets the recycler width from the measured label text.
 */
package com.miroro.glass.seller.common.menu.action.view

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miroro.glass.seller.common.R
import app.bindings.views.ViewRecyclerBinding
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.menu.action.model.MenuActionItemInfo
import candidate.Candidate
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import menuactions.menuActionItemBindingDelegate
import app.styledtext.StringsHelper
import kotlin.math.max

/**
 * Popup menu that shows a list of action menus.
 */
class SellerMenuActionView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    internal val binding: ViewRecyclerBinding = ViewRecyclerBinding(this, LayoutInflater.from(context).inflate(R.layout.view_recycler, this).findViewById(R.id.recycler_view))
    private var adapter = ConcatenatedList()
    /**
     * On menu selection callback.
     *
     * The default callback implementation is a no-op. This callback
     * is intended to be set directly from your host.
     */
    var onSelectMenu: (MenuActionItem) -> Unit = {}

    private fun setViewDelegates(vararg delegates: AdapterDelegate<List<Candidate>>) {
        adapter = combine(*delegates)
        binding.recyclerView.adapter = adapter
    }

    /**
     * onSelectMenu is read once here and handed to the delegate, so it must be assigned before
     * this call; a later assignment does not reach an adapter that is already bound. Each call
     * replaces the adapter.
     */
    internal fun setData(
        menuActionItemInfo: MenuActionItemInfo
    ) {
        setViewDelegates(
            *arrayOf(
                menuActionItemBindingDelegate(
                    click = onSelectMenu,
                    itemCount = menuActionItemInfo.menu.size
                )
            )
        )
        adapter.submitList(menuActionItemInfo.menu)
        // Labels are measured with a plain Paint at text size 16 px, not with the row's real text
        // style. Example: labels measuring 40 and 72 give maxWidth 72. An empty menu leaves 0, so
        // the width is just the padding.
        var maxWidth = 0f
        menuActionItemInfo.menu.map { menuActionItem ->
            val textView = Paint().apply {
                textSize = 16f
            }
            maxWidth = max(maxWidth, textView.measureText(StringsHelper.getString(menuActionItem.labelRes)))
        }
        // The widest label is scaled by a dimension resource, then the padding is added.
        binding.recyclerView.layoutParams.width =
            (this.resources.getDimension(R.dimen.seller_menu_action_view_size) * maxWidth).toInt() + this.resources.getDimension(R.dimen.lib_space_14).toInt()
    }
}
