package cancelorder.handlers

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.miroro.glass.seller.orders.ui.cancelorder.view.SellerOrderCancelFragment

/**
 * The cancel screen's reason group: the checked button's tag is the reason's text, which the orders
 * API matches to the reason code it sends (its label is the reason's title), and choosing one clears
 * the reason error.
 */
class RadioCheckedListener(
    private val fragment: SellerOrderCancelFragment,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // checkedId is -1 when the group is cleared; no button then means no reason.
        val button = group.findViewById<RadioButton>(checkedId)
        fragment.cancelViewModel.cancelReason = button?.tag?.toString()
        if (button != null) {
            fragment.binding.reasonErrorText.visibility = View.GONE
        }
    }
}
