/*
 * Handles a click on the "order date" chip in a single-select group of two chips. The shared Ref
 * holds the currently selected chip. Switching to order date tells the view model, clears the
 * group's selection, rebinds the radio group at index 1 and unchecks the other chip. Clicking the
 * chip that is already selected just keeps it checked.
 */
package app.seller.filter2

import android.view.View
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.ui.DorleRelFragment
import kotlin.jvm.internal.Ref
import app.bindings.views.ChipGroupViews

internal class OrderDateChipClickListener(
    private val selectedRef: Ref.ObjectRef<Any?>,
    private val fragment: DorleRelFragment,
    private val group: DorleRelData.SingleSelectGroup,
    private val chips: ChipGroupViews,
    private val onSelected: (Item, DorleRelData, Boolean) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val target = DorleRelData.SingleSelectGroup.SelectedChip.ORDER_DATE
        val clickedId = v.getId()
        // This compares against the chip the Ref last recorded, not against the view's checked
        // state.
        if (selectedRef.element != target) {
            val viewModel = fragment.viewModel
            viewModel.selectChip(group.key, target)
            DorleRelFragment.clearSelection(group)
            fragment.bindRadioGroup(group, chips, onSelected, 1)
            // The clicked view's ID is compared so that the chip just tapped is not unchecked.
            // Only the chip that was not clicked gets cleared.
            if (chips.shipBy.getId() != clickedId) chips.shipBy.setChecked(false)
            if (chips.orderDate.getId() != clickedId) chips.orderDate.setChecked(false)
            selectedRef.element = target
        } else {
            // Chips toggle themselves on tap, so the selected chip is re-checked here to stop a
            // second tap from leaving none selected.
            chips.orderDate.setChecked(true)
        }
    }
}
