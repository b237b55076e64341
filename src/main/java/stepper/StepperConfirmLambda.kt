/*
 * On confirm, a tap on a collapsible list's last row expands it; any other tap applies the staged
 * quantity and closes the popup.
 */
package stepper

import java.math.BigDecimal

internal class StepperConfirmLambda(private val dialogPresenter: StepperPopup) : (Int, BigDecimal) -> Unit {
    override fun invoke(currentQty: Int, stagedQty: BigDecimal) {
        val adapter = dialogPresenter.adapter
        // currentQty doubles as a row index, e.g. with 5 rows, index 4 expands.
        if (adapter.isCollapsible && currentQty == adapter.itemCount - 1) {
            adapter.expanded = true
            adapter.notifyItemRangeChanged(currentQty, adapter.itemCount, null)
            dialogPresenter.animatePadding()
        } else {
            dialogPresenter.onQuantityChanged(stagedQty)
            dialogPresenter.dismissOnDetach = false
            dialogPresenter.popupWindow.dismiss()
        }
    }
}
