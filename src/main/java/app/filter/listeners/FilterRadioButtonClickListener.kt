/*
 * Handles a click on a radio filter option. It toggles the item and the clicked view, records the
 * item's value on the group, and marks as selected only the children holding that value. The
 * radio's item list is then updated so that just the first entry with that value is selected. If
 * no entry matches, indexOfFirst returns -1 and every entry is cleared.
 */
package app.filter.listeners

import android.view.View
import androidx.core.view.iterator
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.ui.view.FilterRadioButtonGroup
import com.miroro.glass.seller.common.filter.ui.view.FilterRadioButtonItem

class FilterRadioButtonClickListener(
    val item: Item,
    val group: FilterRadioButtonGroup,
    val radio: DorleRelData.Radio,
    val onFilterChanged: (Item, DorleRelData.Radio, Boolean) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        item.selected = !item.selected
        view.isSelected = item.selected
        group.selectedRadioButton = item.value
        for (child in group) {
            if (child is FilterRadioButtonItem) {
                child.setSelectedState(group.selectedRadioButton == child.item?.value)
            }
        }
        val value = item.value
        val selectedIndex = radio.items.indexOfFirst { it.value == value }
        // Only the clicked option stays selected in the radio's items
        radio.items.forEachIndexed { index, entry ->
            entry.selected = index == selectedIndex
        }
        onFilterChanged(item, radio, false)
    }
}
