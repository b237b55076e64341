package app.menu

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.events.MenuState
import app.events.SellerNavigationMenuItem
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.menu.action.view.SellerMenuRowItemView
import com.miroro.glass.seller.common.menu.hamburger.SellerNavigationMenuFragment

/**
 * Shows the hamburger menu's entries: one row a menu item, with its icon and name, whose click goes
 * to the state's click collector. Each new state replaces the list's adapter.
 */
internal class MenuAdapterBinder(
    private val fragment: SellerNavigationMenuFragment,
) : Observer<MenuState> {

    override fun onChanged(value: MenuState) {
        val recyclerView = fragment.binding.recyclerView
        recyclerView.contentDescription = value.title
        recyclerView.adapter = MenuRowAdapter(value)
    }

    private class MenuRowHolder(val row: SellerMenuRowItemView) : RecyclerView.ViewHolder(row)

    private class MenuRowAdapter(private val state: MenuState) : RecyclerView.Adapter<MenuRowHolder>() {
        override fun getItemCount(): Int = state.list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuRowHolder {
            val row = SellerMenuRowItemView(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return MenuRowHolder(row)
        }

        override fun onBindViewHolder(holder: MenuRowHolder, position: Int) {
            val item: SellerNavigationMenuItem = state.list[position]
            val binding = holder.row.binding
            val context = holder.row.context
            binding.label.text = StringsHelper.getString(item.name)
            binding.label.visibility = View.VISIBLE
            binding.icon.setImageDrawable(item.icon?.getIconDrawable(context))
            // The last row has no divider under it.
            binding.actionDivider.visibility =
                if (position == state.list.size - 1) View.GONE else View.VISIBLE
            holder.row.setOnClickListener { state.onClickMenu.onMenuClick(item) }
        }
    }
}
