/*
 * Handles a click on a filter check box. It flips the item's selected flag and records its value
 * as the group's selected check box. It then redraws the group child whose item has that value so
 * the child matches the new flag. The change is reported with the check box's parent data and
 * false, and only when that parent exists.
 */
package app.filter.listeners

import android.view.View
import androidx.core.view.iterator
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.ui.view.FilterCheckBoxGroup
import com.miroro.glass.seller.common.filter.ui.view.FilterCheckBoxItem

class FilterCheckBoxClickListener(
    val item: Item,
    val group: FilterCheckBoxGroup,
    val checkBoxItem: FilterCheckBoxItem,
    val onFilterChanged: (Item, DorleRelData, Boolean) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        item.selected = !item.selected
        group.selectedCheckBox = item.value
        // Refresh the check box that shows the toggled item
        for (child in group) {
            if (child is FilterCheckBoxItem) {
                if (group.selectedCheckBox == child.item?.value) {
                    val childItem = child.item
                    if (childItem != null) {
                        child.setSelectedState(childItem.selected)
                    }
                }
            }
        }
        val parentItem = checkBoxItem.parentItem
        if (parentItem != null) {
            onFilterChanged(item, parentItem, false)
        }
    }
}
