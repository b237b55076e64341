package ui.navigation.items

import androidx.recyclerview.widget.DiffUtil
import navigation.HorizontalNavigationItem

/**
 * Analyze what has changed in this view compared to the previous list. Then, notify the adapter
 * of these changes.
 */
internal object NavItemDiffCallback : DiffUtil.ItemCallback<HorizontalNavigationItem<*>>() {
    /**
     * Identity is plain equality, so an item whose fields change counts as removed and re-added
     * rather than updated.
     */
    override fun areItemsTheSame(
        oldItem: HorizontalNavigationItem<*>,
        newItem: HorizontalNavigationItem<*>
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: HorizontalNavigationItem<*>,
        newItem: HorizontalNavigationItem<*>
    ): Boolean {
        // Contents never differ, so matched items are never rebound with a payload.
        return true
    }

    override fun getChangePayload(
        oldItem: HorizontalNavigationItem<*>,
        newItem: HorizontalNavigationItem<*>
    ): Any? {
        // A null payload asks for a full rebind, never the partial path.
        return null
    }
}
