@file:JvmName("PoLineItemStepperDelegate")

package orderdetails.bindings

import com.miroro.glass.seller.orders.service.PoLineItem
import ui.binding2.BindingDelegate

/**
 * The list delegate that shows order lines with a quantity stepper, for Kotlin callers: the
 * defaults are those of [PoLineItemStepperKt.createPoLineItemStepper].
 */
fun createPoLineItemStepper(
    onQuantityChanged: (PoLineItem, Int, Int) -> Unit,
    onCancellationReasonClicked: (String, String) -> Unit = StringPairNoOp,
    isCompact: Boolean = false,
    isEditAllowed: Boolean = true,
): BindingDelegate<*, *, *> =
    PoLineItemStepperKt.createPoLineItemStepper(onQuantityChanged, onCancellationReasonClicked, isCompact, isEditAllowed, 0)
