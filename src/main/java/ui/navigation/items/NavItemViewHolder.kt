/*
 * Holds one navigation row's binding and style, resolves the divider width and theme color the
 * adapter uses, and sizes the icon and divider views.
 */
package ui.navigation.items

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as DrawableResolver
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.NavItemBinding
import design.foundation.colors.ColorTokens
import glass.platform.tempo.components.support.ThemeableColor
import navigation.NavigationStyle
import spacing.SpacingResolver
import spacing.SpacingToken
import viewutil.ResourcesExtensions.dpToPx

internal class NavItemViewHolder(
    val binding: NavItemBinding,
    val style: NavigationStyle,
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    private val contentEdgeMargin = SpacingResolver.resolve(context, SpacingToken.Spacing12dp)
    private val dividerBackground =
        DrawableResolver.getDrawable(context, R.drawable.nav_item_divider)
    val dividerWidth = SpacingResolver.resolve(context, SpacingToken.DividerWidth)
    /**
     * Reassigned by the adapter on each full bind, and read when a selected-state payload
     * restrokes the divider.
     */
    internal var themeColor = ThemeableColor(null, ColorTokens.primary2)

    companion object {
        // Sets width and height to style.itemSize converted by dpToPx and truncated by toInt, so
        // 48.7 px becomes 48. The view must already have layout params, because a null value fails
        // the cast.
        fun applySize(view: View, style: NavigationStyle) {
            val params = view.layoutParams as ViewGroup.LayoutParams
            params.width =
                dpToPx(view.resources, style.itemSize).toInt()
            params.height =
                dpToPx(view.resources, style.itemSize).toInt()
            view.layoutParams = params
        }
    }
}
