package app.seller.sheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.bottomsheet.BottomSheetUtils

/**
 * Click handler of a fragment inside a bottom sheet, chosen by [kind]: 1 is the sheet toolbar's
 * right action of the step-up screens, which ends the step-up by closing the sheet around them.
 * 0 is the contact link of the seller order-details sheet: it posts "SellerClickMessageResult",
 * which the sheet relays to the order details screen (closing itself) to start the customer email.
 */
class BaseFragmentClickHandler(
    private val fragment: Fragment,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> fragment.setFragmentResult("SellerClickMessageResult", Bundle())
            1 -> BottomSheetUtils.dismissBottomSheet(fragment)
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
