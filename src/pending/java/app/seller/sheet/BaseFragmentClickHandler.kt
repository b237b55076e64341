package app.seller.sheet

import android.view.View
import androidx.fragment.app.Fragment
import app.bottomsheet.BottomSheetUtils

/**
 * Click handler of a fragment inside a bottom sheet, chosen by [kind]: 1 is the sheet toolbar's
 * right action of the step-up screens, which ends the step-up by closing the sheet around them.
 * The seller order-details sheet passes 0 for its heading link, whose action is not known here.
 */
class BaseFragmentClickHandler(
    private val fragment: Fragment,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> BottomSheetUtils.dismissBottomSheet(fragment)
            else -> throw IllegalStateException("No click action for kind $kind")
        }
    }
}
