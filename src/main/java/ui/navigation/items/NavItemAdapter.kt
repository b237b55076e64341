/*
 * Binds navigation items into rows of icon, label and selection divider, using NavItemDiffCallback
 * for list diffs. Full binds go through bindItem. A bind carrying the selected-state payload only
 * restyles the divider, label and content description in place. Every holder gets the adapter's
 * fixed style and theme color.
 */
package ui.navigation.items

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.view.binding.NavItemBinding
import design.foundation.colors.ColorTokens
import glass.platform.tempo.components.support.ThemeableColor
import navigation.HorizontalNavigationItem
import navigation.NavigationStyle

/**
 * Internal adapter class for binding the nav items to the view.
 */
internal class NavItemAdapter(
    private val onItemClick: (HorizontalNavigationItem<*>) -> Unit
) :
    ListAdapter<HorizontalNavigationItem<*>, NavItemViewHolder>(NavItemDiffCallback) {

    private val themeColor = ThemeableColor(
        null,
        ColorTokens.primary2
    )
    private val style: NavigationStyle = NavigationStyle.DEFAULT

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NavItemViewHolder {
        // Inflated without attaching, because RecyclerView adds the row itself.
        val navItemBinding = NavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavItemViewHolder(navItemBinding, style)
    }

    override fun onBindViewHolder(
        holder: NavItemViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: NavItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind, the same as the two-argument overload.
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            payloads.forEach {
                // Payloads other than this string change nothing.
                when (it) {
                    "NAV_ITEM_SELECTED_STATE_CHANGED" -> {
                        // the current item is read but none of its fields is applied
                        getItem(position).javaClass
                        getItem(position).javaClass

                        with(holder.binding) {
                            // The divider is hidden and its stroke redrawn at dividerWidth in the
                            // holder's theme color; the divider background must be a
                            // GradientDrawable or the cast throws.
                            divider.visibility = View.INVISIBLE
                            (divider.background as GradientDrawable).setStroke(
                                holder.dividerWidth,
                                holder.themeColor.resolveColor(divider.context)
                            )
                            label.setTextAppearance(R.style.Tempo_Font_Medium)
                            // Clears any content description left on the reused row.
                            root.contentDescription = null
                        }
                    }
                }
            }
        }
    }

    private fun bindItem(
        holder: NavItemViewHolder,
        position: Int
    ) {
        val item: HorizontalNavigationItem<*> = getItem(position)
        // The click reports the item captured at bind time, not whatever sits at that position
        // when clicked.
        val onClick = { onItemClick.invoke(item) }

        // Set here so that a later selected-state payload strokes the divider with this color.
        holder.themeColor = themeColor
        // Icon and divider are both sized to a square of style.itemSize.
        NavItemViewHolder.applySize(holder.binding.icon, holder.style)
        NavItemViewHolder.applySize(holder.binding.divider, holder.style)

        // The row shows the item's icon and name, its divider only while selected, and reports a click.
        with(holder.binding) {
            icon.setImageDrawable(item.image)
            label.text = item.title
            divider.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            // Replaces the listener left from the row's previous item.
            root.setOnClickListener { onClick() }
        }
    }
}
